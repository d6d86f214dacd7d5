/*
 * Tests the flash card screens reached from the launch screen's ButFlashCard. The WelteVel grid
 * lists the word sets and passes the chosen set's key and heading as extras. Hello_Flash_Detail
 * shows one card at a time, and the tests follow one set through flipping, swapping which language
 * is on the front, stepping with next and previous buttons that hide at the ends, playing a clip,
 * switching sets from its list, and releasing the player when the screen is destroyed.
 */
package com.ZenroDor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.WelteVel.Hello_Flash_Detail;
import com.WelteVel.WelteVel;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The grid of word sets and the flash cards of a set. */
public class FlashCardsTest extends AppTest {

	private static String title(WelteVel grid, int position) {
		// Reads the label in the cell's icon_text view; the cell must be laid out, so only visible
		// positions work.
		return ((TextView) cell(grid, position).findViewById(R.id.icon_text)).getText().toString();
	}

	private Hello_Flash_Detail openSet(HHLaunchScreen launch, int position) throws Exception {
		WelteVel grid = open(launch, R.id.ButFlashCard);
		tap(cell(grid, position));
		// The grid's started intent is taken and built, just as the device would open the set.
		return start(shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void gridShowsTheNineteenSetsAndOpensTheirCards() throws Exception {
		WelteVel grid = open(launch(), R.id.ButFlashCard);
		// The adapter holds all nineteen sets, even if fewer cells are laid out.
		assertEquals(19, ((GridView) grid.findViewById(R.id.GridView01)).getCount());
		assertEquals("Animals", title(grid, 0));
		assertEquals("Greetings", title(grid, 9));
		tap(cell(grid, 9));
		Intent cards = shadowOf(grid).getNextStartedActivity();
		assertEquals(Hello_Flash_Detail.class.getName(), cards.getComponent().getClassName());
		// Position 9 carries key WL 12, so grid order is not key order.
		assertEquals("WL 12", cards.getStringExtra("WL"));
		assertEquals("Greetings", cards.getStringExtra("Heading"));
	}

	@Test
	public void cardsFlipToggleStepPlayAndSwitchSet() throws Exception {
		Hello_Flash_Detail cards = openSet(launch(), 9);
		assertEquals("Greetings", text(cards, R.id.txtMainHeading));
		assertEquals("selamat pagi", text(cards, R.id.ButCard));
		assertEquals("Indonesian", text(cards, R.id.ButFront));
		assertEquals("English", text(cards, R.id.ButBack));
		assertEquals(View.INVISIBLE, cards.findViewById(R.id.ButPrev).getVisibility());

		// After ButFlip the card shows the English side on flash_card_dark; clicking the card
		// turns it back to the Indonesian side, now on flash_card_back.
		click(cards, R.id.ButFlip);
		assertEquals("good morning", text(cards, R.id.ButCard));
		assertEquals(R.drawable.flash_card_dark, background(cards.findViewById(R.id.ButCard)));
		click(cards, R.id.ButCard);
		assertEquals("selamat pagi", text(cards, R.id.ButCard));
		assertEquals(R.drawable.flash_card_back, background(cards.findViewById(R.id.ButCard)));

		// ButFront puts English on the front, so the card reads good morning and the two labels
		// trade places; after a flip, ButBack puts Indonesian back on the front.
		click(cards, R.id.ButFront);
		assertEquals("good morning", text(cards, R.id.ButCard));
		assertEquals("English", text(cards, R.id.ButFront));
		assertEquals("Indonesian", text(cards, R.id.ButBack));
		click(cards, R.id.ButFlip);
		assertEquals("selamat pagi", text(cards, R.id.ButCard));
		click(cards, R.id.ButBack);
		assertEquals("selamat pagi", text(cards, R.id.ButCard));
		assertEquals("Indonesian", text(cards, R.id.ButFront));
		assertEquals("English", text(cards, R.id.ButBack));

		click(cards, R.id.ButNext);
		assertEquals("apa kabar", text(cards, R.id.ButCard));
		assertEquals(View.VISIBLE, cards.findViewById(R.id.ButPrev).getVisibility());
		// performClick fires even on a hidden button, so these clicks test the screen's own limit
		// at the end of the set, where ButNext is hidden.
		click(cards, R.id.ButNext);
		click(cards, R.id.ButNext);
		assertEquals("terima kasih", text(cards, R.id.ButCard));
		assertEquals(View.INVISIBLE, cards.findViewById(R.id.ButNext).getVisibility());
		click(cards, R.id.ButPrev);
		assertEquals("apa kabar", text(cards, R.id.ButCard));

		// The card shown, apa kabar, plays raw clip wl_12_2; its player is kept so the test can
		// later check that it is released.
		ShadowMediaPlayer clip = assertPlaysClip(R.raw.wl_12_2, () -> click(cards, R.id.ButAudio));

		ListView sets = cards.getListView();
		assertEquals(19, sets.getCount());
		// The item click passes a null view, so the list handler must use only the position; row 0
		// loads Animals at its first card, with prev hidden.
		sets.performItemClick(null, 0, 0);
		assertEquals("Animals", text(cards, R.id.txtMainHeading));
		assertEquals("kucing", text(cards, R.id.ButCard));
		assertEquals(View.INVISIBLE, cards.findViewById(R.id.ButPrev).getVisibility());
		// Destroying the activity directly must release the clip's player, which shows as state
		// END.
		new Instrumentation().callActivityOnDestroy(cards);
		assertEquals(ShadowMediaPlayer.State.END, clip.getState());
	}

	@Test
	public void cardsShowTheChosenLanguage() throws Exception {
		// Row 5 of Settings selects French, which gives the texts checked below.
		Hello_Flash_Detail cards = openSet(chooseLanguage(5), 9);
		assertEquals("Salutations", text(cards, R.id.txtMainHeading));
		assertEquals("Indonésien", text(cards, R.id.ButFront));
		assertEquals("Français", text(cards, R.id.ButBack));
		assertEquals("Retour", text(cards, R.id.txtBack));
		click(cards, R.id.ButFlip);
		assertEquals("bonjour", text(cards, R.id.ButCard));
	}
}
