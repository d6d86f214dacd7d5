/*
 * Shows one lesson and lets the user study it in several modes: reading its texts, hearing its
 * audio, practising single sentences, browsing its vocabulary and taking a five-question quiz.
 * onCreate reads the heading, image and lesson id from the intent, wires the shared top-bar
 * buttons and eight side buttons, then opens the first page. Every click goes through onClick,
 * which picks a page or an action. Each page fills its text from MainDatabase and shows its panels
 * by setting their heights. The fields position, booleanSayit, the sentence lists and the single
 * MediaPlayer mp are shared between the pages, the player buttons and the lifecycle methods. Audio
 * comes from files under root/Hello_Audio_Indonesian; when one fails to play, the download button
 * appears, and DownloadAudio builds the list of files to fetch.
 */
package com.RalroRia;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.TorveRia.DownLoadAudio;
import com.LanreRix.Hello_About;
import com.WelteVel.WelteVel;
import com.ZenroDor.HHLaunchScreen;
import com.ZenroDor.R;
import com.ZalnoVel.MainDatabase;
import com.RenriRo.RenriRo;
import com.ObriVio.ObriVio;
import com.ObriVio.NotesDialog;
import com.SeldeRel.SeldeRel;
import com.facebook.android.Example;

import java.io.File;
import java.util.ArrayList;

/**
 * Lesson screen for one lesson. Eight side buttons switch the content shown (ButtonClickOne to
 * ButtonClickSix, an info page and the practice quiz, ButtonClickEight), and one MediaPlayer
 * plays either the whole lesson track or single sentences. The launching intent must carry
 * "Heading", "ImageId" and "LessonId"; if getExtras() returns null, onCreate throws.
 */
public class RalroRia_Description extends ListActivity implements View.OnClickListener, Runnable, View.OnKeyListener {
	/**
	 * Heading text from the intent; it must be set before FillCommonLayout puts it into the shared
	 * heading view.
	 */
	private String Strheading = null;
	/**
	 * Labels for the three level buttons; SetLevelButton overwrites them from the language flags
	 * before showing them.
	 */
	private String[] Level_Button = { "Level 1", "Level 2", "Level 3" };
	/**
	 * Drawable resource id from the intent's "ImageId"; a missing extra gives 0 from getInt.
	 */
	private int ResID = 0;
	/**
	 * Lesson key used by every database query and every audio file name on this screen; getInt
	 * gives 0 when the extra is missing.
	 */
	private int LessonId = 0;
	/**
	 * Chosen option per quiz row: 1 to 4, or 0 for none. The five slots match the adapter's fixed
	 * count of 5 and are indexed by row position.
	 */
	private int[] YourAnswer = new int[5];
	/**
	 * Set by Submit and never cleared in this class, so any later redraw of the quiz, including a
	 * re-entry through side button 8, shows the marks.
	 */
	private boolean FlagSubmit = false;
	/**
	 * Flat list from getSideButton. Index 2k is both the label of side button k+2 and the heading
	 * of its page, and 2k+1 is that page's description, so pages up to 8 need at least 14 entries.
	 */
	private ArrayList<String> SideButtonandTextList = new ArrayList<String>();
	/**
	 * One question text per quiz row; the adapter reads indices 0 to 4.
	 */
	private ArrayList<String> PracticeQuestion = new ArrayList<String>();
	/**
	 * Eight entries per question: for option n (0 to 3), the text sits at row*8+2n and a marker at
	 * row*8+2n+1. A marker without "IC" marks the correct option.
	 */
	private ArrayList<String> PracticeSolution = new ArrayList<String>();
	/**
	 * Sentences of the lesson, read by Show Text, by both answer checks and by the per-sentence
	 * audio, all at index position.
	 */
	private ArrayList<String> ShortSentencesIndonesian = new ArrayList<String>();
	/**
	 * Translations in the selected language, read at the same index as the sentences.
	 */
	private ArrayList<String> ShortSentencesOtherLanguage = new ArrayList<String>();
	/**
	 * HTML fragments for the vocabulary page, appended one after another into Voc.
	 */
	private ArrayList<String> ListofVoc = new ArrayList<String>();
	private ArrayList<String> ListofVocDetails = new ArrayList<String>();
	private TextView TxtMainDescription = null;
	private TextView TxtFullDescription = null;
	private ImageView ImgPlayBackground = null;
	private Button ButtonOne = null;
	private Button ButtonTwo = null;
	private Button ButtonThree = null;
	/**
	 * Side buttons in id order: index 0 to 7 holds SideButton1 to SideButton8, the same order that
	 * SetSideButtonBackGround uses.
	 */
	private Button[] SideButton = new Button[8];
	private Button ButPlayPrev = null;
	private Button ButPlayPlay = null;
	private Button ButPlayNext = null;
	private Button ButSubmit = null;
	/**
	 * Main text panel; this one and the four panels below are shown or hidden by setting their
	 * layout heights in pixels, not by visibility.
	 */
	private RelativeLayout LayRelativeLayOne = null;
	private RelativeLayout LayRelativeLayTwo = null;
	private RelativeLayout LayRelativeLaySayit = null;
	private RelativeLayout LayRelativeLayWriteit = null;
	private RelativeLayout LayRelativeLayThree = null;
	private ImageView ImgDescriptionImage = null;
	private ImageView BackGround = null;
	private Button ButShowText = null;
	private Button ButTranslate = null;
	private TextView TxtShowText = null;
	private TextView TxtTranslate = null;
	/**
	 * True while the current sentence is shown in TxtShowText; ButShowText flips it.
	 */
	private boolean booleanTranslate = false;
	/**
	 * True on the sentence pages 4 and 5. Then prev, next and play work per sentence file; when
	 * false they seek in, or play, the whole lesson track.
	 */
	private boolean booleanSayit = false;
	/**
	 * Index of the current sentence, reset to 0 by pages 4 and 5 and moved by prev and next.
	 */
	private int position = 0;
	private EditText EdtText = null;
	private Button ButWithPun = null;
	private Button ButWithOutPun = null;
	private ImageView ImgRightOrWrong = null;
	private TextView TxtRightText = null;
	private ImageView ImgBackGround = null;
	private WebView webBuildYourVoc = null;
	/**
	 * Created on the thread that builds the activity; clickOnAndroid posts to it.
	 */
	private Handler mHandler = new Handler();
	private String[] ListOfvoc = null;
	private Button ButNotes = null;
	/**
	 * HTML of the vocabulary page, rebuilt from scratch each time ButtonClickSix runs.
	 */
	private String Voc = "";
	/**
	 * The player is replaced in onRestart and onResume, so other code must always read this field
	 * rather than keep a reference of its own.
	 */
	private MediaPlayer mp = new MediaPlayer();
	/**
	 * mpplaying and mppause together give three play states: stopped (both false), playing
	 * (mpplaying) and paused (mppause). The play button's icon follows them.
	 */
	private boolean mpplaying = false;
	private boolean mppause = false;
	private Typeface font = null;
	private Button ButDownload = null;
	/**
	 * Count of sentence audio files per lesson, indexed by LessonId - 1.
	 */
	private ArrayList<Integer> SentanceList = new ArrayList<Integer>();
	/**
	 * Holds the lesson's word-list names first, then is replaced by alternating name and count
	 * entries in DownloadAudio.
	 */
	private ArrayList<String> WorldList = new ArrayList<String>();
	/**
	 * Reloaded each time the download button is shown, so every show starts a fresh animation.
	 */
	public Animation downloadButtonAnimation = null;
	private ImageView ImgFaceBook = null;
	/**
	 * External storage path, read once when the activity object is constructed; every audio path
	 * is built from it.
	 */
	private String root = Environment.getExternalStorageDirectory()
			.getAbsolutePath();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. The extras are read before FillCommonLayout, which puts Strheading
		// into the heading. Every view below is looked up before the call to onClick below, which
		// touches ImgRightOrWrong, the player and the panels.
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lessondescription);
		Bundle extras = getIntent().getExtras();
		Strheading = extras.getString("Heading");
		ResID = extras.getInt("ImageId");
		LessonId = extras.getInt("LessonId");
		FillCommonLayout();
		TxtFullDescription = (TextView) findViewById(R.id.txtFullDescription);
		TxtMainDescription = (TextView) findViewById(R.id.Description);
		ImgDescriptionImage = (ImageView) findViewById(R.id.imgDescription);
		ImgPlayBackground = (ImageView) findViewById(R.id.playBackground);
		LayRelativeLayOne = (RelativeLayout) findViewById(R.id.LayoutOne);
		LayRelativeLayTwo = (RelativeLayout) findViewById(R.id.LayoutTwo);
		LayRelativeLaySayit = (RelativeLayout) findViewById(R.id.layout_for_say_it);
		LayRelativeLayWriteit = (RelativeLayout) findViewById(R.id.layout_for_write_it);
		LayRelativeLayThree = (RelativeLayout) findViewById(R.id.LayoutThree);
		ButSubmit = (Button) findViewById(R.id.submit);
		ButPlayPrev = (Button) findViewById(R.id.playPrev);
		ButPlayPlay = (Button) findViewById(R.id.playPlay);
		ButPlayNext = (Button) findViewById(R.id.playNext);
		ButShowText = (Button) findViewById(R.id.ButShowText);
		ButTranslate = (Button) findViewById(R.id.ButTranslateText);
		TxtShowText = (TextView) findViewById(R.id.TxtShowText);
		TxtTranslate = (TextView) findViewById(R.id.TxtTranslateText);
		EdtText = (EditText) findViewById(R.id.EdtwriteText);
		ButWithPun = (Button) findViewById(R.id.ButWithPunText);
		ButWithOutPun = (Button) findViewById(R.id.ButWithoutPunText);
		ImgRightOrWrong = (ImageView) findViewById(R.id.imgRightyawrong);
		TxtRightText = (TextView) findViewById(R.id.TxtRightText);
		ImgBackGround = (ImageView) findViewById(R.id.BackGroundImage);
		webBuildYourVoc = (WebView) findViewById(R.id.WebBuildyourVoc);
		ButNotes = (Button) findViewById(R.id.SideButtonNotes);
		ButDownload = (Button) findViewById(R.id.DownloadAudio);
		ImgFaceBook = (ImageView) findViewById(R.id.imgFaceBook);
		// Shows Done on the keyboard; the editor action listener below handles it.
		EdtText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		EdtText.setOnKeyListener(this);
		ImgFaceBook.setOnClickListener(this);
		ButDownload.setOnClickListener(this);
		// The label comes from the shared notes strings, and the button stays hidden until
		// onResume, onRestart or a failed playback shows it.
		ButDownload.setText(CommonStrings.arrayNotes.get(5));
		ButDownload.setVisibility(View.INVISIBLE);
		font = Typeface.createFromAsset(getAssets(), "ARIAL.TTF");
		ButSubmit.setOnClickListener(this);
		ButShowText.setOnClickListener(this);
		ButTranslate.setOnClickListener(this);
		EdtText.setOnClickListener(this);
		ButWithPun.setOnClickListener(this);
		ButWithOutPun.setOnClickListener(this);
		this.ButPlayPrev.setOnClickListener(this);
		this.ButPlayPlay.setOnClickListener(this);
		this.ButPlayNext.setOnClickListener(this);
		this.ButNotes.setOnClickListener(this);
		ButShowText.setText(CommonStrings.arrayLanguage.get(2));
		ButTranslate.setText(CommonStrings.arrayLanguage.get(3));
		ButWithPun.setText(CommonStrings.arrayLanguage.get(5));
		ButWithOutPun.setText(CommonStrings.arrayLanguage.get(6));
		ButNotes.setText(CommonStrings.arrayNotes.get(2));
		ButSubmit.setText(CommonStrings.arrayNotes.get(3));
		TxtFullDescription.setTypeface(font);
		TxtMainDescription.setTypeface(font);
		// Every text size here is an offset from the shared base size CommonStrings.font, so
		// changing that value scales the whole screen.
		TxtFullDescription.setTextSize(CommonStrings.font + 12);
		TxtMainDescription.setTextSize(CommonStrings.font + 10);
		TxtShowText.setTextSize(CommonStrings.font + 10);
		TxtTranslate.setTextSize(CommonStrings.font + 10);
		TxtRightText.setTextSize(CommonStrings.font + 10);
		// Lets long sentences and translations scroll inside their fixed-size panels.
		TxtShowText.setMovementMethod(new ScrollingMovementMethod());
		TxtTranslate.setMovementMethod(new ScrollingMovementMethod());
		this.ImgDescriptionImage.setImageResource(ResID);
		new CommonFunction().ChangeCommonName();
		SetLevelButton();
		// A bare View with SideButton1's id sends onClick down the first-page branch, so the
		// screen opens on ButtonClickOne with side button 1 highlighted.
		View v = new View(RalroRia_Description.this);
		v.setId(R.id.SideButton1);
		onClick(v);
		// Focus goes to the description and the keyboard is hidden, so the answer field does not
		// open the keyboard on arrival.
		TxtMainDescription.requestFocus();
		InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm1.hideSoftInputFromWindow(TxtMainDescription.getWindowToken(), 0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// At the end of a track only mpplaying and the icon reset; mppause is untouched because a
		// track that finishes was not paused.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mpplaying = false;
				ButPlayPlay.setBackgroundResource(R.drawable.play_icon);
			}
		});
		// Done restores the image heights (120 and 200) that a tap on the field set to 0 in onClick,
		// then hides the keyboard. Returning true only for Done leaves other actions to their
		// default handling.
		EdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean flag = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					ImgDescriptionImage.getLayoutParams().height = 120;
					ImgDescriptionImage.requestLayout();
					ImgBackGround.getLayoutParams().height = 200;
					ImgBackGround.requestLayout();
					InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm1.hideSoftInputFromWindow(EdtText.getWindowToken(), 0);
					getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
					flag = true;
				}
				return flag;
			}

		});
	}

	@Override
	protected void onPause() {
		// Stops and releases the player and clears both flags. An exception from stop skips
		// release in the same try, and nothing is reported.
		super.onPause();
		try {
			mp.stop();
			mpplaying = false;
			mppause = false;
			mp.release();
			System.gc();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		// onStop follows onPause, so the player has usually been released already; any exception
		// from the repeat calls is ignored.
		super.onStop();
		try {
			mp.stop();
			mpplaying = false;
			mppause = false;
			mp.release();
			System.gc();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onRestart() {
		// Runs before onResume when the screen comes back from being stopped, so the download
		// button shows again if another screen set CommonStrings.DownLoadButton meanwhile.
		super.onRestart();
		if (CommonStrings.DownLoadButton) {
			ButDownload.setVisibility(View.VISIBLE);
			downloadButtonAnimation = AnimationUtils.loadAnimation(this,
					R.anim.wave_scale);
			ButDownload.startAnimation(downloadButtonAnimation);
		} else {
			ButDownload.setVisibility(View.INVISIBLE);
		}
		// A player released in onPause or onStop cannot be used again, so a new one gets the same
		// completion listener.
		mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mpplaying = false;
				ButPlayPlay.setBackgroundResource(R.drawable.play_icon);
			}
		});
	}

	/**
	 * A released MediaPlayer cannot be reused, so a new one is made on every resume, including the
	 * first after onCreate; the one it replaces, from onCreate or onRestart, is released. It gets
	 * the completion listener that resets the play icon. The download button is shown, with its
	 * animation, only while CommonStrings.DownLoadButton is set.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (CommonStrings.DownLoadButton) {
			ButDownload.setVisibility(View.VISIBLE);
			downloadButtonAnimation = AnimationUtils.loadAnimation(this,
					R.anim.wave_scale);
			ButDownload.startAnimation(downloadButtonAnimation);
		} else {
			ButDownload.setVisibility(View.INVISIBLE);
		}
		mp.release();
		mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mpplaying = false;
				ButPlayPlay.setBackgroundResource(R.drawable.play_icon);
			}
		});
	}

	/* Fill Common Buttons */
	public void FillCommonLayout() {
		// The top-bar views go into static CommonButton fields shared with other screens; they
		// point at this activity's views until another screen assigns them again.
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
		// Every top-bar view uses this activity's onClick, which tells them apart by id.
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
		ButtonOne = (Button) findViewById(R.id.LessonButtonOne);
		ButtonTwo = (Button) findViewById(R.id.LessonButtonTwo);
		ButtonThree = (Button) findViewById(R.id.LessonButtonthree);
		BackGround = (ImageView) findViewById(R.id.imgLessonImage);
		ButtonOne.setOnClickListener(this);
		ButtonTwo.setOnClickListener(this);
		ButtonThree.setOnClickListener(this);
		// The heading is sized and set here, which is why Strheading has to be read from the
		// extras first.
		CommonButton.TxtHeading.setTextSize(CommonStrings.font + 13);
		CommonButton.TxtHeading.setText(Strheading);
		// The side-button list is read once per creation; the side button labels and every
		// GetHtmlData call depend on it.
		MainDatabase myDbHelper = new MainDatabase(RalroRia_Description.this);
		myDbHelper.openDB();
		SideButtonandTextList = myDbHelper.getSideButton();
		myDbHelper.CloseDB();
		ButtonOne.setTextSize(CommonStrings.font + 12);
		ButtonTwo.setTextSize(CommonStrings.font + 12);
		ButtonThree.setTextSize(CommonStrings.font + 12);
		ButtonOne.setTypeface(font);
		ButtonTwo.setTypeface(font);
		ButtonThree.setTypeface(font);
		/*********** For Side Buttons *******************/
		for (int i = 0; i < 8; i++) {
			// Button i (0-based) is looked up by the name "SideButton"+(i+1) in package
			// com.ZenroDor. Renaming the ids or the package makes findViewById
			// return null. Buttons 2 to 8 take their label from index i*2-2; for example, i=3
			// ("SideButton4") reads index 4. Button 1 uses the fixed top description text.
			int resId = getResources().getIdentifier("SideButton" + (i + 1),
					"id", "com.ZenroDor");
			// A missing id yields null here, and the setOnClickListener call on the next line
			// would then throw.
			SideButton[i] = (Button) findViewById(resId);
			SideButton[i].setOnClickListener(this);
			if (i != 0) {
				SideButton[i].setText(SideButtonandTextList.get(i * 2 - 2));
			}
			if (i == 0) {
				SideButton[i].setText(CommonStrings.String_Lesson_descriptionTop);
			}

			SideButton[i].setTextSize(CommonStrings.font + 8);
			SideButton[i].setTextColor(Color.WHITE);
			SideButton[i].setTypeface(font);
		}
	}

	/** Set Level Button **/
	public void SetLevelButton() {
		// English and Chinese are chained with else-if, but the other flags are checked one by
		// one, so the last flag that is set wins; with flagFre and flagSpa both set the labels
		// read "Nivel". With no flag set, the labels keep their current values.
		if (CommonStrings.flagEng) {
			Level_Button[0] = "Level 1";
			Level_Button[1] = "Level 2";
			Level_Button[2] = "Level 3";
		} else if (CommonStrings.flagChi) {
			Level_Button[0] = "第1阶段";
			Level_Button[1] = "第2阶段";
			Level_Button[2] = "第3阶段";
		}
		if (CommonStrings.flagFre) {
			Level_Button[0] = "Niveau 1";
			Level_Button[1] = "Niveau 2";
			Level_Button[2] = "Niveau 3";
		}
		if (CommonStrings.flagGer) {
			Level_Button[0] = "Niveau 1";
			Level_Button[1] = "Niveau 2";
			Level_Button[2] = "Niveau 3";
		}
		if (CommonStrings.flagIta) {
			Level_Button[0] = "Livello 1";
			Level_Button[1] = "Livello 2";
			Level_Button[2] = "Livello 3";
		}
		if (CommonStrings.flagPor) {
			Level_Button[0] = "Nível 1";
			Level_Button[1] = "Nível 2";
			Level_Button[2] = "Nível 3";
		}
		if (CommonStrings.flagSpa) {
			Level_Button[0] = "Nivel 1";
			Level_Button[1] = "Nivel 2";
			Level_Button[2] = "Nivel 3";
		}
		if (CommonStrings.flagDut) {
			Level_Button[0] = "Niveau 1";
			Level_Button[1] = "Niveau 2";
			Level_Button[2] = "Niveau 3";
		}
		ButtonOne.setText(Level_Button[0]);
		ButtonTwo.setText(Level_Button[1]);
		ButtonThree.setText(Level_Button[2]);
		// This View has no id, so the onClick below matches no branch.
		View v = new View(RalroRia_Description.this);
		// Only tabs 1 to 3 change the lesson background; any other value leaves it as it is.
		if (CommonStrings.Selected_tab == 1) {
			this.BackGround.setBackgroundResource(R.drawable.lesson_background_1);
		} else if (CommonStrings.Selected_tab == 2) {
			this.BackGround.setBackgroundResource(R.drawable.lesson_background_2);
		} else if (CommonStrings.Selected_tab == 3) {
			this.BackGround.setBackgroundResource(R.drawable.lesson_background_3);
		}
		// The id-less click only hides the right/wrong icon and stops audio that is playing or
		// paused, since its id is not one of the player controls.
		onClick(v);
	}

	/**
	 * Dims all eight buttons, then lights the chosen one; an index outside 0 to 7 throws.
	 */
	public void SetSideButtonBackGround(int Selected_button_id) {
		for (int i = 0; i < 8; i++) {
			this.SideButton[i]
					.setBackgroundResource(R.drawable.icons_bg_light);
		}
		this.SideButton[Selected_button_id].setBackgroundResource(R.drawable.icons_bg);
	}

	/* Button Click 1 */
	private void ButtonClickOne() {
		// Plain prev and next icons go with lesson-track mode, where these buttons seek instead of
		// changing sentence.
		ButPlayPrev.setBackgroundResource(R.drawable.prev);
		ButPlayNext.setBackgroundResource(R.drawable.next);
		MainDatabase obj = new MainDatabase(
				RalroRia_Description.this);
		obj.openDB();
		// The situation text is shown under the fixed top description heading instead of a heading
		// from the side-button list.
		String Situaltion_Text = obj.getSituationText(LessonId);
		obj.CloseDB();
		String Text = "<html><body><Font color=\"#005594\"><b>"
				+ CommonStrings.String_Lesson_descriptionTop
				+ "</b></font><br/><Font color=\"Black\">" + Situaltion_Text
				+ "</font></body></html>";
		this.TxtMainDescription.setText(Html.fromHtml(Text));
		this.TxtFullDescription.setText("");
		// Only LayoutOne is left visible, at 450 pixels; the other four panels collapse to height
		// 0.
		this.LayRelativeLaySayit.getLayoutParams().height = 0;
		this.LayRelativeLaySayit.requestLayout();
		this.LayRelativeLayWriteit.getLayoutParams().height = 0;
		this.LayRelativeLayWriteit.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 0;
		this.LayRelativeLayThree.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 0;
		this.LayRelativeLayTwo.requestLayout();
		this.LayRelativeLayOne.getLayoutParams().height = 450;
		this.LayRelativeLayOne.requestLayout();
		this.booleanSayit = false;
	}

	/* Button Click 2 */
	private void ButtonClickTwo() {
		// Lesson-track mode again: prev and next seek within the whole-lesson audio.
		ButPlayPrev.setBackgroundResource(R.drawable.prev);
		ButPlayNext.setBackgroundResource(R.drawable.next);
		this.TxtMainDescription.setText(Html
				.fromHtml(GetHtmlData(0, 1)));
		MainDatabase myDbHelper = new MainDatabase(RalroRia_Description.this);
		myDbHelper.openDB();
		// Only the Indonesian lesson text is shown, under the heading from arrayLanguage 0.
		String StrHtmlSantance = "<br><br><b>"
				+ CommonStrings.arrayLanguage.get(0)
				+ " </b><br><br>"
				+ myDbHelper
						.getLesssonHtml(LessonId,
								"Indonesian");
		myDbHelper.CloseDB();
		// replaceAll treats its first argument as a pattern and changes every match, including a
		// match inside a longer word.
		StrHtmlSantance = StrHtmlSantance.replaceAll("Anne", "Ann");
		this.TxtFullDescription.setText(Html.fromHtml(StrHtmlSantance));
		TxtFullDescription.setTextSize(CommonStrings.font + 12);
		this.LayRelativeLayOne.getLayoutParams().height = 450;
		this.LayRelativeLayOne.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 0;
		this.LayRelativeLayTwo.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 0;
		this.LayRelativeLayThree.requestLayout();
		this.LayRelativeLaySayit.getLayoutParams().height = 0;
		this.LayRelativeLaySayit.requestLayout();
		this.LayRelativeLayWriteit.getLayoutParams().height = 0;
		this.LayRelativeLayWriteit.requestLayout();
		this.booleanSayit = false;
	}

	/* Button Click 3 */
	private void ButtonClickThree() {
		ButPlayPrev.setBackgroundResource(R.drawable.prev);
		ButPlayNext.setBackgroundResource(R.drawable.next);
		this.TxtMainDescription.setText(Html
				.fromHtml(GetHtmlData(2, 3)));
		MainDatabase myDbHelper = new MainDatabase(RalroRia_Description.this);
		myDbHelper.openDB();
		String StrHtmlSantance = "<br><br><b>"
				+ CommonStrings.arrayLanguage.get(0)
				+ "</b><br><br>"
				+ myDbHelper
						.getLesssonHtml(LessonId,
								"Indonesian");
		// The text in the selected language is appended under the arrayLanguage 1 heading, using
		// the same open connection as the Indonesian query.
		StrHtmlSantance += "<br><br><b>"
				+ CommonStrings.arrayLanguage.get(1)
				+ "</b><br><br>"
				+ myDbHelper.getLesssonHtml(LessonId,
						new CommonFunction().GetSelectedLangage());
		myDbHelper.CloseDB();
		StrHtmlSantance = StrHtmlSantance.replaceAll("Anne", "Ann");
		this.TxtFullDescription.setText(Html.fromHtml(StrHtmlSantance));
		TxtFullDescription.setTextSize(CommonStrings.font + 12);
		this.LayRelativeLayOne.getLayoutParams().height = 450;
		this.LayRelativeLayOne.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 0;
		this.LayRelativeLayTwo.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 0;
		this.LayRelativeLayThree.requestLayout();
		this.LayRelativeLaySayit.getLayoutParams().height = 0;
		this.LayRelativeLaySayit.requestLayout();
		this.LayRelativeLayWriteit.getLayoutParams().height = 0;
		this.LayRelativeLayWriteit.requestLayout();
		this.booleanSayit = false;
	}

	/* Button Click 4 */
	private void ButtonClickFour() {
		// Backward and forward icons show that prev and next now step through sentences.
		ButPlayPrev.setBackgroundResource(R.drawable.backward_icon);
		ButPlayNext.setBackgroundResource(R.drawable.forward_icon);
		this.TxtMainDescription.setText(Html
				.fromHtml(GetHtmlData(4, 5)));
		MainDatabase ObjDatabase = new MainDatabase(
				RalroRia_Description.this);
		ObjDatabase.openDB();
		// Both lists are read with the same position index: the sentence in Show Text and the
		// translation in Translate. The two languages must therefore have the same number of
		// entries in the same order. An empty Indonesian list makes get(0) throw.
		this.ShortSentencesIndonesian = ObjDatabase.getLesssonArray(LessonId,
				"Indonesian");
		this.ShortSentencesOtherLanguage = ObjDatabase.getLesssonArray(LessonId,
				(new CommonFunction().GetSelectedLangage()));
		ObjDatabase.CloseDB();
		this.LayRelativeLayOne.getLayoutParams().height = 450;
		this.LayRelativeLayOne.requestLayout();
		// The say-it panel is 100 pixels high; write-it stays collapsed.
		this.LayRelativeLaySayit.getLayoutParams().height = 100;
		this.LayRelativeLaySayit.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 0;
		this.LayRelativeLayTwo.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 0;
		this.LayRelativeLayThree.requestLayout();
		this.LayRelativeLayWriteit.getLayoutParams().height = 0;
		this.LayRelativeLayWriteit.requestLayout();
		TxtFullDescription.setText("");
		// Each entry to the page starts at the first sentence.
		position = 0;
		String StrHtmlSantance = this.ShortSentencesIndonesian.get(position)
				.replaceAll("Anne", "Ann");
		// booleanTranslate true means the sentence is currently shown. ButShowText then carries
		// arrayLanguage 4, and the Show Text toggle switches between that label and arrayLanguage 2.
		this.booleanTranslate = true;
		TxtShowText.setText("");
		TxtTranslate.setText("");
		TxtShowText.setText(Html.fromHtml(StrHtmlSantance));
		this.ButShowText.setText(CommonStrings.arrayLanguage.get(4));
		// Sentence mode: prev, next and play now use the per-sentence files.
		booleanSayit = true;

	}

	/* Button Click 5 */
	private void ButtonClickFive() {
		// Page 5 uses the same sentence lists as page 4 but shows no sentence, so the user has to
		// type it.
		ButPlayPrev.setBackgroundResource(R.drawable.backward_icon);
		ButPlayNext.setBackgroundResource(R.drawable.forward_icon);
		this.TxtMainDescription.setText(Html
				.fromHtml(GetHtmlData(6, 7)));
		MainDatabase ObjDatabase = new MainDatabase(
				RalroRia_Description.this);
		ObjDatabase.openDB();
		this.ShortSentencesIndonesian = ObjDatabase.getLesssonArray(LessonId,
				"Indonesian");
		this.ShortSentencesOtherLanguage = ObjDatabase.getLesssonArray(LessonId,
				(new CommonFunction().GetSelectedLangage()));
		ObjDatabase.CloseDB();
		this.LayRelativeLayOne.getLayoutParams().height = 450;
		this.LayRelativeLayOne.requestLayout();
		this.LayRelativeLaySayit.getLayoutParams().height = 0;
		this.LayRelativeLaySayit.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 0;
		this.LayRelativeLayTwo.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 0;
		this.LayRelativeLayThree.requestLayout();
		// The write-it panel takes the height of its content instead of a fixed number of pixels.
		this.LayRelativeLayWriteit.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.LayRelativeLayWriteit.requestLayout();
		TxtFullDescription.setText("");
		position = 0;
		booleanSayit = true;
		// Resource 0 removes the icon's background, and the text is cleared, so no result from an
		// earlier check remains.
		this.ImgRightOrWrong.setBackgroundResource(0);
		this.TxtRightText.setText("");

	}

	/* Button Click 6 */
	private void ButtonClickSix() {
		// Page 6 reads heading and description from indices 8 and 9. The say-it and write-it
		// heights and booleanSayit are left as the previous page set them.
		this.TxtMainDescription.setText(Html
				.fromHtml(GetHtmlData(8, 9)));
		this.LayRelativeLayOne.getLayoutParams().height = 0;
		this.LayRelativeLayOne.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 0;
		this.LayRelativeLayTwo.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 300;
		this.LayRelativeLayThree.requestLayout();
		MainDatabase ObjDatabase = new MainDatabase(
				RalroRia_Description.this);
		ObjDatabase.openDB();
		this.ListofVoc = ObjDatabase.getVocabularyList(LessonId);
		ObjDatabase.CloseDB();
		// The two headers differ only in font sizes (7px and size 5 on big screens, 5px and size 3
		// otherwise); both open a 305-wide table that the entries follow.
		if (CommonStrings.BigScreen) {
			Voc = "<html><head><meta  http-equiv=\"Content-Type\" content=\"text/html;charset=utf-16le\" name=\"viewport\" xcontent=\"width=305, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" /><script language=\"javascript\">function linkClicked(link) { document.location = link;  }</script><style>body { /*margin-top: 1px; margin-left: 0px; margin-right: 0px;*/ font-family: Helvetica, Arial, sans-serif; }.bodytext { color: #000000; font-size: 7px; }.bodytextlarge { color: #000000; font-size: 7px; font-weight: bold; }.linktext { color: #0000A0; font-size: 7px; text-decoration: underline; }</style></head><body><Font size=\"5px\"><small><small><table width=\"305\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">";
		} else {
			Voc = "<html><head><meta  http-equiv=\"Content-Type\" content=\"text/html;charset=utf-16le\" name=\"viewport\" xcontent=\"width=305, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" /><script language=\"javascript\">function linkClicked(link) { document.location = link;  }</script><style>body { /*margin-top: 1px; margin-left: 0px; margin-right: 0px;*/ font-family: Helvetica, Arial, sans-serif; }.bodytext { color: #000000; font-size: 5px; }.bodytextlarge { color: #000000; font-size: 5px; font-weight: bold; }.linktext { color: #0000A0; font-size: 5px; text-decoration: underline; }</style></head><body><Font size=\"3px\"><small><small><table width=\"305\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">";
		}

		// Each entry is preceded by two line breaks; an empty list leaves only the header.
		for (int i = 0; i < ListofVoc.size(); i++) {
			Voc += "<br><br>" + ListofVoc.get(i).toString();
		}
		webBuildYourVoc.getSettings().setJavaScriptEnabled(true);
		// Links in the stored entries call linkClicked. They are rewritten to call clickOnAndroid
		// on the object registered as "demo" below, which opens the word list through showDialog.
		// JavaScript must be enabled for either call to run.
		Voc = Voc.replaceAll("javascript: linkClicked",
				"window.demo.clickOnAndroid");
		// Every "onClick" text gets an inline color style placed before it, so each clickable item
		// shows in the heading blue.
		Voc = Voc.replaceAll("onClick", " style=\"color:#005594\" onClick");
		// These rewrites match fixed phrases that hold no pattern characters, so replaceAll
		// inserts a closing anchor or a '>' just before each exact phrase.
		Voc = Voc
				.replaceAll("Woman: but I also work as a",
						"</a>Woman: but I also work as a");
		Voc = Voc.replaceAll("Woman: and then going",
				"</a>Woman: and then going");
		Voc = Voc.replaceAll("Woman: It is at", "</a>Woman: It is at");
		Voc = Voc
				.replaceAll("It is quarter till three",
						">It is quarter till three");
		// Every '%' is removed; loadData reads data that is not base64 as URL-encoded, where '%'
		// starts an escape.
		Voc = Voc.replaceAll("%", "");
		Log.d("World List ------------->", Voc);
		// Alerts raised by the page go to MyWebChromeClient, which forwards their text to
		// showDialog.
		webBuildYourVoc.setWebChromeClient(new MyWebChromeClient());
		// The name "demo" must match the rewritten link calls (window.demo.clickOnAndroid).
		webBuildYourVoc.addJavascriptInterface(new DemoJavaScriptInterface(),
				"demo");
		webBuildYourVoc.loadData(Voc, "text/html", "utf-8");
	}

	/* Button Click 8 */
	private void ButtonClickEight() {
		// The practice quiz: the questions and answers of this lesson fill the list in LayoutTwo.
		this.TxtMainDescription.setText(Html
				.fromHtml(GetHtmlData(12, 13)));
		MainDatabase ObjDatabase = new MainDatabase(
				RalroRia_Description.this);
		ObjDatabase.openDB();
		// Both lists are loaded before the adapter is set; the adapter reads 5 questions and 40
		// solution entries.
		this.PracticeQuestion = ObjDatabase.getPracticeQuestion(LessonId);
		this.PracticeSolution = ObjDatabase.getPracticeSolution(LessonId);
		ObjDatabase.CloseDB();
		this.LayRelativeLayOne.getLayoutParams().height = 0;
		this.LayRelativeLayOne.requestLayout();
		this.LayRelativeLaySayit.getLayoutParams().height = 0;
		this.LayRelativeLaySayit.requestLayout();
		this.LayRelativeLayWriteit.getLayoutParams().height = 0;
		this.LayRelativeLayWriteit.requestLayout();
		this.LayRelativeLayThree.getLayoutParams().height = 0;
		this.LayRelativeLayThree.requestLayout();
		this.LayRelativeLayTwo.getLayoutParams().height = 450;
		this.LayRelativeLayTwo.requestLayout();
		this.booleanSayit = false;
		// A new adapter is made on every entry, but YourAnswer and FlagSubmit belong to the
		// activity, so earlier picks and marks come back.
		setListAdapter(new Practice_Adeptor(RalroRia_Description.this));
	}

	public void showDialog(String Message) {
		// Every "textclick:::" becomes "WL ", so a payload "textclick:::12" is passed on as "WL
		// 12".
		String StrWL = Message.replaceAll("textclick:::", "WL ");
		Intent intent = new Intent(RalroRia_Description.this,
				HelloVocList.class);
		intent.putExtra("StrWL", StrWL);
		startActivity(intent);
		// Clearing the flag makes onRestart and onResume hide the download button when the user
		// comes back from the word list.
		CommonStrings.DownLoadButton = false;
	}

	/*******************************************************
	 * Builds the heading and description HTML from the side button text list
	 *****************************************************/
	private String GetHtmlData(int firstString, int SecondString) {
		// The pair indices are list positions; for example, page 4 calls this with (4, 5), and
		// index 4 is also side button 4's label.
		String Text = "<html><body><Font color=\"#005594\"><b>"
				+ SideButtonandTextList.get(firstString)
				+ "</b></font><br/><Font color=\"Black\">"
				+ SideButtonandTextList.get(SecondString)
				+ "</font></body></html>";
		return Text;
	}

	/****************** Notes Dialog Box Calling *****************/
	public void NotesButtonOnClick() {
		// The notes screen gets the lesson id so it can open the notes of this lesson.
		Intent intent = new Intent(RalroRia_Description.this,
				NotesDialog.class);
		intent.putExtra("LessonId", LessonId);
		startActivity(intent);

	}

	public void onClick(View v) {
		// The right/wrong icon is hidden on every click; only the two check branches below show it
		// again.
		System.gc();
		ImgRightOrWrong.setVisibility(View.INVISIBLE);
		// Audio keeps going only for the player buttons, the answer field, notes, the two checks,
		// Translate and Show Text. Any other click, such as side button 2 during the lesson track,
		// stops it and resets both flags and the icon.
		if (mp.isPlaying() || mppause) {
			if (!(v.getId() == R.id.playPrev || v.getId() == R.id.playNext
					|| v.getId() == R.id.playPlay || v.getId() == R.id.EdtwriteText
					|| v.getId() == R.id.SideButtonNotes
					|| v.getId() == R.id.ButWithPunText
					|| v.getId() == R.id.ButWithoutPunText
					|| v.getId() == R.id.ButTranslateText || v.getId() == R.id.ButShowText)) {
				mp.stop();
				mpplaying = false;
				mppause = false;
				ButPlayPlay.setBackgroundResource(R.drawable.play_icon);
			}
			System.gc();
		}
		// Switching pages hides the keyboard in case the answer field had opened it.
		if ((v.getId() == R.id.SideButton1) || (v.getId() == R.id.SideButton2)
				|| (v.getId() == R.id.SideButton3)
				|| (v.getId() == R.id.SideButton4)
				|| (v.getId() == R.id.SideButton5)
				|| (v.getId() == R.id.SideButton6)
				|| (v.getId() == R.id.SideButton7)
				|| (v.getId() == R.id.SideButton8)) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		// One branch runs per click, picked by the view id; an id with no branch changes nothing
		// after the steps above.
		if (v.getId() == R.id.SideButtonNotes) {
			NotesButtonOnClick();
		} else if (v.getId() == R.id.ButWithPunText) {

			ImgRightOrWrong.setVisibility(View.VISIBLE);
			// Checks the answer with punctuation. Only the text after the first ':' is compared,
			// trimmed and ignoring case, so "A: Good morning." expects "good morning.". With no
			// ':', indexOf gives -1 and the whole sentence is compared. ShortSentencesIndonesian
			// must already be loaded by ButtonClickFour or ButtonClickFive. The full sentence is
			// shown whether the answer is right or wrong.
			String TextTobeChecked = ShortSentencesIndonesian.get(position).trim();
			TextTobeChecked = TextTobeChecked.substring(
					TextTobeChecked.indexOf(":") + 1, TextTobeChecked.length())
					.trim();
			if ((TextTobeChecked.toUpperCase()).equals((EdtText.getText()
					.toString().trim()).toUpperCase())) {
				ImgRightOrWrong.setBackgroundResource(R.drawable.right_icon);
				TxtRightText.setText(ShortSentencesIndonesian.get(position));

			} else {
				ImgRightOrWrong.setBackgroundResource(R.drawable.wrong_icon);
				TxtRightText.setText(ShortSentencesIndonesian.get(position));
			}

		} else if (v.getId() == R.id.ButWithoutPunText) {

			// Both sides are uppercased and then lose everything but ASCII letters, spaces
			// included. Example: the stored "A: Apa kabar?" becomes "APAKABAR" after the colon
			// cut, and a typed "apa kabar" also becomes "APAKABAR", so the answer counts as right.
			ImgRightOrWrong.setVisibility(View.VISIBLE);
			String TextTobeChecked = ShortSentencesIndonesian.get(position).trim()
					.toUpperCase();
			String TextTobeChecked2 = stripPunctuation(
					EdtText.getText().toString().trim()).toUpperCase();
			TextTobeChecked = TextTobeChecked.substring(
					TextTobeChecked.indexOf(":") + 1, TextTobeChecked.length());
			if ((stripPunctuation(TextTobeChecked)).trim().equals(
					TextTobeChecked2)) {
				ImgRightOrWrong.setBackgroundResource(R.drawable.right_icon);
				TxtRightText.setText(ShortSentencesIndonesian.get(position));
			} else {
				ImgRightOrWrong.setBackgroundResource(R.drawable.wrong_icon);
				TxtRightText.setText(ShortSentencesIndonesian.get(position));
			}

		} else if (v.getId() == R.id.playPrev) {
			// Moving to another sentence clears the typed answer.
			EdtText.setText("");
			// position stays within 0 to size-1, together with the upper bound in playNext.
			if (position > 0) {
				position--;
			}
			// Sentence mode shows the new sentence and plays its file, named
			// <LessonId>-<position+1>.mp3; lesson 3 at position 0 plays "3-1.mp3".
			if (booleanSayit) {
				TxtRightText.setText("");
				String StrHtmlSantance = ShortSentencesIndonesian.get(position)
						.replaceAll("Anne", "Ann");
				this.booleanTranslate = true;
				TxtShowText.setText("");
				TxtTranslate.setText("");
				TxtShowText.setText(Html.fromHtml(StrHtmlSantance));
				this.ButShowText.setText(CommonStrings.arrayLanguage.get(4));
				try {
					String PATH_TO_FILE = root + "/Hello_Audio_Indonesian/"
							+ LessonId + "-" + (position + 1) + ".mp3";
					// reset puts a used player back into the state where setDataSource is allowed.
					mp.reset();
					mp.setDataSource(PATH_TO_FILE);
					mp.prepare();
					mp.start();
					mpplaying = true;
					ButPlayPlay.setBackgroundResource(R.drawable.pause_icon);
				} catch (Exception e) {
					Toast.makeText(RalroRia_Description.this,
							"Please Download Audio", Toast.LENGTH_LONG).show();
					File file = new File(root + "/Hello_Audio_Indonesian/"
							+ LessonId + "-" + (position + 1) + ".mp3");
					file.delete();
					ButDownload.setVisibility(View.VISIBLE);
					downloadButtonAnimation = AnimationUtils.loadAnimation(
							this, R.anim.wave_scale);
					ButDownload.startAnimation(downloadButtonAnimation);
				}
			} else {
				// In lesson-track mode, prev moves the playing track back 1000 ms; it does nothing
				// while paused or stopped.
				if (mp.isPlaying()) {
					try {
						if (mp.getCurrentPosition() - 1000 > mp.getDuration()) {
							mp.seekTo(mp.getCurrentPosition() - 1000);
						}
						mp.seekTo(mp.getCurrentPosition() - 1000);
					} catch (Exception e) {
					}
				}
			}

		} else if (v.getId() == R.id.playPlay) {
			// From paused, play resumes at the same point; the branches below handle playing
			// (pause) and stopped (load and start).
			if (mppause) {
				mp.start();
				mppause = false;
				mpplaying = true;
				ButPlayPlay.setBackgroundResource(R.drawable.pause_icon);

			} else {
				// If mpplaying is set but the player is not playing, only the flag and icon are
				// reset and mppause stays false.
				if (mpplaying) {
					mpplaying = false;
					ButPlayPlay.setBackgroundResource(R.drawable.play_icon);
					if (mp.isPlaying()) {
						try {
							mp.pause();
							mppause = true;
						} catch (Exception e) {
						}
					}
				} else {
					// The flag and pause icon are set before loading, so they stay set when
					// loading fails.
					mpplaying = true;
					ButPlayPlay.setBackgroundResource(R.drawable.pause_icon);
					if (booleanSayit) {
						try {
							String PATH_TO_FILE = root
									+ "/Hello_Audio_Indonesian/" + LessonId
									+ "-" + (position + 1) + ".mp3";
							mp.reset();
							mp.setDataSource(PATH_TO_FILE);
							mp.prepare();
							mp.start();
						} catch (Exception e) {
							Toast.makeText(RalroRia_Description.this,
									"Please Download Audio", Toast.LENGTH_LONG)
									.show();

							File file = new File(root
									+ "/Hello_Audio_Indonesian/" + LessonId
									+ "-" + (position + 1) + ".mp3");
							file.delete();
							ButDownload.setVisibility(View.VISIBLE);
							downloadButtonAnimation = AnimationUtils
									.loadAnimation(this, R.anim.wave_scale);
							ButDownload.startAnimation(downloadButtonAnimation);
						}
					} else {
						// Lesson-track mode plays the whole lesson file, LESSON_<LessonId>.mp3;
						// lesson 3 gives "LESSON_3.mp3".
						try {
							String PATH_TO_FILE = root
									+ "/Hello_Audio_Indonesian/LESSON_"
									+ LessonId + ".mp3";
							mp.reset();
							mp.setDataSource(PATH_TO_FILE);
							mp.prepare();
							mp.start();
							// run polls the player once a second on its own thread until the track
							// ends.
							new Thread(this).start();

						} catch (Exception e) {
							Toast.makeText(RalroRia_Description.this,
									"Please Download Audio", Toast.LENGTH_LONG)
									.show();

							File file = new File(root
									+ "/Hello_Audio_Indonesian/LESSON_"
									+ LessonId + ".mp3");
							file.delete();
							ButDownload.setVisibility(View.VISIBLE);
							downloadButtonAnimation = AnimationUtils
									.loadAnimation(this, R.anim.wave_scale);
							ButDownload.startAnimation(downloadButtonAnimation);
						}
					}
				}
			}

		} else if (v.getId() == R.id.playNext) {
			EdtText.setText("");
			// With size - 1 as the bound, position stops at the last sentence; for a list of 5 it
			// stays at 4.
			if (position < ShortSentencesIndonesian.size() - 1) {
				position++;
			}
			if (booleanSayit) {
				TxtRightText.setText("");
				TxtTranslate.setText("");
				String StrHtmlSantance = ShortSentencesIndonesian.get(position)
						.replaceAll("Anne", "Ann");
				this.booleanTranslate = true;
				TxtShowText.setText("");
				TxtTranslate.setText("");
				TxtShowText.setText(Html.fromHtml(StrHtmlSantance));
				this.ButShowText.setText(CommonStrings.arrayLanguage.get(4));
				try {
					String PATH_TO_FILE = root + "/Hello_Audio_Indonesian/"
							+ LessonId + "-" + (position + 1) + ".mp3";
					mp.reset();
					mp.setDataSource(PATH_TO_FILE);
					mp.prepare();
					mp.start();
					mpplaying = true;
					ButPlayPlay.setBackgroundResource(R.drawable.pause_icon);
				} catch (Exception e) {
					Toast.makeText(RalroRia_Description.this,
							"Please Download Audio", Toast.LENGTH_LONG).show();
					File file = new File(root + "/Hello_Audio_Indonesian/"
							+ LessonId + "-" + (position + 1) + ".mp3");
					file.delete();
					ButDownload.setVisibility(View.VISIBLE);
					downloadButtonAnimation = AnimationUtils.loadAnimation(
							this, R.anim.wave_scale);
					ButDownload.startAnimation(downloadButtonAnimation);
				}
			} else {
				// Forward moves 1000 ms only if that stays before the end: at 58,500 of 60,000 ms
				// it jumps to 59,500, and at 59,200 it stays put.
				if (mp.isPlaying()) {
					try {
						if (mp.getCurrentPosition() + 1000 < mp.getDuration()) {
							mp.seekTo(mp.getCurrentPosition() + 1000);
						}
					} catch (Exception e) {
					}
				}
			}

		} else if (v.getId() == R.id.ButTranslateText) {
			TxtTranslate.setText("");
			// Uses the same position as the sentence, so ShortSentencesOtherLanguage must be at
			// least as long as ShortSentencesIndonesian.
			TxtTranslate.setText(ShortSentencesOtherLanguage.get(position));
		} else if (v.getId() == R.id.ButShowText) {
			// Hiding the sentence also clears the translation; showing it again redraws the
			// sentence at the current position.
			if (booleanTranslate) {
				booleanTranslate = false;
				TxtShowText.setText("");
				TxtTranslate.setText("");
				this.ButShowText.setText(CommonStrings.arrayLanguage.get(2));
			} else {
				booleanTranslate = true;
				TxtShowText.setText("");
				String StrHtmlSantance = ShortSentencesIndonesian.get(position)
						.replaceAll("Anne", "Ann");
				TxtShowText.setText(Html.fromHtml(StrHtmlSantance));
				this.ButShowText.setText(CommonStrings.arrayLanguage.get(4));
			}
		} else if (v.getId() == R.id.submit) {
			// Setting a new adapter redraws every row, and the rows now show the marks because
			// FlagSubmit is set.
			FlagSubmit = true;
			setListAdapter(new Practice_Adeptor(RalroRia_Description.this));
		} else if (v.getId() == R.id.SideButton1) {
			SetSideButtonBackGround(0);
			ButtonClickOne();
		} else if (v.getId() == R.id.SideButton2) {
			SetSideButtonBackGround(1);
			ButtonClickTwo();
		} else if (v.getId() == R.id.SideButton3) {
			SetSideButtonBackGround(2);
			ButtonClickThree();
		} else if (v.getId() == R.id.SideButton4) {
			SetSideButtonBackGround(3);
			ButtonClickFour();
		} else if (v.getId() == R.id.SideButton5) {
			SetSideButtonBackGround(4);
			ButtonClickFive();
		} else if (v.getId() == R.id.SideButton6) {
			SetSideButtonBackGround(5);
			ButtonClickSix();
		} else if (v.getId() == R.id.SideButton7) {
			SetSideButtonBackGround(6);
			// Side button 7 opens the info page and changes no panel, so the previous page's
			// panels stay as they were.
			CommonFunction.InfoWeb(RalroRia_Description.this);

		} else if (v.getId() == R.id.SideButton8) {
			SetSideButtonBackGround(7);
			ButtonClickEight();
		} else if (v.getId() == R.id.LessonButtonOne) {
			// Stores the chosen level tab in the shared CommonStrings.Selected_tab, then closes
			// this screen; the rest of the branch still runs after finish.
			CommonStrings.Selected_tab = 1;
			finish();
			this.BackGround
					.setBackgroundResource(R.drawable.lesson_background_1);
		} else if (v.getId() == R.id.LessonButtonTwo) {
			CommonStrings.Selected_tab = 2;
			finish();
			this.BackGround
					.setBackgroundResource(R.drawable.lesson_background_2);
		} else if (v.getId() == R.id.LessonButtonthree) {
			CommonStrings.Selected_tab = 3;
			finish();
			this.BackGround
					.setBackgroundResource(R.drawable.lesson_background_3);
		} else if (v.getId() == R.id.ButLesson) {
			finish();
		} else if (v.getId() == R.id.ButNotes) {
			// finish does not end this method, so the next screen is started after this one is
			// marked to close.
			finish();
			Intent intent = new Intent(RalroRia_Description.this,
					ObriVio.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButFlashCard) {
			finish();
			Intent intent = new Intent(RalroRia_Description.this,
					WelteVel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButaboutUs) {
			finish();
			Intent intent = new Intent(RalroRia_Description.this,
					Hello_About.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButContactUs) {
			// Contact does not close this screen, unlike most top-bar actions.
			new CommonFunction().Send_Mail(RalroRia_Description.this);
		} else if (v.getId() == R.id.ButSetting) {
			finish();
			Intent intent = new Intent(RalroRia_Description.this,
					SeldeRel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButHelp) {
			finish();
			Intent intent = new Intent(RalroRia_Description.this,
					RenriRo.class);
			startActivity(intent);
		} else if (v.getId() == R.id.Flagchina || v.getId() == R.id.FlagFre
				|| v.getId() == R.id.FlagGer || v.getId() == R.id.FlagIta
				|| v.getId() == R.id.FlagPor || v.getId() == R.id.FlagSpa
				|| v.getId() == R.id.HelloLogo) {
			// These flags and the logo open the info page without leaving the lesson.
			CommonFunction.InfoWeb(RalroRia_Description.this);
		} else if (v.getId() == R.id.ACTFLLogo) {
			CommonFunction.InfoWebactfl(RalroRia_Description.this);
		} else if (v.getId() == R.id.FlagEnglish) {
			// The English flag closes this screen and goes back to the launch screen.
			finish();
			Intent intent = new Intent(RalroRia_Description.this,
					HHLaunchScreen.class);
			startActivity(intent);

		} else if (v.getId() == R.id.ButShareApplication) {
			new CommonFunction().Shareapplication(RalroRia_Description.this);
		}

		else if (v.getId() == R.id.DownloadAudio) {
			// Hands off to DownloadAudio, which also hides the download button.
			DownloadAudio();
		}
		else if (v.getId() == R.id.EdtwriteText) {
			// Tapping the field collapses both images, freeing their height while the keyboard is
			// up. Done in the editor listener restores them.
			ImgDescriptionImage.getLayoutParams().height = 0;
			ImgDescriptionImage.requestLayout();
			ImgBackGround.getLayoutParams().height = 0;
			ImgBackGround.requestLayout();
		} 
		else if (v.getId() == R.id.imgFaceBook) {
			// Opens the Example screen on top of this one without closing it.
			Intent intent = new Intent(RalroRia_Description.this,
					  Example.class);
					startActivity(intent);
			
		} 
	}

	/****************** Download Audio **************************/
	public void DownloadAudio() {
		// Builds the file names to fetch for this lesson: the lesson track, then each sentence
		// file, then each word-list file, and passes them on with the label "LESSON <id>". For
		// lesson 3 with 4 sentences the list starts LESSON_3.mp3, 3-1.mp3 to 3-4.mp3.
		DownLoadAudio Obj = new DownLoadAudio();
		ArrayList<String> List = new ArrayList<String>();
		MainDatabase myDbHelper = new MainDatabase(RalroRia_Description.this);
		myDbHelper.openDB();
		SentanceList = myDbHelper.getSentanceList();
		WorldList = myDbHelper.getWorldListLesson(LessonId);
		int i = LessonId;
		List.add("LESSON_" + i + ".mp3");
		int j = 0;
		// SentanceList must hold at least LessonId entries; a LessonId of 0 reads index -1 and
		// throws.
		for (j = 0; j < SentanceList.get(i - 1); j++) {
			List.add(i + "-" + (j + 1) + ".mp3");
		}
		// Turns the names into a quoted comma list. ["WL 5 ", "WL 7"] gives "WL 5 ,WL 7", then
		// "'WL 5 ','WL 7", then "'WL 5','WL 7", and the final quote makes "'WL 5','WL 7'". Each
		// capital W gets a quote put before it, and an empty name list makes substring(0, -1)
		// throw.
		String WL_LIST = "";
		String WL = "";
		for (i = 0; i < WorldList.size(); i++) {
			WL_LIST += WorldList.get(i) + ",";
		}
		WL_LIST = WL_LIST.substring(0, WL_LIST.length() - 1);
		WL_LIST = WL_LIST.replaceAll("W", "'W");
		WL_LIST = WL_LIST.replaceAll(",", "',");
		WL_LIST = WL_LIST.replaceAll(" '", "'");
		WL_LIST = WL_LIST.replaceAll("  ", " ");
		WL_LIST += "'";

		for (int I = 0; I < CommonStrings.WLLISTSELECTED.length; I++) {
			// Any name in CommonStrings.WLLISTSELECTED that appears as a whole quoted item is
			// blanked. For example, "'WL 5','WL 7'" with "WL 5" listed becomes "'','WL 7'", and a
			// longer name such as 'WL 55' is left whole.
			if (!(WL_LIST.indexOf("'" + CommonStrings.WLLISTSELECTED[I] + "'") == -1)) {
				WL_LIST = WL_LIST.replace("'" + CommonStrings.WLLISTSELECTED[I] + "'", "''");
			}
		}
		// The second query takes the quoted list and returns alternating name and count entries.
		WorldList = myDbHelper.getWorldList(WL_LIST);
		myDbHelper.CloseDB();
		// Even indices hold a name and odd ones its file count. The name "WL 5" with count 3 adds
		// WL_5_1.mp3, WL_5_2.mp3 and WL_5_3.mp3; a count of 0 adds nothing, and a count that is
		// not a number makes parseInt throw.
		for (i = 0; i < WorldList.size(); i++) {
			if (i % 2 == 0) {
				WL = WorldList.get(i);
			} else {
				for (j = 1; j <= Integer.parseInt(WorldList.get(i)); j++) {
					WL = WL.replaceAll(" ", "_");
					List.add(WL + "_" + j + ".mp3");
				}
			}
		}
		Obj.DownloadAudio("LESSON " + LessonId,
				RalroRia_Description.this, List);
		// The button is hidden once the list has been handed to the downloader.
		ButDownload.setVisibility(View.INVISIBLE);
	}

	/**
	 * Quiz rows for ListActivity. The count is fixed at 5 whatever the list sizes are, so
	 * PracticeQuestion needs 5 entries and PracticeSolution 40.
	 */
	public class Practice_Adeptor extends BaseAdapter {
		Context mContext;
		private LayoutInflater mInflater;

		public Practice_Adeptor(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return 5;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder = new ViewHolder();
			// A fresh row is inflated on each call and convertView is ignored, so selection state
			// lives only in YourAnswer, never in reused views.
			convertView = mInflater.inflate(R.layout.practice_layout, null);
			holder.txtQuestion = (TextView) convertView
					.findViewById(R.id.txtQuestion);
			holder.rbtOption1 = (Button) convertView
					.findViewById(R.id.option1);
			holder.rbtOption2 = (Button) convertView
					.findViewById(R.id.option2);
			holder.rbtOption3 = (Button) convertView
					.findViewById(R.id.option3);
			holder.rbtOption4 = (Button) convertView
					.findViewById(R.id.option4);
			holder.txtOption1 = (TextView) convertView
					.findViewById(R.id.txtoption1);
			holder.txtOption2 = (TextView) convertView
					.findViewById(R.id.txtoption2);
			holder.txtOption3 = (TextView) convertView
					.findViewById(R.id.txtoption3);
			holder.txtOption4 = (TextView) convertView
					.findViewById(R.id.txtoption4);
			holder.txtQuestion.setText("Q" + (position + 1) + "  "
					+ PracticeQuestion.get(position));
			// Option texts are at offsets 0, 2, 4 and 6 of the row's block of eight; row 2 reads
			// indices 16, 18, 20 and 22.
			holder.txtOption1.setText("  "
					+ PracticeSolution.get((position * 8) + 0));
			holder.txtOption2.setText("  "
					+ PracticeSolution.get((position * 8) + 2));
			holder.txtOption3.setText("  "
					+ PracticeSolution.get((position * 8) + 4));
			holder.txtOption4.setText("  "
					+ PracticeSolution.get((position * 8) + 6));
			// Each option records 1 to 4 for this row and highlights itself alone; position is
			// captured by the listener, so it always writes its own row's slot.
			holder.rbtOption1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					YourAnswer[position] = 1;
					holder.rbtOption1
							.setBackgroundResource(R.drawable.checkboxselected);
					holder.rbtOption2
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption3
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption4
							.setBackgroundResource(R.drawable.checkbox);
				}
			});
			holder.rbtOption2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					YourAnswer[position] = 2;
					holder.rbtOption1
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption2
							.setBackgroundResource(R.drawable.checkboxselected);
					holder.rbtOption3
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption4
							.setBackgroundResource(R.drawable.checkbox);
				}
			});
			holder.rbtOption3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					YourAnswer[position] = 3;
					holder.rbtOption1
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption2
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption3
							.setBackgroundResource(R.drawable.checkboxselected);
					holder.rbtOption4
							.setBackgroundResource(R.drawable.checkbox);
				}
			});
			holder.rbtOption4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					YourAnswer[position] = 4;
					holder.rbtOption1
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption2
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption3
							.setBackgroundResource(R.drawable.checkbox);
					holder.rbtOption4
							.setBackgroundResource(R.drawable.checkboxselected);
				}
			});
			// Restores the highlight from YourAnswer when a row is redrawn, for example after
			// scrolling or a new adapter.
			if (YourAnswer[position] == 1) {
				holder.rbtOption1
						.setBackgroundResource(R.drawable.checkboxselected);
			} else if (YourAnswer[position] == 2) {
				holder.rbtOption2
						.setBackgroundResource(R.drawable.checkboxselected);
			} else if (YourAnswer[position] == 3) {
				holder.rbtOption3
						.setBackgroundResource(R.drawable.checkboxselected);
			} else if (YourAnswer[position] == 4) {
				holder.rbtOption4
						.setBackgroundResource(R.drawable.checkboxselected);
			}
			// After submit, the picked option turns red first. Then the first option whose marker
			// lacks "IC" turns green, which overwrites the red if the pick was right; with no such
			// marker, no option turns green.
			if (FlagSubmit) {
				if (YourAnswer[position] == 1) {
					holder.rbtOption1.setBackgroundResource(R.drawable.wrong);
					holder.txtOption1.setTextColor(Color.RED);
				} else if (YourAnswer[position] == 2) {
					holder.rbtOption2.setBackgroundResource(R.drawable.wrong);
					holder.txtOption2.setTextColor(Color.RED);
				} else if (YourAnswer[position] == 3) {
					holder.rbtOption3.setBackgroundResource(R.drawable.wrong);
					holder.txtOption3.setTextColor(Color.RED);
				} else if (YourAnswer[position] == 4) {
					holder.rbtOption4.setBackgroundResource(R.drawable.wrong);
					holder.txtOption4.setTextColor(Color.RED);
				}
				if (PracticeSolution.get((position * 8) + 1).indexOf("IC") == -1) {
					holder.rbtOption1.setBackgroundResource(R.drawable.right);
					holder.txtOption1.setTextColor(Color.GREEN);
				} else if (PracticeSolution.get((position * 8) + 3).indexOf(
						"IC") == -1) {
					holder.rbtOption2.setBackgroundResource(R.drawable.right);
					holder.txtOption2.setTextColor(Color.GREEN);
				} else if (PracticeSolution.get((position * 8) + 5).indexOf(
						"IC") == -1) {
					holder.rbtOption3.setBackgroundResource(R.drawable.right);
					holder.txtOption3.setTextColor(Color.GREEN);
				} else if (PracticeSolution.get((position * 8) + 7).indexOf(
						"IC") == -1) {
					holder.rbtOption4.setBackgroundResource(R.drawable.right);
					holder.txtOption4.setTextColor(Color.GREEN);
				}
			}
			return convertView;
		}

	}

	/**
	 * Holds one row's question, four option buttons and four option texts; getView makes a new one
	 * for each row it builds.
	 */
	static class ViewHolder {
		public TextView txtQuestion;
		public Button rbtOption1;
		public Button rbtOption2;
		public Button rbtOption3;
		public Button rbtOption4;
		public TextView txtOption1;
		public TextView txtOption2;
		public TextView txtOption3;
		public TextView txtOption4;
	}

	/**
	 * Reads the track length once, then sleeps a second at a time and rereads the position until
	 * it reaches that length. Any exception, such as one from a player released meanwhile, ends
	 * the loop. It changes no field.
	 */
	public void run() {
		int CurrentPosition = 0;
		int total = mp.getDuration();
		while (mp != null && CurrentPosition < total) {
			try {
				Thread.sleep(1000);
				CurrentPosition = mp.getCurrentPosition();
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				return;
			}
		}
	}

	/**
	 * Set on the vocabulary WebView in ButtonClickSix, so alerts from that page reach showDialog.
	 */
	final class MyWebChromeClient extends WebChromeClient {

		/**
		 * Routes alert() messages to showDialog and confirms the alert, so the page's script goes on.
		 * Returning true tells the WebView the alert was handled, so it shows no dialog of its own.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			showDialog(message);
			result.confirm();
			return true;
		}
	}

	/**
	 * Exposed to the page as "demo" through addJavascriptInterface in ButtonClickSix. Links call
	 * clickOnAndroid with their payload.
	 */
	final class DemoJavaScriptInterface {

		DemoJavaScriptInterface() {
		}

		/**
		 * The payload is handed to showDialog, which opens the word list; the task posted to
		 * mHandler afterwards does nothing.
		 */
		public void clickOnAndroid(final String Message) {
			showDialog(Message);
			mHandler.post(new Runnable() {
				public void run() {
				}
			});
		}
	}

	/**
	 * Keeps only ASCII letters, so spaces, digits, punctuation and accented letters are all
	 * dropped: "Apa kabar, Ann?" becomes "ApakabarAnn".
	 */
	public String stripPunctuation(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			if ((s.charAt(i) >= 'A' && s.charAt(i) <= 'Z')
					|| (s.charAt(i) >= 'a' && s.charAt(i) <= 'z'))
				sb.append(s.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Returning false lets every key event go on to default handling, so the Done action still
	 * reaches the editor action listener.
	 */
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}

}
