/*
 * Starts the launch screen once. Checks that the content database file exists and is not empty,
 * that the about text and the flag and bar labels are the English ones, and that
 * ButShareApplication is absent from the layout.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The launch screen builds the content database and shows the current language's texts, and no Share button. */
public class LaunchScreenTest extends AppTest {

	@Test
	public void buildsTheDatabaseAndShowsAboutTextAndLabels() {
		HHLaunchScreen screen = launch();
		// File.length is 0 for a missing file, so this also shows that the database was written.
		assertTrue(screen.getDatabasePath("New26Jan.sqlite").length() > 0);
		String about = text(screen, R.id.aboutUsText);
		assertTrue(about, about.startsWith("Learn Indonesian\nThirty lessons"));
		assertEquals("Indonesian", text(screen, R.id.FlagEnglish));
		assertEquals("Chinese", text(screen, R.id.Flagchina));
		assertEquals("French", text(screen, R.id.FlagFre));
		assertEquals("German", text(screen, R.id.FlagGer));
		assertEquals("Italian", text(screen, R.id.FlagIta));
		assertEquals("Portuguese", text(screen, R.id.FlagPor));
		assertEquals("Spanish", text(screen, R.id.FlagSpa));
		assertEquals("Lesson", text(screen, R.id.ButLesson));
		assertEquals("Help", text(screen, R.id.ButHelp));
		assertNull(screen.findViewById(R.id.ButShareApplication));
	}
}
