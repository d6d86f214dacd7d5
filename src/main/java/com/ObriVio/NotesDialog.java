/*
 * Lets the user type a note for the lesson whose id arrives in the "LessonId" intent extra, then
 * saves it through MainDatabase and closes, or closes and opens the ObriVio notes screen. The
 * close, save and view-all buttons all go through onClick, and save and view-all share the same
 * trimmed-text check.
 */
package com.ObriVio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.TorveRia.CommonStrings;
import com.ZenroDor.R;
import com.ZalnoVel.MainDatabase;

public class NotesDialog extends Activity implements View.OnClickListener {
	private Button ButClose = null;
	private Button ButSave = null;
	private Button ButViewAll = null;
	private EditText EdtNotes = null;
	private TextView TxtNotes = null;
	private int intLessonID = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notes_dialog);
		// The starting intent must carry extras, or getExtras() returns null and this line throws;
		// if the "LessonId" key is missing, getInt gives 0.
		intLessonID = this.getIntent().getExtras().getInt("LessonId");
		// set button and text
		ButClose = (Button) findViewById(R.id.ButClose);
		ButSave = (Button) findViewById(R.id.ButSave);
		ButViewAll = (Button) findViewById(R.id.ButAllNotes);
		EdtNotes = (EditText) findViewById(R.id.EdtNotes);
		TxtNotes = (TextView) findViewById(R.id.TextNotes);
		// set name to button and TextView
		ButViewAll.setText(CommonStrings.arrayNotes.get(0));
		ButSave.setText(CommonStrings.arrayNotes.get(1));
		TxtNotes.setText(CommonStrings.arrayNotes.get(2));
		// Set Click Event
		ButClose.setOnClickListener(this);
		ButSave.setOnClickListener(this);
		ButViewAll.setOnClickListener(this);

	}

	public void SaveNotes() {
		// Whitespace-only input counts as empty: "   " trims to length 0, so nothing is stored,
		// the toast shows and the field is cleared.
		if (CheckTextLength()) {
			String StrNotes = EdtNotes.getText().toString().trim();
			MainDatabase myDbHelper = new MainDatabase(NotesDialog.this);
			myDbHelper.openDB();
			myDbHelper.InsertNotes(intLessonID, StrNotes);
			myDbHelper.CloseDB();
			// Finishes only after CloseDB has returned, so the insert has been handed to the
			// database before the dialog goes away.
			finish();
		} else {
			Toast.makeText(this, "Please enter text ....", Toast.LENGTH_SHORT)
					.show();
			EdtNotes.setText("");
		}
	}

	public void ViewAllNotes() {
		// A pending non-empty note is saved first so it isn't dropped. Empty text is skipped here
		// without the toast SaveNotes would show.
		if (CheckTextLength()) {
			SaveNotes();
		}
		finish();
		Intent intent = new Intent(this, ObriVio.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ButClose:
			finish();
			break;
		case R.id.ButSave:
			SaveNotes();
			break;
		case R.id.ButAllNotes:
			ViewAllNotes();
			break;
		}
	}

	// check length
	public boolean CheckTextLength() {
		return (EdtNotes.getText().toString().trim().length() > 0);
	}

	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};

}
