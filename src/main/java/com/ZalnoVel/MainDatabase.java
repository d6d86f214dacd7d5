/*
 * Manages the app's SQLite database. On first run, `createDatabaseIfNotExists` builds the database
 * file by joining six raw resources end to end. `openDB` then opens that file by name and stores
 * the handle in `m_sqlDataBaseObj`, which every other method reads and writes, so it must be
 * called before any query and `CloseDB` after the last one. The read methods turn cursor rows into
 * flat lists or HTML strings for lessons, word lists, flash cards and notes. The `Notes` table can
 * also be inserted into and deleted from. Many list methods put several columns of one row into
 * the list in turn, so callers must step through the result by that fixed count.
 */
package com.ZalnoVel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.TorveRia.FlashCardObjects;
import com.ZenroDor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class MainDatabase {
	private SQLiteDatabase m_sqlDataBaseObj = null;
	private Context m_contextObj = null;
	public String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm";

	/**
	 * Field initializers run before this body whatever their place in the class, so `DB_NAME` is
	 * already set here. `DB_PATH` is replaced with the app's real database directory plus a
	 * trailing slash, which `createDatabaseIfNotExists` joins directly to `DB_NAME`.
	 */
	public MainDatabase(Context ctx) {
		m_contextObj = ctx;
		DB_PATH = ctx.getDatabasePath(DB_NAME).getParent() + "/";
	}

	private String DB_PATH = "/data/data/com.ZenroDor/databases/";
	private String DB_NAME = "New26Jan.sqlite";

	/**
	 * Runs the `CommonStrings.TABLE_NOTES` statement on the open handle, so `openDB` must come
	 * first. Any failure, including a missing handle, is dropped silently.
	 */
	public void CreateTable() {
		try {

			m_sqlDataBaseObj.execSQL(CommonStrings.TABLE_NOTES);

			System.gc();
		} catch (Exception ex) {
		}
	}

	/**
	 * 
	 * This method checks for existing of database. If the database does not
	 * exist, it is built by joining the raw resource parts helloipad1 to
	 * helloipad6.
	 * 
	 * @throws IOException
	 * 
	 */
	public void createDatabaseIfNotExists(Context c) throws IOException {
		// Only the two branches where the directory or the file is missing set `m_bIsCreateDB`, so
		// an existing file is left untouched.
		boolean m_bIsDBUpgraded = false;
		boolean m_bIsCreateDB = false;
		File dir = new File(DB_PATH);
		File DataBase = new File(DB_PATH + DB_NAME);
		if (!dir.exists()) {
			dir.mkdir();
			m_bIsCreateDB = true;
		} else {
			if (!DataBase.exists()) {
				m_bIsCreateDB = true;
			} else {
				if (m_bIsDBUpgraded) {
					DataBase.delete();
					m_bIsCreateDB = true;
				}
			}
		}
		if (m_bIsCreateDB) {

			String dbPath = DB_PATH + DB_NAME;
			// The output stream is opened outside the try, so if the file cannot be created the
			// `IOException` reaches the caller and no cleanup runs.
			OutputStream dbStream = new FileOutputStream(dbPath);
			try {
			// The six parts must be copied in this order into one stream, because the finished
			// file is their plain concatenation. A reordered or skipped part gives a different
			// file.
			byte[] buffer = new byte[1024];
			int length;
			InputStream is1 = m_contextObj.getResources().openRawResource(
					R.raw.helloipad1);
			// `read` returns -1 at end of stream, which ends the loop. Each pass writes only the
			// `length` bytes just read, so a short final read is not padded.
			while ((length = is1.read(buffer)) > 0) {
				dbStream.write(buffer, 0, length);
			}
			is1.close();
			InputStream is2 = m_contextObj.getResources().openRawResource(
					R.raw.helloipad2);
			while ((length = is2.read(buffer)) > 0) {
				dbStream.write(buffer, 0, length);
			}
			is2.close();

			InputStream is3 = m_contextObj.getResources().openRawResource(
					R.raw.helloipad3);
			while ((length = is3.read(buffer)) > 0) {
				dbStream.write(buffer, 0, length);
			}
			is3.close();

			InputStream is4 = m_contextObj.getResources().openRawResource(
					R.raw.helloipad4);
			while ((length = is4.read(buffer)) > 0) {
				dbStream.write(buffer, 0, length);
			}
			is4.close();

			InputStream is5 = m_contextObj.getResources().openRawResource(
					R.raw.helloipad5);
			while ((length = is5.read(buffer)) > 0) {
				dbStream.write(buffer, 0, length);
			}
			is5.close();

			InputStream is6 = m_contextObj.getResources().openRawResource(
					R.raw.helloipad6);
			while ((length = is6.read(buffer)) > 0) {
				dbStream.write(buffer, 0, length);
			}
			is6.close();
			// Flushing before the close below pushes any buffered bytes to the file before
			// `openDB` can read it.
			dbStream.flush();
			} catch (IOException e) {
				// A part-built file would pass the exists check on every later start.
				dbStream.close();
				DataBase.delete();
				throw e;
			}
			dbStream.close();
		}
	}

	/*
	 * *****************OpenDB*************** This method opens the database.
	 */
	public void openDB() {
		// `openOrCreateDatabase` resolves `DB_NAME` inside the app's database directory, the same
		// place the constructor set `DB_PATH` to, so it opens the copied file. A failure here is
		// swallowed and leaves the handle as it was.
		try {
			m_sqlDataBaseObj = m_contextObj.openOrCreateDatabase(DB_NAME,
					Context.MODE_PRIVATE, null);

		} catch (Exception e) {

		}

	}

	/*
	 * Close Database
	 */
	public void CloseDB() {
		// Closing ends every query until `openDB` is called again. A failure, such as a handle
		// that was never opened, is ignored.
		try {

			m_sqlDataBaseObj.close();

		} catch (Exception e) {

		}

	}

	
	/**
	 * Runs any SQL text as given, with no arguments bound. Errors are ignored, so the caller gets
	 * no signal that a statement failed.
	 */
	public void InsertDataFromXML(String Query) {
		try {
	
			m_sqlDataBaseObj.execSQL(Query);
		} catch (Exception ex) {

		}

	}

	/**
	 * Because of the `limit 2`, the result is only 0, 1 or 2. It tells an empty table from one row
	 * from more than one, not the real size. `TableName` is joined into the SQL text, so it must
	 * be a valid table name.
	 */
	public int CheckForLenghtofTablecontant(String TableName) {
		int rows = 0;
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery("SELECT * from " + TableName
					+ " limit 2", null);
			if (cur != null) {
				rows = cur.getCount();
				if (cur != null) {
					cur.close();
				}

			}
		} catch (SQLException sqle) {

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return rows;
	}

	public ArrayList<String> Get_Flash_List() {
		ArrayList<String> FlagList = new ArrayList<String>();
		CommonFunction CommObj = new CommonFunction();
		String Language = CommObj.GetSelectedLangage();
		// The selected language is joined in as a column name, so it must match a column of
		// `hhWLMaster`. Each row adds two entries: the WL code, then its name. For example, a row
		// ('WL 5', name) becomes indexes 2k and 2k+1.
		String SqlQuery = "select WL, "
				+ Language
				+ " from  hhWLMaster where ( WL =  'WL 5' OR WL =  'WL 12' OR WL =  'WL 3' OR WL =  'WL 19' OR WL =  'WL 25' OR WL =  'WL 33' OR WL =  'WL 34' OR WL =  'WL 37' OR WL =  'WL 46' OR WL =  'WL 50' OR WL =  'WL 53' OR WL =  'WL 55' OR WL =  'WL 56' OR WL =  'WL 62' OR WL =  'WL 47' OR WL =  'WL 73' OR WL ='WL 75'  OR WL =  'WL 76' OR WL =  'WL 78') Order By English";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {

					FlagList.add(cur.getString(0));
					FlagList.add(cur.getString(1));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return FlagList;
	}

	public ArrayList<FlashCardObjects> Get_Flash_Cards_List(String WL) {

		// Builds one `FlashCardObjects` per `hhWLDetails` row of the given WL. When the selected
		// language is Indonesian, columns 1 and 2 hold the same value.
		ArrayList<FlashCardObjects> FlagList = new ArrayList<FlashCardObjects>();
		CommonFunction CommObj = new CommonFunction();
		String Language = CommObj.GetSelectedLangage();
		String SqlQuery = "select WLWord"
				+ " , Indonesian , "
				+ Language
				+ " from  hhWLDetails where ( WL =  ?)";

		Cursor cur = null;
		try {
			// The WL value is bound as a `?` argument, not joined into the text, so quotes in it
			// do not change the query.
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { String.valueOf(WL) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					FlashCardObjects Obj = new FlashCardObjects();
					Obj.StrWL = cur.getString(0);
					Obj.StrIndonesian = cur.getString(1);
					Obj.StrOtherLanguage = cur.getString(2);
					FlagList.add(Obj);
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return FlagList;
	}

	/*
	 * This method Retrieve the hhContent texts in the given Language
	 */
	public ArrayList<String> getTopFlag(String Language) {
		// An empty language falls back to the English column. There is no ORDER BY, so the list
		// follows the order the rows come back in.
		ArrayList<String> ButtonList = new ArrayList<String>();
		if (Language.equals(""))
			Language = "English";
		String SqlQuery = "select " + Language + "  from hhContent";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					ButtonList.add(cur.getString(0));

					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return ButtonList;
	}

	/*
	 * This method Retrieve About Us Data From Table hhLanguageMasterList
	 */
	public String getAboutData(String Language) {
		// Reads columns 3 and 2 by position from `select *`, so the result depends on the column
		// order of `hhLanguageMasterList`. With no match, only the opening tags are returned. Each
		// matching row appends its own closing body and html tags.
		String AboutHtml = "<html><body><Font color=\"Green\">";
		String SqlQuery = "select * from hhLanguageMasterList where Language  = ?";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { String.valueOf(Language) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					AboutHtml += cur.getString(3) + "</font><br/><Font color=\"Black\">";
					AboutHtml += cur.getString(2)+"</font></body></html>";
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return AboutHtml;
	}

	/*
	 * This method Retrieve Lesson Data From Table hhLessonMaster
	 */
	public ArrayList<String> getLesson(String Language, String Level) {
		// An empty language falls back to Indonesian here, unlike `getTopFlag`, which falls back
		// to English. Rows come back sorted by `LessonSeqNo`.
		ArrayList<String> LessonList = new ArrayList<String>();
		if (Language.equals(""))
			Language = "Indonesian";
		String SqlQuery = "select LessonText  from hhLessonMaster where LessonLanguage = ?"
				+ " and Level = ? order by LessonSeqNo";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, new String[] { Language,
					String.valueOf(Level) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					LessonList.add(cur.getString(0));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return LessonList;
	}

	/*
	 * This method Retrieve Header and Text pairs From Table hhInstructionSet
	 */
	public ArrayList<String> getSideButton() {
		// Pairs, with each row adding its Header then its Text. Callers read indexes 2k and 2k+1
		// for the k-th instruction.
		ArrayList<String> SideButton = new ArrayList<String>();
		CommonFunction CommObj = new CommonFunction();
		String Language = CommObj.GetSelectedLangage();
		String SqlQuery = "select Header, Text from hhInstructionSet where Language  = ?";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { String.valueOf(Language) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					SideButton.add(cur.getString(0));
					SideButton.add(cur.getString(1));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return SideButton;
	}

	/*
	 * This method Retrieve Lesson Text From Table hhLessonSentenceInfo
	 */
	public String getLesssonHtml(int LessonNumber, String Language) {
		// `LIKE '%Language%'` matches any `SentenceLanguage` that contains the name. Each sentence
		// is followed by two line breaks, so one matching row gives "<Body>text<br><br>".
		String LesssonHtml = "<Body>";
		String SqlQuery = "SELECT SentenceText FROM hhLessonSentenceInfo Where ( SentenceLanguage Like ?"
				+ ") and  LessonNo = " + LessonNumber;
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { "%" + Language + "%" });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					LesssonHtml += cur.getString(0) + "<br><br>";
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return LesssonHtml;
	}

	/*
	 * This method Retrieve Question From Table hhLessonQuestions
	 */
	public ArrayList<String> getPracticeQuestion(int LessonID) {
		ArrayList<String> PracticeQuestion = new ArrayList<String>();

		// The query looks up `LessonId` as the given id plus 30. For example, `LessonID` 2 reads
		// the questions stored under 32.
		String SqlQuery = "select QuestionText  from hhLessonQuestions where LessonId  = "
				+ (LessonID + 30);
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					PracticeQuestion.add(cur.getString(0));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return PracticeQuestion;
	}

	/*
	 * This method Retrieve Answers From Table hhLessonAnswers; each answer
	 * adds its AnswerText followed by its Correct flag.
	 */
	public ArrayList<String> getPracticeSolution(int LessonID) {
		ArrayList<String> PracticeSolution = new ArrayList<String>();

		// In this SQL, `hhLessonAnswers` after `Correct` is a column alias. The columns are read
		// by position, so the alias has no effect on the result. The id is offset by 30, as in
		// `getPracticeQuestion`.
		String SqlQuery = "select  AnswerText ,Correct  hhLessonAnswers from hhLessonAnswers where LessonId ="
				+ (LessonID + 30);
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					PracticeSolution.add(cur.getString(0));

					PracticeSolution.add(cur.getString(1));

					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return PracticeSolution;
	}

	/*
	 * This method returns situation Text form hhLessonMaster table
	 */
	public String getSituationText(int LessonNumber) {
		// Starts empty, so with no matching row an empty string is returned.
		String SituationText = "";
		CommonFunction CommObj = new CommonFunction();
		String Language = CommObj.GetSelectedLangage();
		String SqlQuery = "select  HS  from hhLessonMaster where LessonLanguage = ?"
				+ " And LessonSeqNo  = " + LessonNumber;
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { String.valueOf(Language) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					// Each pass overwrites the previous value, so with several matching rows only
					// the last one is returned.
					SituationText = cur.getString(0) + "<br><br>";
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return SituationText;
	}

	/*
	 * This method Retrieve Lesson Array From Table hhLessonShortSentences
	 */
	public ArrayList<String> getLesssonArray(int LessonNumber, String Language) {
		ArrayList<String> LesssonArray = new ArrayList<String>();
		// Sentences come back sorted by `SentenceID`. The language is matched with `LIKE
		// '%Language%'`, as in `getLesssonHtml`.
		String SqlQuery = "SELECT SentenceText FROM hhLessonShortSentences Where LessonNo = "
				+ LessonNumber
				+ "  and SentenceLanguage Like ?"
				+ "  order by SentenceID";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { "%" + Language + "%" });
			if (cur != null) {
				int rows = cur.getCount();
				// For lesson 16 the loop reads exactly 13 rows, whatever the cursor count. For any
				// other lesson it reads every row returned.
				if (LessonNumber == 16)
					rows = 13;
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					LesssonArray.add(cur.getString(0));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return LesssonArray;
	}

	/*
	 * This method Retrieve Vocabulary List From Table hhSentenceWL
	 */
	public ArrayList<String> getVocabularyList(int LessonNumber) {
		ArrayList<String> LesssonHtml = new ArrayList<String>();
		// Only column 0 is read into the list, although WL is also selected. The language filter
		// is fixed to Indonesian, whatever language is currently selected.
		String SqlQuery = "SELECT SentenceText,WL  FROM hhSentenceWL Where LessonNo = "
				+ LessonNumber + " and Language Like '%Indonesian%'";
		Log.d("SqlQuery-------------->", SqlQuery);
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					LesssonHtml.add(cur.getString(0));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return LesssonHtml;
	}

	/*
	 * This method Retrieve Vocabulary List Details From Table hhWLDetails
	 */
	public ArrayList<String> getVocabularyListDetail(String WLNumber) {
		ArrayList<String> VocabularyListDetail = new ArrayList<String>();
		CommonFunction CommObj = new CommonFunction();
		// The selected language is joined in as a column name and read as column 1. Each row adds
		// two entries: first the Indonesian text, then `WLWord`.
		String SqlQuery = "SELECT Indonesian, "
				+ CommObj.GetSelectedLangage()
				+ ",WLWord FROM hhWLDetails  where  WL = ?";
	Log.d("AndroidQuery ------------------------------->",SqlQuery);
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { String.valueOf(WLNumber) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					// With Indonesian selected, only column 0 is added. Otherwise both columns are
					// joined, so the values A and B become "A  (B)".
					if (new CommonFunction().GetSelectedLangage().equals(
							"Indonesian")) {
						VocabularyListDetail.add(cur.getString(0));

					} else {
						VocabularyListDetail.add(cur.getString(0) + "  ("
								+ cur.getString(1) + ")");
					}

					VocabularyListDetail.add(cur.getString(2));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return VocabularyListDetail;
	}

	/*
	 * This method returns the sentence count per lesson (at most 30 lessons)
	 * from hhLessonShortSentences table
	 */
	public ArrayList<Integer> getSentanceList() {
		ArrayList<Integer> SentanceList = new ArrayList<Integer>();
		// Gives one count per `LessonId` group, read with `getInt` because `count(*)` is an
		// integer. The `limit 0, 30` keeps at most 30 groups.
		String SqlQuery = "SELECT count(*) FROM hhLessonShortSentences Group by LessonId limit 0, 30";
		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					SentanceList.add(cur.getInt(0));
					cur.moveToNext();
				}
				cur.close();

			}

		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return SentanceList;
	}

	public void InsertNotes(int LessonId, String Notes) {
		// Only three columns are set. `NotesID` is left to the table's own definition, and the
		// date is stored as the display text built by `now()`.
		ContentValues newRow = new ContentValues();
		try {
			newRow.put("lessonid", LessonId);
			newRow.put("NotesName", Notes);
			newRow.put("Date", now());
			// Android's `insert` reports a failure by returning -1 rather than throwing, and that
			// return value is not checked here.
			m_sqlDataBaseObj.insert("Notes", null, newRow);
		} catch (Exception ex) {
			Log.d("Database Exception while Inserting Data ", ex.getMessage());
		}

	}

	/**
	 * Builds the text stored in the Notes Date column as "Month D, YYYY  H:MM  AM/PM", with 12 for
	 * noon and midnight, so 12:05 PM comes out as "12:05  PM".
	 */
	public String now() {

		Calendar cal = Calendar.getInstance();

		String[] monthName = { "January", "February", "March", "April", "May",
				"June", "July", "August", "September", "October", "November",
				"December" };
		String[] AMPM = { "AM", "PM" };
		String month;
		// `Calendar.MONTH` runs from 0 to 11, so it indexes `monthName` directly.
		month = monthName[cal.get(Calendar.MONTH)];
		String Year = "" + cal.get(Calendar.YEAR);
		String Date = "" + cal.get(Calendar.DAY_OF_MONTH);
		// `HOUR` runs from 0 to 11, so 0 is shown as 12. For example, 21:07 has `HOUR` 9 and
		// `MINUTE` 7, which gives "9:07  PM".
		String Hrs = "" + (cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR));
		// Minutes below 10 get a leading zero. The day and the hour are not padded.
		String Min = (cal.get(Calendar.MINUTE) < 10 ? "0" : "") + cal.get(Calendar.MINUTE);
		// `AM_PM` is 0 or 1, which indexes the `AMPM` array.
		String AM_PM = AMPM[cal.get(Calendar.AM_PM)];

		return month + " " + Date + ", " + Year + "  " + Hrs + ":" + Min + "  "
				+ AM_PM;

	}

	public ArrayList<String> getWorldList(int Level) {

		ArrayList<String> WorldList = new ArrayList<String>();
		String SqlQuery = "";
		// Levels 1, 2 and 3 each count the English rows of a fixed set of word lists. Any other
		// level leaves the query string empty.
		if (Level == 1) {
			SqlQuery = "SELECT WL ,count(*) FROM hhWL where WL in ('WL 2', 'WL 13', 'WL 14', 'WL 24', 'WL 28', 'WL 31', 'WL 38', 'WL 39', 'WL 57', 'WL 58', 'WL 64', 'WL 66', 'WL 67' , 'WL 71' ,'WL 72') and Language Like '%English%' group By WL";
		}

		if (Level == 2) {
			SqlQuery = "SELECT WL ,count(*) FROM hhWL where WL in ('WL 1','WL 4','WL 7','WL 9','WL 15','WL 16','WL 17','WL 18','WL 26','WL 27','WL 32','WL 36','WL 43','WL 44','WL 45','WL 48','WL 51','WL 54','WL 65','WL 59','WL 68','WL 69','WL 81','WL 82') and Language Like '%English%' group By WL";
		}
		if (Level == 3) {
			SqlQuery = "SELECT WL ,count(*) FROM hhWL where WL in ('WL 6','WL 8','WL 10','WL 11','WL 20','WL 21','WL 22','WL 23','WL 29','WL 30','WL 40','WL 41','WL 49','WL 52','WL 60','WL 61','WL 70','WL 74','WL 77','WL 79','WL 80') and Language Like '%English%' group By WL";
		}

		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					// Each group adds two entries: the WL code, then its row count as a string.
					WorldList.add(cur.getString(0));
					WorldList.add(cur.getInt(1) + "");
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return WorldList;
	}

	public ArrayList<String> getWorldList(String Level) {

		ArrayList<String> WorldList = new ArrayList<String>();
		String SqlQuery = "";

		// `Level` goes inside `IN (...)` as raw SQL text, so callers must pass quoted,
		// comma-separated values such as "'WL 2','WL 13'".
		SqlQuery = "SELECT WL ,count(*) FROM hhWL where WL in (" + Level
				+ ") and Language Like '%English%' group By WL";

		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					WorldList.add(cur.getString(0));
					WorldList.add(cur.getInt(1) + "");
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return WorldList;
	}

	public ArrayList<String> getWorldListLesson(int LessonID) {
		ArrayList<String> WorldList = new ArrayList<String>();
		// Grouping by the raw WL value gives one entry per distinct stored string. The `replace`
		// turns each '^' into ',' in the returned text only.
		String SqlQuery = "SELECT replace(WL, '^', ',') FROM hhSentenceWL where  LessonNo = "
				+ LessonID + " and Language = 'English' group by WL";

		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					WorldList.add(cur.getString(0));
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return WorldList;
	}

	public String getVocHeading(String strWL) {
		String VocHeading = "";
		// Looks up the name of one word list in the selected language's column, with that column
		// name joined into the SQL text.
		String SqlQuery = "SELECT "
				+ new CommonFunction().GetSelectedLangage()
				+ " FROM hhWLMaster   where  WL = ?";

		Cursor cur = null;
		try {
			cur = m_sqlDataBaseObj.rawQuery(SqlQuery,
					new String[] { String.valueOf(strWL) });
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {
					// Each pass overwrites the previous value, so the last row wins. If nothing
					// matches, the result is the empty string.
					VocHeading = cur.getString(0);
					cur.moveToNext();
				}
				cur.close();
			}
		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return VocHeading;
	}

	public ArrayList<String> getNotesList() {
		ArrayList<String> NotesList = new ArrayList<String>();
		// Each note adds four entries: the lesson id, the note text, a "Lesson N : date" label and
		// the `NotesID`. Callers step through in groups of four, and the notes are sorted by
		// lesson.
		String SqlQuery = "SELECT lessonid , NotesName, Date , NotesID  FROM Notes order By lessonid ";
		Cursor cur = null;

		try {

			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {

					NotesList.add(cur.getInt(0) + "");
					NotesList.add(cur.getString(1));
					NotesList.add("Lesson " + cur.getInt(0) + " : "
							+ cur.getString(2));
					NotesList.add(cur.getInt(3) + "");
					cur.moveToNext();
				}
				cur.close();

			}

		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return NotesList;
	}

	public ArrayList<Integer> getNotesLessonList() {
		ArrayList<Integer> NotesLessonList = new ArrayList<Integer>();
		// Grouping on `lessonid` gives each lesson that has notes once, in ascending order.
		String SqlQuery = " SELECT lessonid FROM Notes group By lessonid  order By lessonid";
		Cursor cur = null;

		try {

			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {

					NotesLessonList.add(cur.getInt(0));
					cur.moveToNext();
				}
				cur.close();

			}

		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return NotesLessonList;
	}

	public ArrayList<String> getSingleNotesList(int LessonID) {
		ArrayList<String> NotesList = new ArrayList<String>();
		// Uses the same groups of four as `getNotesList`, except that the third entry is the raw
		// stored date. A null date there becomes the text "null" through string concatenation.
		String SqlQuery = "SELECT lessonid , NotesName, Date ,NotesID FROM Notes where lessonid = "
				+ LessonID + " order By lessonid ";
		Cursor cur = null;

		try {

			cur = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			if (cur != null) {
				int rows = cur.getCount();
				cur.moveToFirst();
				for (int i = 0; i < rows; i++) {

					NotesList.add(cur.getInt(0) + "");
					NotesList.add(cur.getString(1));
					NotesList.add(cur.getString(2) + "");
					NotesList.add(cur.getInt(3) + "");
					cur.moveToNext();
				}
				cur.close();

			}

		} catch (SQLException sqle) {
			if (cur != null) {
				cur.close();
			}

		} finally {
			if (cur != null) {
				cur.close();
			}

		}
		return NotesList;
	}

	public void DeleteNote(int NotesID) {
		try {

			// The `NotesID` is joined into the WHERE text. The return value is the number of rows
			// removed, which is 0 when no note has that id.
			int rows = m_sqlDataBaseObj.delete("Notes", " NotesID = " + NotesID,
					null);

			Log.d("Quewry------------------------->", "Delete from Notes where NotesID = "+NotesID+"______________>"+rows);

		} catch (SQLException sqle) {
			Log.e("Delete Items -> SQLExceptionCaught", sqle.toString());
		}

	}

}
