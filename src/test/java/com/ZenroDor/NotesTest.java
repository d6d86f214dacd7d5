/*
 * Drives the notes dialog and the notes screen through their buttons, then reads back what reached
 * the database. Notes come back as four entries each, so list sizes of 8 or 4 mean two notes or
 * one. The screen test fills the database directly, then filters by lesson and deletes through row
 * buttons.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ObriVio.NotesDialog;
import com.ObriVio.ObriVio;
import com.RalroRia.RalroRia_Description;
import com.ZalnoVel.MainDatabase;

import org.junit.Test;

import java.util.ArrayList;

/** The notes dialog and the notes screen. */
public class NotesTest extends AppTest {

	private NotesDialog notesDialog(RalroRia_Description lesson) throws Exception {
		return open(lesson, R.id.SideButtonNotes);
	}

	/**
	 * Uses its own MainDatabase on the application, opened and closed on each call, so it sees
	 * whatever the screens have stored so far.
	 */
	private static ArrayList<String> notes() {
		MainDatabase db = new MainDatabase(org.robolectric.RuntimeEnvironment.getApplication());
		db.openDB();
		ArrayList<String> notes = db.getNotesList();
		db.CloseDB();
		return notes;
	}

	@Test
	public void saveStoresTheNoteAndRefusesABlankOne() throws Exception {
		RalroRia_Description lesson = lessonOne();
		NotesDialog dialog = notesDialog(lesson);
		assertEquals("Save", text(dialog, R.id.ButSave));
		((EditText) dialog.findViewById(R.id.EdtNotes)).setText("   ");
		click(dialog, R.id.ButSave);
		assertToast("Please enter text ....");
		assertFalse(dialog.isFinishing());
		assertTrue(notes().isEmpty());

		((EditText) dialog.findViewById(R.id.EdtNotes)).setText("  selamat pagi = good morning ");
		click(dialog, R.id.ButSave);
		assertTrue(dialog.isFinishing());
		ArrayList<String> notes = notes();
		assertEquals("1", notes.get(0));
		assertEquals("selamat pagi = good morning", notes.get(1));
		assertTrue(notes.get(2), notes.get(2).startsWith("Lesson 1 : "));

		NotesDialog more = notesDialog(lesson);
		((EditText) more.findViewById(R.id.EdtNotes)).setText("apa kabar = how are you");
		// All Notes also stores the typed text, so the list grows to two notes (8 entries), and it
		// starts ObriVio.
		click(more, R.id.ButAllNotes);
		assertEquals(ObriVio.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		assertEquals(8, notes().size());
	}

	private static int rows(ObriVio screen) {
		return screen.getListView().getAdapter().getCount();
	}

	/**
	 * Builds the row's view fresh from the adapter and clicks its cross button, which deletes that
	 * note.
	 */
	private static void delete(ObriVio screen, int row) {
		ListView list = screen.getListView();
		list.getAdapter().getView(row, null, list).findViewById(R.id.ButCross).performClick();
	}

	@Test
	public void notesScreenListsFiltersByLessonAndDeletes() throws Exception {
		launch();
		MainDatabase db = new MainDatabase(org.robolectric.RuntimeEnvironment.getApplication());
		db.openDB();
		db.InsertNotes(3, "rumah = house");
		db.InsertNotes(1, "pagi = morning");
		db.InsertNotes(1, "malam = night");
		db.CloseDB();
		ObriVio screen = open(launch(), R.id.ButNotes);
		assertEquals(3, rows(screen));
		ListView list = screen.getListView();
		assertEquals("pagi = morning", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.Notes)).getText().toString());
		ViewGroup lessons = (ViewGroup) screen.findViewById(R.id.innerContener);
		// One button per lesson that has notes, in ascending order.
		assertEquals(2, lessons.getChildCount());
		assertEquals("Lesson 1", ((Button) lessons.getChildAt(0)).getText().toString());
		assertEquals("Lesson 3", ((Button) lessons.getChildAt(1)).getText().toString());

		// Filtering to lesson 1 leaves its two notes. Deleting row 1 removes "malam" and keeps
		// "pagi" in row 0.
		lessons.getChildAt(0).performClick();
		assertEquals(2, rows(screen));
		delete(screen, 1);
		assertEquals(1, rows(screen));
		assertEquals("pagi = morning", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.Notes)).getText().toString());

		((ViewGroup) screen.findViewById(R.id.innerContener)).getChildAt(1).performClick();
		assertEquals(1, rows(screen));
		delete(screen, 0);
		assertEquals(1, rows(screen));
		assertEquals("pagi = morning", notes().get(1));
		assertEquals(4, notes().size());

		// View All shows the single note left.
		click(screen, R.id.ButViewAll);
		assertEquals(1, rows(screen));
	}
}
