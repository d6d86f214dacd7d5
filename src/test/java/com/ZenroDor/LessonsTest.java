/*
 * Tests the lesson grid RalroRia: its level tabs, which lessons open and which show a price, the
 * price banner, and the audio download. A class-wide StandInServer on port 80 serves a temporary
 * folder with every Level 1 file, and each file's content is its own name, so copies can be
 * checked. The download tests watch a lock file in external storage that exists while a download
 * runs, then compare the audio folder's listing with the expected names.
 */
package com.ZenroDor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.RalroRia.RalroRia;
import com.RalroRia.RalroRia_Description;
import com.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The lesson tabs, the locked lessons, the price banner and the audio download. */
public class LessonsTest extends AppTest {
	/**
	 * The temporary folder that is served; it is kept so the server can be started again after a
	 * test replaces it.
	 */
	private static File served;
	private static StandInServer server;

	/** The files that Download Audio fetches for Level 1: lessons, sentences, word list WL 2. */
	private static final List<String> LEVEL_1 = new ArrayList<>();

	@BeforeClass
	public static void startStandInServer() throws Exception {
		served = Files.createTempDirectory("served").toFile();
		// Ten lessons give LESSON_n.mp3 and n-1.mp3 each, and five more names follow: 20 + 5 = 25
		// files.
		for (int i = 1; i <= 10; i++) {
			LEVEL_1.add("LESSON_" + i + ".mp3");
			LEVEL_1.add(i + "-1.mp3");
		}
		for (String name : new String[] { "1-2.mp3", "1-3.mp3", "1-4.mp3", "WL_2_1.mp3", "WL_2_2.mp3" }) {
			LEVEL_1.add(name);
		}
		for (String name : LEVEL_1) {
			Files.write(new File(served, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
		}
		// Binds port 80; if that port is taken, setup fails and no test in the class runs.
		server = new StandInServer(80, served);
	}

	@AfterClass
	public static void stopStandInServer() {
		server.stop();
	}

	@Test
	public void tabsShowTheLevelsLessonsAndOnlyTheFreeOneOpens() throws Exception {
		RalroRia lessons = lessons();
		// Level 1 shows ten lessons, and only cell 0, the free lesson, hides its price button.
		assertEquals(10, ((GridView) lessons.findViewById(R.id.GridView01)).getCount());
		assertEquals("Greetings", ((TextView) cell(lessons, 0).findViewById(R.id.txtLessonText)).getText().toString());
		assertEquals(View.INVISIBLE, cell(lessons, 0).findViewById(R.id.butPrice).getVisibility());
		assertEquals(View.VISIBLE, cell(lessons, 1).findViewById(R.id.butPrice).getVisibility());
		GridView grid = lessons.findViewById(R.id.GridView01);
		// Passing cell 0 as the view to reuse checks that a recycled cell gets lesson 2's text and
		// shows its price again.
		View recycled = grid.getAdapter().getView(1, cell(lessons, 0), grid);
		assertEquals("Introductions", ((TextView) recycled.findViewById(R.id.txtLessonText)).getText().toString());
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.butPrice).getVisibility());

		// Tapping a locked lesson or the buy-all banner shows Try later. and starts no activity.
		tap(cell(lessons, 1));
		assertToast("Try later.");
		click(lessons, R.id.RelBuyAllLesson);
		assertToast("Try later.");
		assertEquals(null, shadowOf(lessons).getNextStartedActivity());

		tap(cell(lessons, 0));
		Intent detail = shadowOf(lessons).getNextStartedActivity();
		assertEquals(RalroRia_Description.class.getName(), detail.getComponent().getClassName());
		assertEquals("Greetings", detail.getStringExtra("Heading"));
		assertEquals(1, detail.getIntExtra("LessonId", 0));
		// The intent carries the heading, lesson id 1 and the lesson1 drawable; a missing extra
		// would read as 0.
		assertEquals(R.drawable.lesson1, detail.getIntExtra("ImageId", 0));

		// Tab three refills the grid, and the 100 ms of looper time lets its new cells lay out
		// before cell 3 is read.
		click(lessons, R.id.LessonButtonthree);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		assertEquals("On the telephone", ((TextView) cell(lessons, 3).findViewById(R.id.txtLessonText)).getText().toString());
	}

	@Test
	public void aBoughtLessonOpens() throws Exception {
		// launch() supplies a Context; the preference lists bought lessons separated by
		// semicolons, here lesson_1 and lesson_12.
		launch().getSharedPreferences("preferences", 0).edit().putString("lessonPurchased", "lesson_1;lesson_12;").commit();
		RalroRia lessons = lessons();
		click(lessons, R.id.LessonButtonTwo);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// Cell 1 of Level 2 is lesson 12, which is listed as bought, so it opens Clothes.
		tap(cell(lessons, 1));
		assertEquals("Clothes", shadowOf(lessons).getNextStartedActivity().getStringExtra("Heading"));
	}

	@Test
	public void pricesFromThePriceServiceReachTheBanner() throws Exception {
		RalroRia lessons = lessons();
		// The server returns prices for all lessons, for one lesson, and a discount; they arrive
		// asynchronously, hence waitFor.
		server.givePrices("9.99", "0.99", "50");
		waitFor(() -> "$9.99".equals(((Button) lessons.findViewById(R.id.ButPriceAll)).getText().toString()));
		// Worked example: 9.99 becomes $9.99 on ButPriceAll, 50 becomes 50%\nOff, and 0.99 becomes
		// " $0.99", with a leading space, on each locked cell.
		assertEquals("50%\nOff", ((Button) lessons.findViewById(R.id.ButDiscount)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		assertEquals(" $0.99", ((Button) cell(lessons, 1).findViewById(R.id.butPrice)).getText().toString());
	}

	@Test
	public void downloadAudioFetchesTheLevelsFilesOnceAtATime() throws Exception {
		RalroRia lessons = lessons();
		File audio = new File(Environment.getExternalStorageDirectory(), "Hello_Audio_Indonesian");
		File lock = new File(Environment.getExternalStorageDirectory(), "Please_do_not_remove.txt");
		// LESSON_1.mp3 is placed beforehand with other content, to check that a file already
		// present is not fetched again.
		audio.mkdirs();
		Files.write(new File(audio, "LESSON_1.mp3").toPath(), "already here".getBytes(StandardCharsets.UTF_8));

		click(lessons, R.id.DownloadAudio);
		// The lock exists as soon as the click returns, so the download is still running when the
		// second click comes.
		assertTrue(lock.exists());
		click(lessons, R.id.DownloadAudio);
		assertToast("Another download is running Please wait..!");
		// The lock is gone once the download ends, whether it succeeded or failed.
		waitFor(() -> !lock.exists());

		String[] names = audio.list();
		java.util.Arrays.sort(names);
		String[] expected = LEVEL_1.toArray(new String[0]);
		java.util.Arrays.sort(expected);
		// Exactly the 25 expected files exist, with no extra or temporary file left in the folder.
		assertArrayEquals(expected, names);
		// The file already present keeps its content, while a fetched file holds its own name as
		// served.
		assertEquals("already here", new String(Files.readAllBytes(new File(audio, "LESSON_1.mp3").toPath()), StandardCharsets.UTF_8));
		assertEquals("WL_2_2.mp3", new String(Files.readAllBytes(new File(audio, "WL_2_2.mp3").toPath()), StandardCharsets.UTF_8));
		assertFalse(lock.exists());
	}

	@Test
	public void anInterruptedDownloadLeavesNoPartOfTheFile() throws Exception {
		RalroRia lessons = lessons();
		File lock = new File(Environment.getExternalStorageDirectory(), "Please_do_not_remove.txt");
		// The shared server is stopped so that port 80 can be taken by a handler that sends four
		// bytes and then fails.
		server.stop();
		HttpServer cut = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		cut.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("LESS".getBytes(StandardCharsets.UTF_8));
			exchange.getResponseBody().flush();
			// Throwing after the flush ends the exchange before the full body is sent.
			throw new IOException("connection lost");
		});
		cut.start();
		try {
			click(lessons, R.id.DownloadAudio);
			waitFor(() -> !lock.exists());
		} finally {
			cut.stop(0);
			// Started again in finally, so later tests in the class still have the server.
			server = new StandInServer(80, served);
		}
		assertToast(" Internet Connect Interrupted .");
		// The four bytes that were received must not remain as LESSON_1.mp3.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Hello_Audio_Indonesian/LESSON_1.mp3").exists());
	}

	@Test
	public void downloadInALessonFetchesItsFilesButNotTheBundledWordLists() throws Exception {
		// Downloading from lesson 1's detail screen fetches that lesson's track and sentences plus
		// the WL_2 clips, but not WL 12's, which lesson 1 also links to and which are bundled.
		RalroRia_Description detail = lessonOne();
		File audio = new File(Environment.getExternalStorageDirectory(), "Hello_Audio_Indonesian");
		File lock = new File(Environment.getExternalStorageDirectory(), "Please_do_not_remove.txt");
		click(detail, R.id.DownloadAudio);
		waitFor(() -> !lock.exists());
		String[] names = audio.list();
		java.util.Arrays.sort(names);
		assertArrayEquals(new String[] { "1-1.mp3", "1-2.mp3", "1-3.mp3", "1-4.mp3", "LESSON_1.mp3", "WL_2_1.mp3", "WL_2_2.mp3" }, names);
		// Once the download completes, the button hides.
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.DownloadAudio).getVisibility());
	}
}
