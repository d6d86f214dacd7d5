/*
 * Checks MainDatabase's public calls against the content it ships with. Each test gets a fresh
 * instance built on launch()'s screen, opened before the test and closed after it. The tests cover
 * lesson texts, practice questions, word lists that follow the static CommonStrings language
 * flags, and the Notes table from insert to delete. They also cover reopening after a target-SDK
 * change and after a repeat createDatabaseIfNotExists.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.TorveRia.CommonStrings;
import com.TorveRia.FlashCardObjects;
import com.ZalnoVel.MainDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Every public call of MainDatabase answers from the shipped content, by its own rules. */
public class MainDatabaseTest extends AppTest {
	private MainDatabase db;

	@Before
	public void openTheBuiltDatabase() {
		db = new MainDatabase(launch());
		db.openDB();
	}

	@After
	public void close() {
		db.CloseDB();
	}

	@Test
	public void languageAndLessonTexts() {
		ArrayList<String> english = db.getTopFlag("English");
		assertEquals(17, english.size());
		// An empty language name answers the same 17 names as English.
		assertEquals(english, db.getTopFlag(""));
		assertEquals("Spanish", english.get(6));
		assertEquals("Indonesisch", db.getTopFlag("German").get(16));
		assertTrue(db.getAboutData("Italian").startsWith("<html><body><Font color=\"Green\">Impara l'indonesiano</font><br/><Font color=\"Black\">Trenta lezioni"));
		assertEquals("<html><body><Font color=\"Green\">", db.getAboutData("Klingon"));
		ArrayList<String> mid = db.getLesson("Portuguese", "Mid");
		assertEquals(10, mid.size());
		assertEquals("As cores", mid.get(0));
		assertEquals("Passatempos", mid.get(9));
		assertTrue(db.getLesson("", "Low").isEmpty());
		assertEquals("Numbers: listen to the dialogue and learn the Indonesian words you need.<br><br>", db.getSituationText(3));
		ArrayList<String> sides = db.getSideButton();
		assertEquals(14, sides.size());
		assertEquals("Practice", sides.get(12));
		// The HTML form puts a Body tag first and two br tags after each dialogue line, while the
		// array form below gives the bare lines, one per entry.
		assertEquals("<Body>Ani: Selamat pagi, Budi!<br><br>Budi: Selamat pagi, Ani. Apa kabar?<br><br>Ani: Baik, terima kasih.<br><br>Budi: Sampai jumpa!<br><br>",
				db.getLesssonHtml(1, "Indonesian"));
		assertEquals(Arrays.asList("Ani: Goedemorgen, Budi!", "Budi: Goedemorgen, Ani. Hoe gaat het?", "Ani: Goed, dank je.", "Budi: Tot ziens!"),
				db.getLesssonArray(1, "Dutch"));
		ArrayList<Integer> sentences = db.getSentanceList();
		assertEquals(30, sentences.size());
		assertEquals(Integer.valueOf(4), sentences.get(0));
		assertEquals(Integer.valueOf(1), sentences.get(29));
	}

	@Test
	public void practiceQuestionsAndAnswers() {
		assertEquals(5, db.getPracticeQuestion(1).size());
		assertEquals("What does 'apa kabar' mean?", db.getPracticeQuestion(1).get(1));
		ArrayList<String> answers = db.getPracticeSolution(1);
		// Choices alternate with their mark, C or IC, so 40 entries hold 20 choices.
		assertEquals(40, answers.size());
		assertEquals(Arrays.asList("Selamat pagi", "C", "Selamat malam", "IC"), answers.subList(0, 4));
		assertTrue(db.getPracticeQuestion(2).isEmpty());
	}

	@Test
	public void wordListsInTheSelectedLanguage() {
		ArrayList<String> sets = db.Get_Flash_List();
		assertEquals(38, sets.size());
		assertEquals(Arrays.asList("WL 55", "Animals", "WL 53", "Body"), sets.subList(0, 4));
		ArrayList<FlashCardObjects> cards = db.Get_Flash_Cards_List("WL 12");
		assertEquals(3, cards.size());
		assertEquals("WL 12.3", cards.get(2).StrWL);
		assertEquals("terima kasih", cards.get(2).StrIndonesian);
		assertEquals("thank you", cards.get(2).StrOtherLanguage);
		assertEquals(2, db.getVocabularyList(1).size());
		assertTrue(db.getVocabularyList(1).get(0).contains("linkClicked('textclick:::12')"));
		// Each word, with its meaning in brackets after two spaces, is followed by its card code.
		assertEquals(Arrays.asList("tolong  (please)", "WL 2.1", "maaf  (sorry)", "WL 2.2"), db.getVocabularyListDetail("WL 2"));
		assertEquals("Greetings", db.getVocHeading("WL 12"));
		assertEquals(Arrays.asList("WL 12,WL 2"), db.getWorldListLesson(1));
		// The int form gives one code-and-count pair. The string form takes a quoted list in which
		// '' matches nothing, so 'WL 1' and 'WL 6' give two pairs in that order.
		assertEquals(Arrays.asList("WL 2", "2"), db.getWorldList(1));
		assertEquals(Arrays.asList("WL 1", "2"), db.getWorldList(2));
		assertEquals(Arrays.asList("WL 6", "1"), db.getWorldList(3));
		assertEquals(Arrays.asList("WL 1", "2", "WL 6", "1"), db.getWorldList("'','WL 1','WL 6'"));

		// With English off and Spanish on, headings and card meanings turn Spanish while the WL
		// codes stay the same.
		CommonStrings.flagEng = false;
		CommonStrings.flagSpa = true;
		assertEquals(Arrays.asList("WL 55", "Animales"), db.Get_Flash_List().subList(0, 2));
		assertEquals("gracias", db.Get_Flash_Cards_List("WL 12").get(2).StrOtherLanguage);
		assertEquals("Saludos", db.getVocHeading("WL 12"));
	}

	@Test
	public void notesAreStoredListedAndDeleted() {
		db.CreateTable();
		assertEquals(0, db.CheckForLenghtofTablecontant("Notes"));
		db.InsertNotes(3, "rumah");
		db.InsertNotes(1, "pagi");
		db.InsertNotes(3, "kamar");
		// Three inserts count 2, matching the two lessons 1 and 3 listed below rather than the
		// three rows.
		assertEquals(2, db.CheckForLenghtofTablecontant("Notes"));
		assertEquals(0, db.CheckForLenghtofTablecontant("NoSuchTable"));
		ArrayList<String> all = db.getNotesList();
		// Each note takes four entries (lesson id, text, a Lesson heading with its time, and the
		// row id), so 3 notes make 12, with lesson 1 first.
		assertEquals(12, all.size());
		assertEquals(Arrays.asList("1", "pagi"), all.subList(0, 2));
		assertTrue(all.get(2), all.get(2).matches("Lesson 1 : [A-Z][a-z]+ \\d{1,2}, \\d{4}  \\d{1,2}:\\d{1,2}  (AM|PM)"));
		assertEquals(Arrays.asList(1, 3), db.getNotesLessonList());
		ArrayList<String> lesson3 = db.getSingleNotesList(3);
		assertEquals(8, lesson3.size());
		// The digits of now() become \d+ patterns, so the stamp must have now()'s shape with any
		// numbers.
		assertTrue(lesson3.get(2).matches(db.now().replaceAll("\\d+", "\\\\d+")));
		// The fourth entry is the row id that DeleteNote takes; removing "rumah" leaves "kamar"
		// first.
		db.DeleteNote(Integer.parseInt(lesson3.get(3)));
		assertEquals(Arrays.asList("3", "kamar"), db.getSingleNotesList(3).subList(0, 2));
		db.InsertDataFromXML("DELETE FROM Notes WHERE lessonid = 3");
		assertEquals(Arrays.asList(1), db.getNotesLessonList());
	}

	@Test
	public void opensWhenTheAppTargetsANewerSystem() {
		db.CloseDB();
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 35;
		db.openDB();
		assertEquals(17, db.getTopFlag("English").size());
	}

	@Test
	public void theBuiltDatabaseIsKeptOnLaterStarts() throws Exception {
		db.InsertNotes(2, "kept");
		db.CloseDB();
		// createDatabaseIfNotExists must not replace an existing database, so the note stored
		// before survives.
		db.createDatabaseIfNotExists(launch());
		db.openDB();
		assertEquals("kept", db.getSingleNotesList(2).get(1));
	}
}
