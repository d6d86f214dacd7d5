/*
 * Tests RalroRia_Description, the lesson detail screen, opened as lesson one from the lesson grid.
 * Its side buttons switch between the description, the dialogue in each language, a line-by-line
 * player with translation, a write-and-check exercise, a vocabulary web page and a multiple-choice
 * quiz. The tests follow MediaPlayer instances through the list that players() fills, to see how
 * tracks are started, paused and released when sections change or the screen pauses. Vocabulary
 * links are followed by calling the page's JavaScript bridge by reflection and then starting the
 * HelloVocList intent it fires.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ElraLin.SplashScreen;
import com.ObriVio.NotesDialog;
import com.RalroRia.HelloVocList;
import com.RalroRia.RalroRia_Description;
import com.TorveRia.CommonStrings;
import com.facebook.android.Example;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/** The lesson detail's sections, the practice quiz and the word list. */
public class LessonDetailTest extends AppTest {

	@Test
	public void sectionsShowTheLessonsTexts() throws Exception {
		// The list is made before lessonOne, so it records the player that the screen creates for
		// its track.
		List<ShadowMediaPlayer> players = players();
		RalroRia_Description detail = lessonOne();
		// Like a device's, the track's player goes to its error state on a call that its state does not allow.
		ShadowMediaPlayer player = players.get(players.size() - 1);
		player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		assertEquals("Greetings", text(detail, R.id.TxtMainHeading));
		assertEquals("Here's the Situation", text(detail, R.id.SideButton1));
		assertEquals("Listen", text(detail, R.id.SideButton2));
		assertEquals("Practice", text(detail, R.id.SideButton8));
		assertTrue(text(detail, R.id.Description).contains("Greetings: listen to the dialogue"));

		click(detail, R.id.SideButton2);
		assertTrue(text(detail, R.id.Description).startsWith("Listen\nListen to the whole dialogue"));
		assertTrue(text(detail, R.id.txtFullDescription).contains("Ani: Selamat pagi, Budi!"));
		// The Listen section shows only the Indonesian dialogue, without its translation.
		assertFalse(text(detail, R.id.txtFullDescription).contains("Good morning"));
		// The track is looked up in external storage under Hello_Audio_Indonesian; registering it
		// with a 60 s duration lets its player prepare and start.
		File track = new File(Environment.getExternalStorageDirectory(), "Hello_Audio_Indonesian/LESSON_1.mp3");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		click(detail, R.id.playPlay);
		// One button both plays and pauses, and its background switches between pause_icon while
		// playing and play_icon while paused.
		assertEquals(R.drawable.pause_icon, background(detail.findViewById(R.id.playPlay)));
		click(detail, R.id.playPlay);
		assertEquals(R.drawable.play_icon, background(detail.findViewById(R.id.playPlay)));

		click(detail, R.id.SideButton3);
		assertTrue(text(detail, R.id.txtFullDescription).contains("Budi: Good morning, Ani. How are you?"));
		// Under EMULATE, a start on a stopped or released player that was not prepared again would
		// end in the error state, so STARTED means the screen prepared the track again.
		click(detail, R.id.playPlay);
		assertEquals("the side button stopped the paused track; play starts it again",
				ShadowMediaPlayer.State.STARTED, player.getState());
		// The track is paused again before leaving, so the pause and resume below act on a paused
		// track.
		click(detail, R.id.playPlay);
		new Instrumentation().callActivityOnPause(detail);
		new Instrumentation().callActivityOnResume(detail);
		// Resuming makes a new player, the newest in the list, and EMULATE must be set on it too.
		player = players.get(players.size() - 1);
		player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		click(detail, R.id.playPlay);
		assertEquals("leaving the screen released the paused track; play starts it again",
				ShadowMediaPlayer.State.STARTED, player.getState());

		// Side button 4 steps through the dialogue one line at a time.
		click(detail, R.id.SideButton4);
		assertEquals("Ani: Selamat pagi, Budi!", text(detail, R.id.TxtShowText));
		click(detail, R.id.playNext);
		assertEquals("Budi: Selamat pagi, Ani. Apa kabar?", text(detail, R.id.TxtShowText));
		assertToast("Please Download Audio");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.DownloadAudio).getVisibility());
		click(detail, R.id.ButTranslateText);
		assertEquals("Budi: Good morning, Ani. How are you?", text(detail, R.id.TxtTranslateText));
		click(detail, R.id.ButShowText);
		assertEquals("", text(detail, R.id.TxtShowText));
		assertEquals("Show Text", text(detail, R.id.ButShowText));
		click(detail, R.id.playPrev);
		assertEquals("Ani: Selamat pagi, Budi!", text(detail, R.id.TxtShowText));
	}

	@Test
	public void sectionsFollowTheChosenLanguage() throws Exception {
		// Row 5 of Settings selects French, and the labels, description, dialogue, translation and
		// word glosses all follow it.
		chooseLanguage(5);
		RalroRia_Description detail = lessonOne();
		assertEquals("Voici la Situation!", text(detail, R.id.SideButton1));
		assertEquals("Écouter", text(detail, R.id.SideButton2));
		assertTrue(text(detail, R.id.Description).contains("Salutations : écoutez le dialogue"));
		click(detail, R.id.SideButton3);
		assertTrue(text(detail, R.id.txtFullDescription).contains("Budi : Bonjour, Ani. Comment ça va ?"));
		click(detail, R.id.SideButton4);
		click(detail, R.id.ButTranslateText);
		assertEquals("Ani : Bonjour, Budi !", text(detail, R.id.TxtTranslateText));
		click(detail, R.id.SideButton6);
		// follow calls the bridge with textclick:::12 and returns the word list it opens.
		ListView words = follow(detail, "textclick:::12").getListView();
		// Each row is the Indonesian word, two spaces, then the gloss in brackets.
		assertEquals("apa kabar  (comment ça va)", ((TextView) words.getAdapter().getView(1, null, words)).getText().toString());
	}

	/**
	 * Types the text, presses the given check button, asserts that the model sentence is shown,
	 * and returns the drawable id of the mark.
	 */
	private static int check(RalroRia_Description detail, String typed, int button) {
		((EditText) detail.findViewById(R.id.EdtwriteText)).setText(typed);
		click(detail, button);
		assertEquals("Ani: Selamat pagi, Budi!", text(detail, R.id.TxtRightText));
		return background(detail.findViewById(R.id.imgRightyawrong));
	}

	@Test
	public void writeItMarksRightAndWrongWithAndWithoutPunctuation() throws Exception {
		RalroRia_Description detail = lessonOne();
		click(detail, R.id.SideButton5);
		// Case and the spaces at both ends are ignored, so " selamat pagi, BUDI! " passes the
		// check with punctuation.
		assertEquals(R.drawable.right_icon, check(detail, " selamat pagi, BUDI! ", R.id.ButWithPunText));
		// Leaving out the comma and the "!" fails the check with punctuation but passes the one
		// without it; a changed word fails both.
		assertEquals(R.drawable.wrong_icon, check(detail, "Selamat pagi Budi", R.id.ButWithPunText));
		assertEquals(R.drawable.right_icon, check(detail, "Selamat pagi Budi", R.id.ButWithoutPunText));
		assertEquals(R.drawable.wrong_icon, check(detail, "Selamat malam, Budi!", R.id.ButWithoutPunText));
	}

	@Test
	public void sideButtonsOpenNotesInfoAndFacebookAndLevelsGoBack() throws Exception {
		RalroRia_Description detail = lessonOne();
		click(detail, R.id.SideButtonNotes);
		Intent notes = shadowOf(detail).getNextStartedActivity();
		assertEquals(NotesDialog.class.getName(), notes.getComponent().getClassName());
		// The notes screen gets LessonId 1; a missing extra would read as the default 0.
		assertEquals(1, notes.getIntExtra("LessonId", 0));
		click(detail, R.id.SideButton7);
		assertEquals(SplashScreen.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		click(detail, R.id.imgFaceBook);
		assertEquals(Example.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// The Level 2 tab finishes the detail screen and leaves CommonStrings.Selected_tab at 2.
		click(detail, R.id.LessonButtonTwo);
		assertTrue(detail.isFinishing());
		assertEquals(2, CommonStrings.Selected_tab);
	}

	@Test
	public void practiceQuizPaintsTheChosenAndTheRightOptions() throws Exception {
		RalroRia_Description detail = lessonOne();
		// Side button 8 fills the screen's ListView with five questions; their rows are built with
		// getView directly, because the list need not lay them out.
		click(detail, R.id.SideButton8);
		assertTrue(text(detail, R.id.Description).startsWith("Practice\nAnswer the questions"));
		ListView quiz = detail.getListView();
		ListAdapter questions = quiz.getAdapter();
		assertEquals(5, questions.getCount());
		View first = questions.getView(0, null, quiz);
		assertEquals("Q1  How do you say 'good morning' in Indonesian?", ((TextView) first.findViewById(R.id.txtQuestion)).getText().toString());
		assertEquals("  Selamat pagi", ((TextView) first.findViewById(R.id.txtoption1)).getText().toString());
		// Choosing option 1 of Q1 shows checkboxselected; Q2 is answered with option 3, which is
		// wrong.
		first.findViewById(R.id.option1).performClick();
		assertEquals(R.drawable.checkboxselected, background(first.findViewById(R.id.option1)));
		View second = questions.getView(1, null, quiz);
		second.findViewById(R.id.option3).performClick();

		// After submit, the adapter is fetched again and its rows rebuilt. A chosen right answer
		// shows right in green, a chosen wrong one shows wrong in red, the correct option of a
		// missed question shows right, and the other options stay checkbox.
		click(detail, R.id.submit);
		questions = quiz.getAdapter();
		first = questions.getView(0, null, quiz);
		assertEquals(R.drawable.right, background(first.findViewById(R.id.option1)));
		assertEquals(Color.GREEN, ((TextView) first.findViewById(R.id.txtoption1)).getCurrentTextColor());
		second = questions.getView(1, null, quiz);
		assertEquals(R.drawable.wrong, background(second.findViewById(R.id.option3)));
		assertEquals(Color.RED, ((TextView) second.findViewById(R.id.txtoption3)).getCurrentTextColor());
		assertEquals(R.drawable.right, background(second.findViewById(R.id.option2)));
		assertEquals(R.drawable.checkbox, background(second.findViewById(R.id.option1)));
	}

	/** A vocabulary link, as the page's JavaScript calls the object registered as "demo". */
	private HelloVocList follow(RalroRia_Description detail, String link) throws Exception {
		// The bridge object is found under the name the page uses, demo; setAccessible lets invoke
		// reach the method even if it is not public.
		Object demo = shadowOf((WebView) detail.findViewById(R.id.WebBuildyourVoc)).getJavascriptInterface("demo");
		Method clickOnAndroid = demo.getClass().getDeclaredMethod("clickOnAndroid", String.class);
		clickOnAndroid.setAccessible(true);
		clickOnAndroid.invoke(demo, link);
		return start(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void vocabularyLinksOpenWordListsThatPlayTheirClips() throws Exception {
		RalroRia_Description detail = lessonOne();
		click(detail, R.id.SideButton6);
		// getLastLoadData returns the HTML the screen loaded; both links must call the bridge with
		// their word list numbers.
		String page = shadowOf((WebView) detail.findViewById(R.id.WebBuildyourVoc)).getLastLoadData().data;
		assertTrue(page, page.contains("window.demo.clickOnAndroid('textclick:::12')"));
		assertTrue(page, page.contains("window.demo.clickOnAndroid('textclick:::2')"));

		HelloVocList greetings = follow(detail, "textclick:::12");
		assertEquals("Greetings", text(greetings, R.id.Heading));
		ListView words = greetings.getListView();
		// WL 12 holds three words, and row 1 is apa kabar.
		assertEquals(3, words.getAdapter().getCount());
		assertEquals("apa kabar  (how are you)", ((TextView) words.getAdapter().getView(1, null, words)).getText().toString());
		ShadowMediaPlayer first = assertPlaysClip(R.raw.wl_12_2, () -> words.performItemClick(null, 1, 1));
		assertFalse(greetings.isFinishing());
		// Tapping a second word ends the first player (END) before the new clip plays, and the
		// list stays open.
		ShadowMediaPlayer second = assertPlaysClip(R.raw.wl_12_1, () -> words.performItemClick(null, 0, 0));
		assertEquals(ShadowMediaPlayer.State.END, first.getState());
		new Instrumentation().callActivityOnDestroy(greetings);
		assertEquals(ShadowMediaPlayer.State.END, second.getState());

		WebView web = detail.findViewById(R.id.WebBuildyourVoc);
		// The listener ignores the result; the test reads getResult to see whether the alert was
		// confirmed.
		JsResult alert = new JsResult(result -> { });
		// The chrome client treats an alert carrying a link like a bridge call and starts the list
		// for WL 2; returning true tells the WebView that the alert was handled.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "textclick:::2", alert));
		assertTrue("the alert is confirmed, so the page's script goes on", alert.getResult());
		assertEquals("WL 2", shadowOf(detail).getNextStartedActivity().getStringExtra("StrWL"));

		HelloVocList polite = follow(detail, "textclick:::2");
		assertEquals("Polite words", text(polite, R.id.Heading));
		// WL 2's clips are not bundled: tapping a word with no audio shows a toast, sets
		// CommonStrings.DownLoadButton and finishes the list.
		polite.getListView().performItemClick(null, 0, 0);
		assertToast("Please Download Audio");
		assertTrue(CommonStrings.DownLoadButton);
		assertTrue(polite.isFinishing());
	}
}
