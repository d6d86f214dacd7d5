/*
 * Shows one flash-card deck on a single card button that steps through cards, swaps which language
 * is on the front, flips to the other side and plays a raw audio clip, next to a list of decks.
 * onCreate loads the deck index and the deck named by the "WL" extra from MainDatabase, and
 * onListItemClick reloads cards when another deck is picked. The fields CurrentIndexofCard,
 * boolLanguage and boolCardFlip hold the card state that onClick and fillLayout read to choose the
 * text to show. Card and label buttons animate through applyRotation, whose listener posts
 * SwapViews after the rotation ends. Most navigation buttons finish this screen and start another
 * activity.
 */
package com.WelteVel;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.TorveRia.FlashCardObjects;
import com.TorveRia.Rotate3dAnimation;
import com.LanreRix.Hello_About;
import com.ZenroDor.HHLaunchScreen;
import com.ZenroDor.R;
import com.ZalnoVel.MainDatabase;
import com.RenriRo.RenriRo;
import com.RalroRia.RalroRia;
import com.ObriVio.ObriVio;
import com.SeldeRel.SeldeRel;

import java.util.ArrayList;

/**
 * Listens for clicks on every button and logo of the screen itself, so onClick branches on the
 * view id.
 */
public class Hello_Flash_Detail extends ListActivity implements
		View.OnClickListener {

	/**
	 * Key of the deck first shown, taken from the "WL" intent extra and passed to
	 * Get_Flash_Cards_List.
	 */
	private String StrWL = null;
	private String Strheading = null;
	private TextView TxtMainHeading = null;
	private TextView TxtFront = null;
	private TextView TxtBack = null;

	private Button ButtonFront = null;
	private Button ButtonBack = null;
	private Button ButtonCard = null;
	private Button ButtonPrev = null;
	private Button ButtonNext = null;
	private Button ButtonFlip = null;
	private Button ButtonAudio = null;

	/**
	 * Replaced by each new clip player and released in onDestroy, so only the latest player is
	 * released.
	 */
	private MediaPlayer mp = null;
	/**
	 * List row to highlight; -1 matches no position, so no row is highlighted until one is tapped.
	 */
	private int SelectedIndex = -1;

	/**
	 * Position in arrayFlagList; Prev and Next keep it within 0 to size - 1.
	 */
	private int CurrentIndexofCard = 0;
	/**
	 * False shows StrIndonesian on the card, true shows StrOtherLanguage.
	 */
	private boolean boolLanguage = false;
	/**
	 * True while the card shows its flipped side with the flash_card_dark background.
	 */
	private boolean boolCardFlip = false;
	private String OtherLanguage = "";

	private ArrayList<FlashCardObjects> arrayFlagList = new ArrayList<FlashCardObjects>();
	/**
	 * Flat list read in pairs: index 2p is the deck key for list row p and 2p + 1 its heading.
	 */
	private ArrayList<String> arrayFlashList = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.flashcard_detail_layout);

		// getExtras must be non-null, so the starting intent has to carry the "WL" and "Heading"
		// extras.
		Bundle bundle = getIntent().getExtras();
		StrWL = bundle.getString("WL");
		Strheading = bundle.getString("Heading");

		TxtMainHeading = (TextView) findViewById(R.id.txtMainHeading);
		TxtFront = (TextView) findViewById(R.id.txtFront);
		TxtBack = (TextView) findViewById(R.id.txtBack);

		ButtonFront = (Button) findViewById(R.id.ButFront);
		ButtonBack = (Button) findViewById(R.id.ButBack);
		ButtonCard = (Button) findViewById(R.id.ButCard);
		ButtonPrev = (Button) findViewById(R.id.ButPrev);
		ButtonNext = (Button) findViewById(R.id.ButNext);
		ButtonFlip = (Button) findViewById(R.id.ButFlip);
		ButtonAudio = (Button) findViewById(R.id.ButAudio);
		ButtonFlip.setText(CommonStrings.arrayNotes.get(6));

		TxtMainHeading.setText(Strheading);

		// CommonButton's fields are static, so each screen that assigns them overwrites the views
		// set by the one before.
		CommonButton.ButLesson = (Button) findViewById(R.id.ButLesson);
		CommonButton.ButNotes = (Button) findViewById(R.id.ButNotes);
		CommonButton.ButFlashCards = (Button) findViewById(R.id.ButFlashCard);
		CommonButton.ButAbout = (Button) findViewById(R.id.ButaboutUs);
		CommonButton.ButContactUs = (Button) findViewById(R.id.ButContactUs);
		CommonButton.ButSetting = (Button) findViewById(R.id.ButSetting);
		CommonButton.ButHelp = (Button) findViewById(R.id.ButHelp);

		CommonButton.FlagButChi = (Button) findViewById(R.id.Flagchina);
		CommonButton.FlagButEng = (Button) findViewById(R.id.FlagEnglish);
		CommonButton.FlagButFre = (Button) findViewById(R.id.FlagFre);
		CommonButton.FlagButGer = (Button) findViewById(R.id.FlagGer);
		CommonButton.FlagButIta = (Button) findViewById(R.id.FlagIta);
		CommonButton.FlagButPor = (Button) findViewById(R.id.FlagPor);
		CommonButton.FlagButSpa = (Button) findViewById(R.id.FlagSpa);

		CommonButton.ImgActflLogo = (ImageView) findViewById(R.id.ACTFLLogo);
		CommonButton.ImgHelloLogo = (ImageView) findViewById(R.id.HelloLogo);

		CommonButton.butShareApp = (Button) findViewById(R.id.ButShareApplication);

		CommonButton.TxtHeading = (TextView) findViewById(R.id.TxtMainHeading);
		CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(2));

		CommonButton.butShareApp.setOnClickListener(this);
		CommonButton.ButLesson.setOnClickListener(this);
		CommonButton.ButNotes.setOnClickListener(this);
		CommonButton.ButFlashCards.setOnClickListener(this);
		CommonButton.ButAbout.setOnClickListener(this);
		CommonButton.ButContactUs.setOnClickListener(this);
		CommonButton.ButSetting.setOnClickListener(this);
		CommonButton.ButHelp.setOnClickListener(this);

		CommonButton.FlagButChi.setOnClickListener(this);
		CommonButton.FlagButEng.setOnClickListener(this);
		CommonButton.FlagButFre.setOnClickListener(this);
		CommonButton.FlagButGer.setOnClickListener(this);
		CommonButton.FlagButIta.setOnClickListener(this);
		CommonButton.FlagButPor.setOnClickListener(this);
		CommonButton.FlagButSpa.setOnClickListener(this);

		CommonButton.ImgActflLogo.setOnClickListener(this);
		CommonButton.ImgHelloLogo.setOnClickListener(this);

		// Runs after the CommonButton fields point at this screen's views.
		new CommonFunction().ChangeCommonName();

		ButtonFront.setOnClickListener(this);
		ButtonBack.setOnClickListener(this);
		ButtonCard.setOnClickListener(this);
		ButtonPrev.setOnClickListener(this);
		ButtonNext.setOnClickListener(this);
		ButtonFlip.setOnClickListener(this);
		ButtonAudio.setOnClickListener(this);

		// The database is opened only long enough to load both lists and is closed right away.
		MainDatabase myDbHelper = new MainDatabase(this);
		myDbHelper.openDB();
		arrayFlashList = myDbHelper.Get_Flash_List();
		arrayFlagList = myDbHelper.Get_Flash_Cards_List(StrWL);
		myDbHelper.CloseDB();

		ButtonFront.setTextSize(CommonStrings.font2+10);
		ButtonBack.setTextSize(CommonStrings.font2+10);

		mp = new MediaPlayer();

		ButtonCard.setBackgroundResource(R.drawable.flash_card_back);
		// The first card has no predecessor, so Prev starts hidden.
		if (CurrentIndexofCard == 0)
			ButtonPrev.setVisibility(View.INVISIBLE);

		// The adapter must be set before fillLayout, which needs at least one card in
		// arrayFlagList.
		getListView().setAdapter(new ImageAdapter(this));
		fillLayout();
		ChangeBackFrontText();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}

	/**
	 * Sets the front label to the trimmed entry 16 of CommonStrings.arrayTopFlag and picks the
	 * side captions and back label from whichever language flag is checked first in this chain.
	 */
	public void ChangeBackFrontText() {
		ButtonFront.setText(CommonStrings.arrayTopFlag.get(16).trim());

		if (CommonStrings.flagChi) {
			TxtFront.setText("前");
			TxtBack.setText("返回");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(0).trim());
		} else if (CommonStrings.flagEng) {
			TxtFront.setText("Front");
			TxtBack.setText("Back");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(5).trim());
		} else if (CommonStrings.flagFre) {
			TxtFront.setText("Front");
			TxtBack.setText("Retour");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(4).trim());
		} else if (CommonStrings.flagGer) {
			TxtFront.setText("Front");
			TxtBack.setText("Zurück");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(1).trim());
		} else if (CommonStrings.flagIta) {
			TxtFront.setText("Front");
			TxtBack.setText("Indietro");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(2).trim());
		} else if (CommonStrings.flagPor) {
			TxtFront.setText("Frente");
			TxtBack.setText("Voltar");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(3).trim());
		} else if (CommonStrings.flagSpa) {
			TxtFront.setText("Frente");
			TxtBack.setText("Volver");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(6).trim());
		} else if (CommonStrings.flagDut) {
			TxtFront.setText("Voorkant");
			TxtBack.setText("Achterkant");
			ButtonBack.setText(CommonStrings.arrayTopFlag.get(15).trim());
		}
		// OtherLanguage holds the trimmed non-Indonesian label. Later code compares button text
		// against it to tell which side the card shows. If no language flag is set, it keeps the
		// label from the layout.
		OtherLanguage = ButtonBack.getText().toString();
	}

	/**
	 * Writes the current card's text for the side chosen by boolLanguage; arrayFlagList must hold
	 * an entry at CurrentIndexofCard.
	 */
	public void fillLayout() {
		if (!boolLanguage)
			ButtonCard.setText(arrayFlagList.get(CurrentIndexofCard).StrIndonesian);
		else
			ButtonCard
					.setText(arrayFlagList.get(CurrentIndexofCard).StrOtherLanguage);
	}

	@Override
	public void onClick(View v) {
		// Any click stops a clip that is still playing.
		if (mp.isPlaying())
			mp.stop();
		System.gc();
		if (v.getId() == R.id.ButFront) {
			// Both label buttons toggle the language the same way. Starting from boolLanguage
			// false, a click sets it true, shows StrOtherLanguage and swaps the labels so the
			// front reads OtherLanguage.
			applyRotation(-1, 180, 360, ButtonFront);
			if (boolLanguage)
				boolLanguage = false;
			else
				boolLanguage = true;
			if (!boolLanguage) {
				ButtonCard.setText(arrayFlagList.get(CurrentIndexofCard).StrIndonesian);
				ButtonFront.setText(CommonStrings.arrayTopFlag.get(16).trim());
				ButtonBack.setText(OtherLanguage.trim());
			} else {
				ButtonCard
						.setText(arrayFlagList.get(CurrentIndexofCard).StrOtherLanguage);
				ButtonFront.setText(OtherLanguage.trim());
				ButtonBack.setText(CommonStrings.arrayTopFlag.get(16).trim());
			}
		} else if (v.getId() == R.id.ButBack) {
			applyRotation(-1, 180, 360, ButtonBack);
			if (boolLanguage)
				boolLanguage = false;
			else
				boolLanguage = true;
			if (!boolLanguage) {
				ButtonCard.setText(arrayFlagList.get(CurrentIndexofCard).StrIndonesian);
				ButtonFront.setText(CommonStrings.arrayTopFlag.get(16).trim());
				ButtonBack.setText(OtherLanguage.trim());
			} else {
				ButtonCard
						.setText(arrayFlagList.get(CurrentIndexofCard).StrOtherLanguage);
				ButtonFront.setText(OtherLanguage.trim());
				ButtonBack.setText(CommonStrings.arrayTopFlag.get(16).trim());
			}
		} else if (v.getId() == R.id.ButCard || v.getId() == R.id.ButFlip) {
			// Flipping leaves boolLanguage unchanged and only shows the opposite text; the label
			// texts decide which side that is.
			applyRotation(-1, 180, 360, ButtonCard);
			if (!boolCardFlip) {
				// If the front label shows OtherLanguage, the card is on the other language, so
				// flipping shows Indonesian. Otherwise it shows the other language.
				if (ButtonFront.getText().toString().equals(OtherLanguage)) {
					ButtonCard
							.setText(arrayFlagList.get(CurrentIndexofCard).StrIndonesian);
				} else {
					ButtonCard.setText(arrayFlagList.get(CurrentIndexofCard).StrOtherLanguage);
				}
				boolCardFlip = true;
				ButtonCard.setBackgroundResource(R.drawable.flash_card_dark);
			} else {
				// When flipping back, the back label decides instead. It shows OtherLanguage while
				// the front is Indonesian, so unflipping restores Indonesian.
				if (ButtonBack.getText().toString().equals(OtherLanguage)) {
					ButtonCard
							.setText(arrayFlagList.get(CurrentIndexofCard).StrIndonesian);
				} else {
					ButtonCard.setText(arrayFlagList.get(CurrentIndexofCard).StrOtherLanguage);
				}
				boolCardFlip = false;
				ButtonCard.setBackgroundResource(R.drawable.flash_card_back);
			}
		} else if (v.getId() == R.id.ButPrev) {
			// Example with five cards: at index 1, Prev moves to 0, shows card 0 and hides Prev,
			// while Next is shown again.
			if (CurrentIndexofCard > 0)
				CurrentIndexofCard--;
			fillLayout();
			ButtonNext.setVisibility(View.VISIBLE);
			if (CurrentIndexofCard == 0)
				ButtonPrev.setVisibility(View.INVISIBLE);
			// A new card always starts unflipped, so the flip state and background are reset.
			boolCardFlip = false;
			ButtonCard.setBackgroundResource(R.drawable.flash_card_back);
		} else if (v.getId() == R.id.ButNext) {
			// Example with five cards: at index 3, Next moves to 4, which equals size - 1, so Next
			// is hidden.
			if (CurrentIndexofCard < arrayFlagList.size() - 1)
				CurrentIndexofCard++;
			fillLayout();
			ButtonPrev.setVisibility(View.VISIBLE);
			if (CurrentIndexofCard == (arrayFlagList.size() - 1))
				ButtonNext.setVisibility(View.INVISIBLE);
			boolCardFlip = false;
			ButtonCard.setBackgroundResource(R.drawable.flash_card_back);
		}else if (v.getId()==R.id.ButAudio) {
			// Builds a raw resource name from the card key: "WL 1.2" becomes "WL_1.2", then
			// "WL_1_2", then "wl_1_2".
			String MP3Name=arrayFlagList.get(CurrentIndexofCard).StrWL.replace(' ', '_').replace('.', '_').replaceAll("WL", "wl");
			if (mp.isPlaying()) {
				mp.stop();
				System.gc();
			}
			try{
				// Looked up in the com.ZenroDor package, matching the R class this screen uses.
				int resID=getResources().getIdentifier(MP3Name,"raw","com.ZenroDor");
				// Keep the player in the field so the next click can stop it
				MediaPlayer player=MediaPlayer.create(this, resID);
				// If no player is created, the old one is kept; any exception in the lookup or
				// start is swallowed, so the click does nothing.
				if (player != null) {
					mp.release();
					mp = player;
					mp.start();
				}
			}catch (Exception e) {
			}
		}else if (v.getId()==R.id.ButLesson) {
			// Each navigation branch finishes this screen before starting the target, so going
			// back does not return here.
			finish();
			Intent irin=new Intent(this,RalroRia.class);
			startActivity(irin);
		}else if (v.getId()==R.id.ButNotes) {
			finish();
			Intent irin=new Intent(this,ObriVio.class);
			startActivity(irin);
		}else if (v.getId()==R.id.ButFlashCard) {
			finish();
			Intent irin=new Intent(this,WelteVel.class);
			startActivity(irin);
		}else if (v.getId()==R.id.ButaboutUs) {
			finish();
			Intent irin1=new Intent(this,Hello_About.class);
			startActivity(irin1);
		}else if (v.getId()==R.id.ButContactUs) {
			// Contact and share actions keep this screen open.
			new CommonFunction().Send_Mail(this);
		}else if (v.getId()==R.id.ButSetting) {
			finish();
			Intent irin1=new Intent(this,SeldeRel.class);
			startActivity(irin1);
		}else if (v.getId()==R.id.ButHelp) {
			finish();
			Intent irin1=new Intent(this,RenriRo.class);
			startActivity(irin1);
		}else if (v.getId()==R.id.Flagchina||v.getId()==R.id.FlagFre||v.getId()==R.id.FlagGer||v.getId()==R.id.FlagIta||v.getId()==R.id.FlagPor||v.getId()==R.id.FlagSpa||v.getId()==R.id.HelloLogo) {
			CommonFunction.InfoWeb(this);
		}else if (v.getId()==R.id.ACTFLLogo) {
			CommonFunction.InfoWebactfl(this);
		}else if (v.getId()==R.id.FlagEnglish) {
			finish();
			Intent irin2=new Intent(this,HHLaunchScreen.class);
			startActivity(irin2);
		}else if (v.getId()==R.id.ButShareApplication) {
			new CommonFunction().Shareapplication(this);
		}
		
		
	}

	/**
	 * Loads the cards of the tapped deck and resets to its first, unflipped card. boolLanguage is
	 * kept, so the new deck shows the same language side.
	 */
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		MainDatabase myDbHelper = new MainDatabase(this);
		myDbHelper.openDB();
		// Row p uses key 2p and heading 2p + 1; row 3 reads indices 6 and 7.
		arrayFlagList = myDbHelper
				.Get_Flash_Cards_List(arrayFlashList.get(position * 2));
		myDbHelper.CloseDB();
		SelectedIndex = position;
		// A new adapter rebuilds every row so getView can move the highlight to SelectedIndex.
		getListView().setAdapter(new ImageAdapter(this));
		getListView().setSelection(position);
		CurrentIndexofCard = 0;
		if (CurrentIndexofCard == 0)
			ButtonPrev.setVisibility(View.INVISIBLE);
		fillLayout();
		TxtMainHeading.setText(arrayFlashList.get((position * 2) + 1));
		boolCardFlip = false;
		ButtonCard.setBackgroundResource(R.drawable.flash_card_back);

		// Next is shown again, even if the previous deck had hidden it on its last card.
		ButtonNext.setVisibility(View.VISIBLE);
	}

	/**
	 * Supplies the deck list rows, each showing a drawable image and, for SelectedIndex, a
	 * highlight background.
	 */
	public class ImageAdapter extends BaseAdapter {
		Context mContext;
		private LayoutInflater mInflater;

		public ImageAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The list always has 19 rows, however many deck entries arrayFlashList holds.
			return 19;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on each call; since the highlight is only ever set and never
			// cleared, a reused row could keep it.
			Hello_Flash_Detail.ViewHolder holder = new Hello_Flash_Detail.ViewHolder();
			convertView = mInflater.inflate(
					R.layout.flash_card_detail_row_inflator, null);
			holder.Image = (ImageView) convertView.findViewById(R.id.icon_image);
			holder.BackgroundImage = (ImageView) convertView.findViewById(R.id.icon_image_bg);
			if (SelectedIndex == position) {
				holder.BackgroundImage.setBackgroundResource(R.drawable.selected_icons_bg);
			}
			// Drawable names start at 1, so row 0 loads "wl1" and row 18 loads "wl19".
			position++;
			try {
				int resID = getResources().getIdentifier("wl" + position, "drawable", "com.ZenroDor");
				holder.Image.setImageResource(resID);
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	static class ViewHolder {
		public ImageView Image;
		public ImageView BackgroundImage;
	}

	/**
	 * Clears the button text, then rotates the button from start to end degrees about its centre
	 * for 500 ms with an accelerating curve. The caller sets the new text right after this call
	 * returns.
	 */
	private void applyRotation(int position, float start, float end, Button button) {
		button.setText("");
		// Find the center of the button
		final float centerX = button.getWidth() / 2.0f;
		final float centerY = button.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation =
		new Rotate3dAnimation(start, end, centerX, centerY, 0f, true);
		rotation.setDuration(500);
		// fillAfter keeps the button at its end angle once the animation stops.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position, button));

		button.startAnimation(rotation);
	}

	/**
	 * Runs when the rotation ends and posts a SwapViews for the same button.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;
		private Button button;

		private DisplayNextView(int position, Button button) {
		mPosition = position;
		this.button = button;
		}

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
		// Posting defers the view changes until the animation callback has returned.
		button.post(new SwapViews(mPosition, button));
		}

		public void onAnimationRepeat(Animation animation) {
		}
		}

		private final class SwapViews implements Runnable {
		private final int mPosition;
		private Button button;

		public SwapViews(int position, Button button) {
		mPosition = position;
		this.button = button;
		}

		/**
		 * Hides and then shows the button and gives it focus once the rotation has finished.
		 */
		public void run() {
		
		button.setVisibility(View.INVISIBLE);
		button.setVisibility(View.VISIBLE);
		button.requestFocus();
		

		}
		}

}
