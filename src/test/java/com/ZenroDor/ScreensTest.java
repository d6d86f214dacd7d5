/*
 * Clicks through the launch screen's bar, About, Help, Settings, the info screen and the web
 * screen, and checks each screen that is started. Most checks read the next started intent from
 * the Robolectric shadow, which is taken off its queue once read. A language chosen through
 * chooseLanguage carries over to later launch() screens, changing labels, mail texts and asset
 * pages.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ElraLin.SplashScreen;
import com.LanreRix.Hello_About;
import com.ObriVio.ObriVio;
import com.RalroRia.RalroRia;
import com.RenriRo.RenriRo;
import com.SeldeRel.SeldeRel;
import com.SyleTra.SyleTra;
import com.WelteVel.WelteVel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The bars, Settings, About, Help, the info screen and the web screen. */
public class ScreensTest extends AppTest {

	/**
	 * Clicks the view and returns the class of the activity it started, taking that intent off the
	 * shadow's queue.
	 */
	private static String opened(Activity from, int id) {
		click(from, id);
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * A mail or share button must start a chooser, and the intent it wraps comes back for its
	 * extras to be checked.
	 */
	private static Intent mailed(Activity from, int id) {
		click(from, id);
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void barsOpenTheScreensAndTheMailChoosers() throws Exception {
		// Each click gets a fresh launch() screen, so the next started intent belongs to that
		// click alone.
		assertEquals(RalroRia.class.getName(), opened(launch(), R.id.ButLesson));
		assertEquals(ObriVio.class.getName(), opened(launch(), R.id.ButNotes));
		assertEquals(WelteVel.class.getName(), opened(launch(), R.id.ButFlashCard));
		assertEquals(SeldeRel.class.getName(), opened(launch(), R.id.ButSetting));
		assertEquals(RenriRo.class.getName(), opened(launch(), R.id.ButHelp));
		assertEquals(SplashScreen.class.getName(), opened(launch(), R.id.FlagGer));
		Intent mail = mailed(launch(), R.id.ButContactUs);
		assertEquals("Lingo-Lingo Indonesian comment/feedback(Tablet )", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		Hello_About about = open(launch(), R.id.ButaboutUs);
		assertEquals("About", text(about, R.id.TxtMainHeading));
		Intent share = mailed(about, R.id.ButShareApplication);
		assertEquals("Super Cool Android App!", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I am learning Indonesian"));
		assertEquals(SplashScreen.class.getName(), opened(about, R.id.HelloLogo));
		click(about, R.id.ACTFLLogo);
		Intent view = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.actfl.org", view.getDataString());
		// The English flag on About goes back to the launch screen.
		assertEquals(HHLaunchScreen.class.getName(), opened(about, R.id.FlagEnglish));
	}

	@Test
	public void barsMailInTheChosenLanguage() throws Exception {
		// Choice 1 gives the Spanish texts, as the heading "Ayuda" shows.
		RenriRo help = open(chooseLanguage(1), R.id.ButHelp);
		assertEquals("Ayuda", text(help, R.id.TxtMainHeading));
		Intent share = mailed(help, R.id.ButShareApplication);
		assertEquals("Súper Chévere Aplicación Android!", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Estoy aprendiendo indonesio"));
		Intent mail = mailed(help, R.id.ButContactUs);
		assertEquals("Lingo-Lingo Indonesian comentarios/opiniones(Tablet )", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/**
	 * Builds the row's view fresh from the adapter and reads its text color.
	 */
	private static int color(ListView rows, int row) {
		return ((TextView) rows.getAdapter().getView(row, null, rows)).getCurrentTextColor();
	}

	@Test
	public void settingsSwitchesEveryLabelAndRestartsTheLaunchScreen() throws Exception {
		SeldeRel settings = open(launch(), R.id.ButSetting);
		ListView rows = settings.getListView();
		// Eight language rows; the current language, row 0 by default, is blue and the others are
		// black.
		assertEquals(8, rows.getCount());
		assertEquals(Color.BLUE, color(rows, 0));
		assertEquals(Color.BLACK, color(rows, 5));

		// Choice 5 is French, and afterwards row 5 is the blue one in Settings, so choice numbers
		// match Settings rows.
		HHLaunchScreen french = chooseLanguage(5);
		assertTrue(text(french, R.id.aboutUsText).startsWith("Apprendre l'indonésien"));
		assertEquals("Indonésien", text(french, R.id.FlagEnglish));
		assertEquals("Chinois", text(french, R.id.Flagchina));
		assertEquals("Espagnol", text(french, R.id.FlagSpa));
		assertEquals("Leçons", text(french, R.id.ButLesson));
		settings = open(french, R.id.ButSetting);
		assertEquals("Configurations", text(settings, R.id.TxtMainHeading));
		assertEquals(Color.BLUE, color(settings.getListView(), 5));
		assertEquals(Color.BLACK, color(settings.getListView(), 0));
	}

	/**
	 * Opening the asset named by the loaded URL throws if the page does not exist, so this also
	 * proves the page ships with the app.
	 */
	private static String page(Activity screen) throws Exception {
		String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
		screen.getAssets().open(url.substring("file:///android_asset/".length())).close();
		return url;
	}

	@Test
	public void aboutAndHelpLoadTheLanguagesAssetPage() throws Exception {
		assertEquals("file:///android_asset/Eaboutusbottom.html", page(open(launch(), R.id.ButaboutUs)));
		assertEquals("file:///android_asset/Efirst.html", page(open(launch(), R.id.ButHelp)));
		// The German choice switches pages to the G prefix, and it holds for the plain launch()
		// after it, which gets Gfirst.
		assertEquals("file:///android_asset/Gaboutusbottom.html", page(open(chooseLanguage(4), R.id.ButaboutUs)));
		assertEquals("file:///android_asset/Gfirst.html", page(open(launch(), R.id.ButHelp)));
	}

	@Test
	public void infoAndWebScreensOpenTheWebsite() throws Exception {
		// The China flag opens the info screen, whose splash image opens the website.
		SplashScreen info = open(launch(), R.id.Flagchina);
		assertEquals("Help", text(info, R.id.TxtMainHeading));
		click(info, R.id.imgSplash);
		assertEquals("http://www.lingo-app.example", shadowOf(info).getNextStartedActivity().getDataString());
		assertEquals(RalroRia.class.getName(), opened(info, R.id.ButLesson));

		// Started directly, the web screen loads the website at once.
		SyleTra web = Robolectric.buildActivity(SyleTra.class).setup().get();
		assertEquals("http://www.lingo-app.example", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals("Notes", text(web, R.id.TxtMainHeading));
		assertEquals(SplashScreen.class.getName(), opened(web, R.id.FlagIta));
	}
}
