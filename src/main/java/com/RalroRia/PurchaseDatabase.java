/*
 * Opens a writable SQLite database as soon as it is constructed, through a private
 * SQLiteOpenHelper that creates the purchased table on first open. queryAllPurchasedItems reads
 * every row's id and quantity, and close releases the helper.
 */
package com.RalroRia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own local table of purchased items, one row per product id (column _id).
 */
public class PurchaseDatabase {
	private static final String DATABASE_NAME = "purchase.db";
	private static final String PURCHASED_ITEMS_TABLE_NAME = "purchased";
	private final SQLiteDatabase mDb;
	private final DatabaseHelper mDatabaseHelper;

	public PurchaseDatabase(Context context) {
		mDatabaseHelper = new DatabaseHelper(context);
		mDb = mDatabaseHelper.getWritableDatabase();
	}

	public void close() {
		mDatabaseHelper.close();
	}

	public Cursor queryAllPurchasedItems() {
		// The selection, grouping and ordering arguments are all null, so every row comes back in
		// SQLite's order; an empty table gives an empty cursor, which the caller must close.
		return mDb.query(PURCHASED_ITEMS_TABLE_NAME, new String[] { "_id", "quantity" },
				null, null, null, null, null);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + PURCHASED_ITEMS_TABLE_NAME
					+ " (_id TEXT PRIMARY KEY, quantity INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
