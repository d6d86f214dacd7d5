/*
 * A base for Robolectric tests that drive the app through its real screens. The helpers launch the
 * start screen, follow clicks to the activities they start, reach the lesson grid and lesson one,
 * and simulate taps, waits and media clips. Every helper runs the main looper before returning, so
 * posted work has happened before the caller asserts. The setup method puts CommonStrings' public
 * static fields back to the values first seen, so one test's changes do not reach the next.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.RalroRia.RalroRia;
import com.RalroRia.RalroRia_Description;
import com.TorveRia.CommonStrings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts screens the way the app does: from the launch screen and its bars. The device gives the
 * package a signature, and each test starts from the app's initial shared state in CommonStrings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Filled during the first test's setup with each field's first value, and afterwards only
	 * read.
	 */
	private static final Map<Field, Object> INITIAL = new HashMap<>();

	@Before
	public void hostAndInitialState() throws Exception {
		// Frames run only as the clock moves, so the launch screen's endless flag spin does not
		// hold the main looper.
		ShadowChoreographer.setPaused(true);
		// This is set before any activity is built, so every screen the tests start sees this
		// signature list.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.ZenroDor").signatures = new Signature[] { new Signature("0a") };
		// getFields lists only public fields, inherited ones included; non-static ones are skipped
		// because they belong to instances.
		for (Field f : CommonStrings.class.getFields()) {
			if (!Modifier.isStatic(f.getModifiers())) continue;
			// A copy is made both when saving and when restoring, so a test that adds to a shared
			// list changes neither the saved value nor the next test's starting value.
			if (!INITIAL.containsKey(f)) INITIAL.put(f, copy(f.get(null)));
			f.set(null, copy(INITIAL.get(f)));
		}
	}

	private static Object copy(Object value) {
		// Only ArrayList values get a shallow copy; every other value is restored as the same
		// reference.
		return value instanceof ArrayList ? new ArrayList<>((ArrayList<?>) value) : value;
	}

	/** The launcher activity, as the device starts it. */
	protected HHLaunchScreen launch() {
		HHLaunchScreen screen = Robolectric.buildActivity(HHLaunchScreen.class).setup().get();
		// Moves the paused clock 100 ms, so the launch screen's delayed posts and frames run
		// before the screen is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return screen;
	}

	/** Starts the activity that the intent names, as the device does. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T start(Intent intent) throws Exception {
		assertNotNull("no activity was started", intent);
		// The class comes from the intent's component, so the intent must be explicit; an implicit
		// one has a null component.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return screen;
	}

	/** Clicks the view and starts the screen it opens. */
	protected <T extends Activity> T open(Activity from, int id) throws Exception {
		click(from, id);
		// getNextStartedActivity takes the earliest start not yet read, so an earlier unread start
		// would be returned here instead.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Chooses the row of the language in Settings, and starts the launch screen it returns to. */
	protected HHLaunchScreen chooseLanguage(int row) throws Exception {
		ListActivity settings = open(launch(), R.id.ButSetting);
		ListView list = settings.getListView();
		// getChildAt needs the row to be laid out, so only visible rows can be chosen; the row
		// number serves as both position and id.
		list.performItemClick(list.getChildAt(row), row, row);
		return start(shadowOf(settings).getNextStartedActivity());
	}

	/**
	 * The Lesson screen from the launch screen's bar, once its onStart has re-read the purchases
	 * (which swaps the banner part in again) and its grid is laid out.
	 */
	protected RalroRia lessons() throws Exception {
		HHLaunchScreen launch = launch();
		click(launch, R.id.ButLesson);
		ActivityController<RalroRia> controller = Robolectric.buildActivity(RalroRia.class,
				shadowOf(launch).getNextStartedActivity()).create();
		RalroRia lessons = controller.get();
		View banner = lessons.findViewById(R.id.BodyPart);
		controller.start().postCreate(null).resume().visible();
		// The comparison is by identity: the wait ends once BodyPart is a different view object.
		waitFor(() -> lessons.findViewById(R.id.BodyPart) != banner);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return lessons;
	}

	/** The detail of lesson 1, the free one, opened from the Lesson screen's grid. */
	protected RalroRia_Description lessonOne() throws Exception {
		RalroRia lessons = lessons();
		// Lesson 1 is at grid position 0.
		tap(cell(lessons, 0));
		return start(shadowOf(lessons).getNextStartedActivity());
	}

	/** The cell at the position of the screen's grid (the lessons' or the word sets'). */
	protected static View cell(Activity screen, int position) {
		return ((GridView) screen.findViewById(R.id.GridView01)).getChildAt(position);
	}

	/** Lets the main looper run the app's posts until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs up to 200 rounds of 50 ms real sleep plus 50 ms of looper time, about ten seconds
		// of wall time, so background threads can finish and post their results.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Checked once more after the loop, so a condition that never held fails with "timed out".
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** A finger's tap at the middle of the view: a down and an up dispatched to it, then a frame, after which the click it posts runs. */
	protected static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Coordinates are relative to the view: a 120 by 80 view is tapped at 60, 40.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		// The down and up events share one event time, so together they form a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// idle runs only the work already due, without moving the clock, unlike the idleFor used
		// by the other helpers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The drawable resource that the view's background was made from. */
	protected static int background(View view) {
		// Works only for backgrounds that Robolectric inflated from a resource; a drawable built
		// in code reports no resource id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The players made from now on, in the order they are made. */
	protected static List<ShadowMediaPlayer> players() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// The create listener is global and replaces any earlier one, so only the list returned
		// last keeps growing.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		return players;
	}

	/** The tap plays the bundled clip: the device knows the clip, and the player made last starts it. */
	protected static ShadowMediaPlayer assertPlaysClip(int rawId, Runnable tap) {
		List<ShadowMediaPlayer> players = players();
		DataSource clip = DataSource.toDataSource("android.resource://com.ZenroDor/" + rawId);
		// The clip is named by an android.resource uri made of the package and the raw id, and
		// given a 500 ms duration with no preparation delay so it can start.
		ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(500, 0));
		tap.run();
		// The last player made is checked, so a tap that makes several players is judged by its
		// final one; if no player was made, this throws.
		ShadowMediaPlayer played = players.get(players.size() - 1);
		assertEquals(clip, played.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
		return played;
	}

	protected static String text(Activity activity, int id) {
		// Throws ClassCastException if the view is not a TextView, and NullPointerException if the
		// id is not in the layout.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void assertToast(String expected) {
		// Only the newest toast is compared; earlier toasts are ignored.
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
	}
}
