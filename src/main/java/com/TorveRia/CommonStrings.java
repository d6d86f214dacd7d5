/*
 * Global mutable settings shared across the app as static fields: the current language flags,
 * localized label lists, a table schema and display values. Other classes read and overwrite them
 * directly, so their values at any moment depend on what ran before.
 */
package com.TorveRia;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonStrings {

	/**
	 * DDL for the Notes table: an auto-incrementing key plus name, lesson id and date columns.
	 */
	public static String TABLE_NOTES = "CREATE TABLE Notes (NotesID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , NotesName VARCHAR, lessonid INTEGER, Date VARCHAR)";

	/**
	 * Only English starts true. The language methods in CommonFunction take the first true flag in
	 * their own order, so exactly one flag should be set at a time.
	 */
	public static boolean flagEng = true;
	public static boolean flagGer = false;
	public static boolean flagChi = false;
	public static boolean flagIta = false;
	public static boolean flagPor = false;
	public static boolean flagFre = false;
	public static boolean flagSpa = false;
	public static boolean flagDut = false;

	/**
	 * Starts empty and must hold at least 17 entries before ChangeCommonName runs.
	 */
	public static ArrayList<String> arrayTopFlag = new ArrayList<String>();

	/**
	 * Index order matters: ChangeCommonName maps indices 0 to 7 onto Lesson, Notes, FlashCards,
	 * About, Contact Us, Settings, Help and Share.
	 */
	public static ArrayList<String> arrayBottomButton = new ArrayList<String>(
			Arrays.asList("Lesson", "Notes", "FlashCard", "About",
					"Contact Us", "Settings", "Help", "Share Application"));

	public static ArrayList<String> arrayLanguage = new ArrayList<String>(
			Arrays.asList("Language I am Learning", "My Native Language",
					"Show Text", "Translate", "Hide Text", "With Punctuation",
					"Without Punctuation", "Notes"));

	public static ArrayList<String> arrayNotes = new ArrayList<String>(
			Arrays.asList("View all Notes", "Save", "Notes", "Submit",
					"Lesson", "Download Audio", "Flip"));

	public static boolean Flag_Startup = true;

	public static String String_Lesson_descriptionTop = "Here's the Situation";

	public static int Selected_tab = 1;

	public static int[] WLLISTLEVEL1 = { 2, 13, 14, 24, 28, 31, 38, 39, 57, 58,
			64, 66, 67, 71, 72 };

	public static int[] WLLISTLEVEL2 = { 1, 4, 7, 9, 15, 16, 17, 18, 26, 27, 32,
			36, 43, 44, 45, 48, 51, 54, 65, 59, 68, 69, 81, 82 };

	public static int[] WLLISTLEVEL3 = { 6, 8, 10, 11, 20, 21, 22, 23, 29, 30,
			40, 41, 49, 52, 60, 61, 70, 74, 77, 79, 80 };

	public static String[] WLLISTSELECTED = { "WL 3", "WL 5", "WL 12",
			"WL 19", "WL 25", "WL 33", "WL 34", "WL 37", "WL 46", "WL 47",
			"WL 50", "WL 53", "WL 55", "WL 56", "WL 62", "WL 73", "WL 75",
			"WL 76", "WL 78" };

	public static boolean DownLoadButton = false;

	public static SharedPreferences mPrefs = null;

	public static int font = 6;
	
	public static int font2 = 4;
	
	public static boolean BigScreen=true;
}
