/*
 * Shows the lessons screen: a grid of ten lessons for the chosen level, three level buttons, a
 * shared bottom bar and an audio download button, and gates each lesson behind in-app billing.
 * Ownership lives in the "lessonPurchased" preference as ";"-ended item ids, parsed into
 * purchasedLesson; "lesson_all" or "OldUser" unlocks everything and swaps the body to the
 * after-buy layout. Purchase callbacks and a background sweep of the purchase database both write
 * that preference, then post unlockItem to the UI thread, which rebuilds the body and grid from
 * it. While anything is still locked, a worker thread fetches prices and hands them to
 * updateHandler to relabel the buy buttons.
 */
package com.RalroRia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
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
import com.SeldeRel.SeldeRel;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RalroRia extends Activity implements OnClickListener,
		Runnable {
	/**
	 * Passed as the developer payload with every purchase request.
	 */
	private String mPayloadContents = null;
	private static final String TAG = "In App Purchase";
	private Handler mHandler;
	private SharedPreferences mPrefs = null;
	/**
	 * Raw "lessonPurchased" preference, each id ending in ";", e.g. "lesson_1;lesson_4;".
	 */
	private String purchased = "";
	/**
	 * Parsed item ids read by the grid, callDetailView and the layout choice; the stored default
	 * gives lesson 1 to everyone.
	 */
	private ArrayList<String> purchasedLesson = new ArrayList<String>();
	private Context m_context = null;
	/**
	 * Prices shown until updateHandler replaces them with the server's values; Price_Off is
	 * displayed followed by "%\nOff".
	 */
	private String Price_one_lesson = "1.99";
	private String Price_all_lesson = "14.99";
	private String Price_Off = "75%";

	private Button butDiscount = null;
	private Button butPrice = null;

	/**
	 * Carries the server's raw reply from run, on its worker thread, to updateHandler on the UI
	 * thread; set to "Error" when the request throws.
	 */
	private String JsonResponse = "";
	private RelativeLayout RelBuy = null;
	private GridView gridLessons = null;
	private Button ButtonOne = null;
	private Button ButtonTwo = null;
	private Button ButtonThree = null;
	private ImageView BackGround = null;
	/**
	 * Number of the first lesson in the current level: 1, 11 or 21. The grid adds a cell position
	 * to it, and DownloadAudio walks ten lessons from it.
	 */
	private int Counting = 1;
	private String[] strLevel = { "Low", "Mid", "High" };
	private ArrayList<String> LessonList = new ArrayList<String>();
	private String[] Level_Button = { "Level 1", "Level 2", "Level 3" };
	/**
	 * Drawable id of the lesson last bound or tapped; callDetailView passes it on, so the tap
	 * handler resolves it again right before that call.
	 */
	private int ResID = 0;
	/**
	 * Lesson number of the last tapped cell; callDetailView uses it for both the ownership check
	 * and the item id it buys, "lesson_" plus this number.
	 */
	private int LessonId = 0;
	private Button ButDownload = null;
	/**
	 * Sentence audio count per lesson, index 0 being lesson 1; filled by DownloadAudio.
	 */
	private ArrayList<Integer> SentanceList = new ArrayList<Integer>();
	/**
	 * Word and count entries for the current level; filled by DownloadAudio.
	 */
	private ArrayList<String> WorldList = new ArrayList<String>();
	Typeface font = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lesson_layout);
		m_context = this;

		// Getting the Preferences
		mPrefs = getSharedPreferences("preferences", MODE_PRIVATE);
		// The default marks lesson 1 as owned when nothing has been stored yet.
		purchased = mPrefs.getString("lessonPurchased", "lesson_1;");
		JsonResponse = mPrefs.getString("jsonResponse",
			"{\"CompleteCourse\":\"14.99\",\"Lesson\":\"1.99\",\"Discount\":\"75\"}");
		if (purchased.equals("lesson_1")) {
			SharedPreferences.Editor ed = mPrefs.edit();
			ed.putString("lessonPurchased", "lesson_1");
			ed.commit();
		}
		// Java's split drops the trailing empty item, so "lesson_1;lesson_3;" yields just the two
		// ids.
		String[] purchasedArray = purchased.split(";");
		for (int i = 0; i < purchasedArray.length; i++) {
			purchasedLesson.add(purchasedArray[i]);
		}

		// Getting the signature for our application
		try {
			getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES).signatures[0].hashCode();
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		}

		// Created on the UI thread, so work posted to it, such as unlockItem, runs there.
		mHandler = new Handler();
		mHelloPurchaseObserver = new HelloPurchaseObserver(mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		mPurchaseDatabase = new PurchaseDatabase(this);
		// Cursor over the billing database's owned items; requeried after each purchase state
		// change.
		mOwnedItemsCursor = mPurchaseDatabase.queryAllPurchasedItems();
		startManagingCursor(mOwnedItemsCursor);
		ResponseHandler.register(mHelloPurchaseObserver);
		ResponseHandler.register(mHelloPurchaseObserver);

		/*
		 * Binding the common Objects of the common constants with the
		 * application
		 */
		CommonButton.ButLesson = (Button) this.findViewById(R.id.ButLesson);
		CommonButton.ButNotes = (Button) this.findViewById(R.id.ButNotes);
		CommonButton.ButFlashCards = (Button) this
				.findViewById(R.id.ButFlashCard);
		CommonButton.ButAbout = (Button) this.findViewById(R.id.ButaboutUs);
		CommonButton.ButContactUs = (Button) this
				.findViewById(R.id.ButContactUs);
		CommonButton.ButSetting = (Button) this.findViewById(R.id.ButSetting);
		CommonButton.ButHelp = (Button) this.findViewById(R.id.ButHelp);
		CommonButton.FlagButChi = (Button) this.findViewById(R.id.Flagchina);
		CommonButton.FlagButEng = (Button) this.findViewById(R.id.FlagEnglish);
		CommonButton.FlagButFre = (Button) this.findViewById(R.id.FlagFre);
		CommonButton.FlagButGer = (Button) this.findViewById(R.id.FlagGer);
		CommonButton.FlagButIta = (Button) this.findViewById(R.id.FlagIta);
		CommonButton.FlagButPor = (Button) this.findViewById(R.id.FlagPor);
		CommonButton.FlagButSpa = (Button) this.findViewById(R.id.FlagSpa);
		CommonButton.ImgActflLogo = (ImageView) this
				.findViewById(R.id.ACTFLLogo);
		CommonButton.ImgHelloLogo = (ImageView) this
				.findViewById(R.id.HelloLogo);
		CommonButton.butShareApp = (Button) this
				.findViewById(R.id.ButShareApplication);
		CommonButton.TxtHeading = (TextView) this
				.findViewById(R.id.TxtMainHeading);
		CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(0));

		/* Setting Listeners to the buttons and images */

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

		// after_buy when everything is unlocked, otherwise before_buy, which holds the buy-all
		// panel.
		int i = (purchasedLesson.contains("lesson_all") || purchasedLesson
				.contains("OldUser")) ? R.layout.after_buy : R.layout.before_buy;

		// Replaces the BodyPart placeholder with the chosen layout at the same index in its
		// parent, so the views looked up below come from the inflated layout.
		View C = (View) findViewById(R.id.BodyPart);
		ViewGroup parent = (ViewGroup) C.getParent();
		int index = parent.indexOfChild(C);
		parent.removeView(C);
		C = getLayoutInflater().inflate(i, parent, false);
		parent.addView(C, index);

		// The buy-all panel and the price fetch exist only while the full course isn't owned; the
		// thread runs this class's run method.
		if (!purchasedLesson.contains("lesson_all")
				&& !purchasedLesson.contains("OldUser")) {
			RelBuy = (RelativeLayout) findViewById(R.id.RelBuyAllLesson);
			butDiscount = (Button) findViewById(R.id.ButDiscount);
			butPrice = (Button) findViewById(R.id.ButPriceAll);
			RelBuy.setOnClickListener(this);
			Thread t = new Thread(this);
			t.start();
		}

		/* Setting button to download audio files */
		ButDownload = (Button) this.findViewById(R.id.DownloadAudio);
		ButDownload.setOnClickListener(this);

		ButtonOne = (Button) this.findViewById(R.id.LessonButtonOne);
		ButtonTwo = (Button) this.findViewById(R.id.LessonButtonTwo);
		ButtonThree = (Button) this.findViewById(R.id.LessonButtonthree);
		BackGround = (ImageView) this.findViewById(R.id.imgLessonImage);

		ButtonOne.setOnClickListener(this);
		ButtonTwo.setOnClickListener(this);
		ButtonThree.setOnClickListener(this);

		ButDownload.setText(CommonStrings.arrayNotes.get(5));
		CommonFunction CmnFun = new CommonFunction();
		CmnFun.ChangeCommonName();

		gridLessons = (GridView) findViewById(R.id.GridView01);
		gridLessons.setAdapter(new ImageAdapter(this));

		// The grid cells read font when they are bound, and SetLevelButton applies it to the level
		// buttons.
		font = Typeface.createFromAsset(getAssets(), "ARIAL.TTF");
		// Loads the first level's titles so the grid has names before SetLevelButton replays the
		// saved level.
		GettingLessonList(strLevel[0]);
		SetLevelButton();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Labels and level are reapplied from the shared CommonStrings values each time the
		// activity comes back.
		SetLevelButton();
	}

	/**
	 * Labels and styles the three level buttons from Level_Button, which GettingLessonList fills,
	 * then replays a click on the level stored in CommonStrings.Selected_tab. The click goes
	 * through a throwaway View given that level button's id. For any value other than 1, 2 or 3
	 * the view keeps View.NO_ID, onClick matches no branch, and the current level stays.
	 */
	private void SetLevelButton() {

		ButtonOne.setText(Level_Button[0]);
		ButtonTwo.setText(Level_Button[1]);
		ButtonThree.setText(Level_Button[2]);

		ButtonOne.setTextSize(CommonStrings.font + 12);
		ButtonTwo.setTextSize(CommonStrings.font + 12);
		ButtonThree.setTextSize(CommonStrings.font + 12);

		ButtonOne.setTypeface(font);
		ButtonTwo.setTypeface(font);
		ButtonThree.setTypeface(font);

		// //// Calling event button on Basis of Selection of button
		View v = new View(this);
		if (CommonStrings.Selected_tab == 1) {
			v.setId(R.id.LessonButtonOne);
		} else if (CommonStrings.Selected_tab == 2) {
			v.setId(R.id.LessonButtonTwo);
		} else if (CommonStrings.Selected_tab == 3) {
			v.setId(R.id.LessonButtonthree);
		}
		onClick(v);
	}

	/**
	 * Picks a language from the CommonStrings flags, sets the matching level labels and loads that
	 * language's titles for the given level into LessonList. English and Chinese exclude each
	 * other, but the later checks are separate ifs, so the last set flag wins: flagFre and flagSpa
	 * together give Spanish. With no flag set, Language stays empty and the labels keep their
	 * previous values.
	 */
	public void GettingLessonList(String Level) {
		String Language = "";
		if (CommonStrings.flagEng) {
			Language = "English";
			Level_Button[0] = "Level 1";
			Level_Button[1] = "Level 2";
			Level_Button[2] = "Level 3";
		} else if (CommonStrings.flagChi) {
			Language = "Chinese";
			Level_Button[0] = "第1阶段";
			Level_Button[1] = "第2阶段";
			Level_Button[2] = "第3阶段";
		}

		if (CommonStrings.flagFre) {
			Language = "French";
			Level_Button[0] = "Niveau 1";
			Level_Button[1] = "Niveau 2";
			Level_Button[2] = "Niveau 3";
		}

		if (CommonStrings.flagGer) {
			Language = "German";
			Level_Button[0] = "Niveau 1";
			Level_Button[1] = "Niveau 2";
			Level_Button[2] = "Niveau 3";
		}

		if (CommonStrings.flagIta) {
			Language = "Italian";
			Level_Button[0] = "Livello 1";
			Level_Button[1] = "Livello 2";
			Level_Button[2] = "Livello 3";
		}
		if (CommonStrings.flagPor) {
			Language = "Portuguese";
			Level_Button[0] = "Nível 1";
			Level_Button[1] = "Nível 2";
			Level_Button[2] = "Nível 3";
		}

		if (CommonStrings.flagSpa) {
			Language = "Spanish";
			Level_Button[0] = "Nivel 1";
			Level_Button[1] = "Nivel 2";
			Level_Button[2] = "Nivel 3";
		}

		if (CommonStrings.flagDut) {
			Language = "Dutch";
			Level_Button[0] = "Niveau 1";
			Level_Button[1] = "Niveau 2";
			Level_Button[2] = "Niveau 3";
		}

		// The database is opened and closed around this one query; the grid reads LessonList by
		// position, so it needs ten titles.
		MainDatabase myDbHelper = new MainDatabase(this);
		myDbHelper.openDB();
		LessonList = myDbHelper.getLesson(Language, Level);
		myDbHelper.CloseDB();
	}

	/**
	 * Opens the description screen for an owned lesson; otherwise it starts a purchase of
	 * "lesson_" plus LessonId. position indexes LessonList for the heading, while LessonId and
	 * ResID must already be set by the cell's tap handler. Unlocking after a purchase comes back
	 * through HelloPurchaseObserver, not through this method.
	 */
	void callDetailView(int position) {
		if ((purchasedLesson.contains("lesson_" + LessonId))
				|| (purchasedLesson.contains("lesson_all"))
				|| (purchasedLesson.contains("OldUser"))) {
			Intent intent = new Intent(this, RalroRia_Description.class);
			intent.putExtra("Heading", LessonList.get(position));
			intent.putExtra("ImageId", ResID);
			intent.putExtra("LessonId", LessonId);
			startActivity(intent);
		} else {
			if (mBillingService.checkBillingSupported()) {
				mBillingService.requestPurchase("lesson_" + LessonId,
						mPayloadContents);
			} else {
				Toast.makeText(m_context, "Try later.", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	/* Downloading the audio files for the selected level */
	public void DownloadAudio() {
		// Builds the audio file names for the ten lessons of the current level and hands them to
		// DownLoadAudio with that level's label.
		DownLoadAudio Obj = new DownLoadAudio();
		ArrayList<String> List = new ArrayList<String>();
		MainDatabase myDbHelper = new MainDatabase(this);
		myDbHelper.openDB();
		int i, j;
		SentanceList = myDbHelper.getSentanceList();

		// Counting picks the level's word list: 1, 11 and 21 map to levels 1, 2 and 3.
		if (Counting == 1) {
			WorldList = myDbHelper.getWorldList(1);
		}
		if (Counting == 11) {
			WorldList = myDbHelper.getWorldList(2);
		}

		if (Counting == 21) {
			WorldList = myDbHelper.getWorldList(3);
		}

		myDbHelper.CloseDB();

		// For Counting 11 this covers lessons 11 to 20; if index 10 of SentanceList holds 3, it
		// adds LESSON_11.mp3, 11-1.mp3, 11-2.mp3 and 11-3.mp3.
		for (i = Counting; i <= Counting + 9; i++) {
			List.add("LESSON_" + i + ".mp3");

			for (j = 0; j < SentanceList.get(i - 1); j++) {
				List.add(i + "-" + (j + 1) + ".mp3");
			}
		}

		String WL = "";

		// WorldList alternates between a word and the number of its audio files
		for (i = 0; i < WorldList.size(); i++) {

			// E.g. "good morning" followed by "2" adds good_morning_1.mp3 and good_morning_2.mp3,
			// with spaces turned into underscores.
			if (i % 2 == 0) {
				WL = WorldList.get(i);
			} else {
				for (j = 1; j <= Integer.parseInt(WorldList.get(i)); j++) {
					WL = WL.replaceAll(" ", "_");
					List.add(WL + "_" + j + ".mp3");
				}
			}
		}

		// Any Counting other than 1, 11 or 21 sends nothing.
		if (Counting == 1) {
			Obj.DownloadAudio("Level 1", this, List);
		}
		if (Counting == 11) {
			Obj.DownloadAudio("Level 2", this, List);
		}

		if (Counting == 21) {
			Obj.DownloadAudio("Level 3", this, List);
		}
	}

	/**
	 * Single dispatcher keyed on view id for every button and image here, and for the replayed
	 * level click from SetLevelButton.
	 */
	public void onClick(View v) {
		// Requests the "lesson_all" item when billing is supported; the result arrives through
		// HelloPurchaseObserver.
		if (v.getId() == R.id.RelBuyAllLesson) {
			if (mBillingService.checkBillingSupported()) {
				mBillingService.requestPurchase("lesson_all", mPayloadContents);
			} else {
				Toast.makeText(m_context, "Try later.", Toast.LENGTH_LONG)
						.show();
			}
		}

		else if (v.getId() == R.id.DownloadAudio) {
			DownloadAudio();
		}

		else if (v.getId() == R.id.LessonButtonOne) {
			// Each level button sets the background, the first lesson number and the titles, then
			// attaches a new adapter so every cell rebinds; Selected_tab records the level for
			// SetLevelButton.
			BackGround.setBackgroundResource(R.drawable.lesson_background_1);
			Counting = 1;
			GettingLessonList(strLevel[0]);
			gridLessons.setAdapter(new ImageAdapter(this));
			CommonStrings.Selected_tab = 1;
		}

		else if (v.getId() == R.id.LessonButtonTwo) {
			BackGround.setBackgroundResource(R.drawable.lesson_background_2);
			Counting = 11;
			GettingLessonList(strLevel[1]);
			gridLessons.setAdapter(new ImageAdapter(this));
			CommonStrings.Selected_tab = 2;
		}

		else if (v.getId() == R.id.LessonButtonthree) {
			BackGround.setBackgroundResource(R.drawable.lesson_background_3);
			Counting = 21;
			GettingLessonList(strLevel[2]);
			gridLessons.setAdapter(new ImageAdapter(this));
			CommonStrings.Selected_tab = 3;
		}

		else if (v.getId() == R.id.ButLesson) {
			// Bottom-bar buttons finish this screen before starting the next, so it isn't left
			// behind the one it opens; this button restarts the same activity, rebuilt from
			// scratch.
			this.finish();
			Intent intent = new Intent(this, RalroRia.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.ButNotes) {
			this.finish();
			Intent intent = new Intent(this, ObriVio.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.ButFlashCard) {
			this.finish();
			Intent intent = new Intent(this, WelteVel.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.ButaboutUs) {
			this.finish();
			Intent intent = new Intent(this, Hello_About.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.ButContactUs) {
			CommonFunction MailObj = new CommonFunction();
			MailObj.Send_Mail(this);
		}

		else if (v.getId() == R.id.ButSetting) {
			this.finish();
			Intent intent = new Intent(this, SeldeRel.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.ButHelp) {
			this.finish();
			Intent intent = new Intent(this, RenriRo.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.Flagchina || v.getId() == R.id.FlagFre
				|| v.getId() == R.id.FlagGer || v.getId() == R.id.FlagIta
				|| v.getId() == R.id.FlagPor || v.getId() == R.id.FlagSpa
				|| v.getId() == R.id.HelloLogo) {
			CommonFunction.InfoWeb(this);
		}

		else if (v.getId() == R.id.ACTFLLogo) {
			CommonFunction.InfoWebactfl(this);
		}

		else if (v.getId() == R.id.FlagEnglish) {
			this.finish();
			Intent intent = new Intent(this, HHLaunchScreen.class);
			startActivity(intent);
		}

		else if (v.getId() == R.id.ButShareApplication) {
			CommonFunction Obj = new CommonFunction();
			Obj.Shareapplication(this);
		}
	}

	/**
	 * Returns a task, posted to mHandler after any ownership change, that re-reads
	 * "lessonPurchased" and rebuilds the body the same way onCreate does. It swaps in after_buy or
	 * before_buy, then finds and rewires every view again. It resets the lesson list to level 1
	 * and lets SetLevelButton replay the saved level. It has to run on the UI thread because it
	 * replaces views.
	 */
	private Runnable unlockItem() {
		return new Runnable() {
			public void run() {
				purchased = mPrefs.getString("lessonPurchased", "lesson_1;");
				String[] purchasedArray = purchased.split(";");
				for (int i = 0; i < purchasedArray.length; i++) {
					purchasedLesson.add(purchasedArray[i]);
				}

				int i = (purchasedLesson.contains("lesson_all") || purchasedLesson
						.contains("OldUser")) ? R.layout.after_buy
						: R.layout.before_buy;

				View C = (View) findViewById(R.id.BodyPart);
				ViewGroup parent = (ViewGroup) C.getParent();
				int index = parent.indexOfChild(C);
				parent.removeView(C);
				C = getLayoutInflater().inflate(i, parent, false);
				parent.addView(C, index);

				if (!purchasedLesson.contains("lesson_all")
						&& !purchasedLesson.contains("OldUser")) {
					RelBuy = (RelativeLayout) findViewById(R.id.RelBuyAllLesson);
					butDiscount = (Button) findViewById(R.id.ButDiscount);
					butPrice = (Button) findViewById(R.id.ButPriceAll);
					RelBuy.setOnClickListener(RalroRia.this);
				}

				/* Setting button to download audio files */
				ButDownload = (Button) findViewById(R.id.DownloadAudio);
				ButDownload.setOnClickListener(RalroRia.this);

				ButtonOne = (Button) findViewById(R.id.LessonButtonOne);
				ButtonTwo = (Button) findViewById(R.id.LessonButtonTwo);
				ButtonThree = (Button) findViewById(R.id.LessonButtonthree);
				BackGround = (ImageView) findViewById(R.id.imgLessonImage);

				ButtonOne.setOnClickListener(RalroRia.this);
				ButtonTwo.setOnClickListener(RalroRia.this);
				ButtonThree.setOnClickListener(RalroRia.this);

				ButDownload.setText(CommonStrings.arrayNotes.get(5));
				CommonFunction CmnFun = new CommonFunction();
				CmnFun.ChangeCommonName();

				gridLessons = (GridView) findViewById(R.id.GridView01);
				gridLessons.setAdapter(new ImageAdapter(RalroRia.this));

				GettingLessonList(strLevel[0]);
				SetLevelButton();

				font = Typeface.createFromAsset(getAssets(), "ARIAL.TTF");
			}
		};
	}

	/**
	 * Grid adapter for the ten lessons of the current level. Cells carry no item or id, and
	 * everything they show comes from the activity's fields at bind time, so a new adapter is set
	 * whenever those fields change.
	 */
	public class ImageAdapter extends BaseAdapter {
		public static final int ACTIVITY_CREATE = 10;
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			// Always ten cells, one per lesson of a level.
			return 10;
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			// A new cell is always inflated: a recycled one would keep the last lesson's text,
			// image, lock and click.
			{
				LayoutInflater li = getLayoutInflater();
				v = li.inflate(R.layout.lesson_row_layout, null);
				ImageView imgLessonImage = (ImageView) v
						.findViewById(R.id.imgLessonImage);
				ImageView imgLessonImageBack = (ImageView) v
						.findViewById(R.id.imgBackGround);
				TextView TxtLesson = (TextView) v
						.findViewById(R.id.txtLessonText);
				Button butPrice = (Button) v.findViewById(R.id.butPrice);

				// Lesson number of this cell: position 3 in level 2 (Counting 11) is lesson 14.
				final int i = position + Counting;

				TxtLesson.setText(LessonList.get(position));
				TxtLesson.setTextSize(CommonStrings.font + 7);
				TxtLesson.setTypeface(font);

				butPrice.setText(" $" + Price_one_lesson);

				try {
					// Looks up drawable "lesson" plus the lesson number in the com.ZenroDor
					// package; getIdentifier returns 0 when no such drawable exists.
					ResID = getResources().getIdentifier("lesson" + i,
							"drawable", "com.ZenroDor");
					imgLessonImage.setImageResource(ResID);
				} catch (Exception e) {
					Log.d("Error is there -------------------->", "lesson_"
							+ i + " ------------->" + e);
				}

				// Owned lessons hide the price button; locked ones keep it and have both images
				// dimmed.
				if (purchasedLesson.contains("lesson_" + i)
						|| purchasedLesson.contains("lesson_all")
						|| purchasedLesson.contains("OldUser")) {
					butPrice.setVisibility(android.view.View.INVISIBLE);
				}

				else {
					imgLessonImageBack.setAlpha(40);
					imgLessonImage.setAlpha(80);
				}

				// Captured so that the tap handler uses this cell's position and lesson number
				// rather than whatever the shared fields hold at tap time.
				final int positionFinal = position;
				imgLessonImageBack.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
						// LessonId and ResID are shared fields, so they are set from this cell
						// right before callDetailView reads them.
						LessonId = i;
						ResID = getResources().getIdentifier("lesson" + i,
								"drawable", "com.ZenroDor");
						callDetailView(positionFinal);
					}
				});
			}

			return v;
		}
	}

	/**
	 * Runs on the worker thread started in onCreate and posts to the price service. Only a
	 * successful read signals updateHandler; any exception just leaves "Error" in JsonResponse.
	 */
	public void run() {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"http://www.prices.example/dev/soap/android/WebServiceConv.php?method=GetConvPrices");
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			JsonResponse = EntityUtils.toString(httpEntity);
			updateHandler.sendEmptyMessage(0);
		} catch (Exception ex) {
			JsonResponse = "Error";
		}
	}

	/**
	 * Created while the activity is constructed on the UI thread, so handleMessage may touch
	 * views. If a key is missing, the JSONException is logged, fields read before it keep their
	 * new values, and the rest keep their old ones.
	 */
	private Handler updateHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				JSONObject json = new JSONObject(JsonResponse);
				Price_all_lesson = json.getString("CompleteCourse");
				Price_one_lesson = json.getString("Lesson");
				Price_Off = json.getString("Discount");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Only when all three prices are non-empty is the raw reply saved under
			// "jsonResponse", the buy-all buttons relabelled and the grid rebuilt so each cell
			// shows the new single-lesson price.
			if (!Price_all_lesson.equals("") && !Price_one_lesson.equals("")
					&& !Price_Off.equals("")) {
				SharedPreferences.Editor ed = mPrefs.edit();
				ed.putString("jsonResponse", JsonResponse);
				ed.commit();
				butDiscount.setText(Price_Off + "%\nOff");
				butPrice.setText("$" + Price_all_lesson);
				gridLessons.setAdapter(new ImageAdapter(RalroRia.this));
			}
		}
	};

	/**
	 * Receives billing results through ResponseHandler, where it is registered in onCreate and
	 * onStart and unregistered in onStop; its UI work is posted to mHandler.
	 */
	private class HelloPurchaseObserver extends PurchaseObserver {
		public HelloPurchaseObserver(Handler handler) {
			super(RalroRia.this, handler);
		}

		/**
		 * When billing is supported, restoreDatabase requests past transactions unless the restore
		 * flag is already stored.
		 */
		@Override
		public void onBillingSupported(boolean supported) {
			Log.i(TAG, "supported: " + supported);
			if (supported) {
				restoreDatabase();
			} else {
				Toast.makeText(m_context, "Service not supported",
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
				String itemId, int quantity, long purchaseTime,
				String developerPayload) {

			Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " "
					+ purchaseState);

			// A purchase appends the id and ";" unless the stored string already contains it:
			// "lesson_1;" plus lesson_5 gives "lesson_1;lesson_5;".
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				purchased = "";
				SharedPreferences.Editor ed = mPrefs.edit();
				purchased = mPrefs.getString("lessonPurchased", "lesson_1;");
				if (!purchased.contains(itemId)) {
					purchased = purchased + itemId + ";";
				}
				ed.putString("lessonPurchased", purchased);
				ed.commit();
			}

			// A refund or cancel removes "itemId;" from the stored string; any exception is
			// swallowed, and the preference is left uncommitted.
			if (purchaseState == Consts.PurchaseState.REFUNDED
					|| purchaseState == Consts.PurchaseState.CANCELED) {
				try {
					purchased = "";
					SharedPreferences.Editor ed = mPrefs.edit();
					purchased = mPrefs.getString("lessonPurchased", "lesson_1;");
					purchased = purchased.replaceAll(itemId + ";", "");
					ed.putString("lessonPurchased", purchased);
					ed.commit();

				} catch (Exception e) {
				}

			}

			// Both paths end by refreshing the owned cursor and posting unlockItem, so the layout
			// and grid follow the new preference.
			mOwnedItemsCursor.requery();
			mHandler.post(unlockItem());
		}

		/**
		 * Only logs; ownership changes arrive through onPurchaseStateChange.
		 */
		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			Log.d(TAG, request.mProductId + ": " + responseCode);

			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.i(TAG, "purchase was successfully sent to server");
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				Log.i(TAG, "user canceled purchase");
			} else {
				Log.i(TAG, "purchase failed");
			}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			// On success the flag goes to getPreferences, the activity's own file rather than the
			// "preferences" file holding purchases; restoreDatabase reads the same flag.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.d(TAG, "completed RestoreTransactions request");
				// Update the shared preferences so that we don't perform
				// a RestoreTransactions again.
				SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(DB_INITIALIZED, true);
				edit.commit();
			} else {
				Log.d(TAG, "RestoreTransactions error: " + responseCode);
			}
		}
	}

	private static final String DB_INITIALIZED = "db_initialized";
	private BillingService mBillingService;
	private PurchaseDatabase mPurchaseDatabase;
	private HelloPurchaseObserver mHelloPurchaseObserver;
	private Cursor mOwnedItemsCursor;

	/**
	 * Requests a restore of past transactions until a successful restore has stored
	 * DB_INITIALIZED.
	 */
	private void restoreDatabase() {
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);

		boolean initialized = prefs.getBoolean(DB_INITIALIZED, false);
		if (!initialized) {
			mBillingService.restoreTransactions();
		}
	}

	/**
	 * Runs doInitializeOwnedItems off the UI thread because it queries the database; called on
	 * every onStart.
	 */
	private void initializeOwnedItems() {
		new Thread(new Runnable() {
			public void run() {
				doInitializeOwnedItems();
			}
		}).start();
	}

	/**
	 * Copies each product id in the billing database that purchasedLesson lacks into
	 * "lessonPurchased", with the same contains check and ";" ending as onPurchaseStateChange,
	 * then posts unlockItem to rebuild the screen. A null cursor returns early with no rebuild.
	 * The finally block closes the cursor even if the column lookup throws.
	 */
	private void doInitializeOwnedItems() {
		Cursor cursor = mPurchaseDatabase.queryAllPurchasedItems();
		if (cursor == null) {
			return;
		}
		try {
			int productIdCol = cursor.getColumnIndexOrThrow("_id");
			while (cursor.moveToNext()) {
				String productId = cursor.getString(productIdCol);
				if (!purchasedLesson.contains(productId)) {
					System.out.println("Item that is purchased but not in list ==== "
							+ productId);
					purchased = "";
					SharedPreferences.Editor ed = mPrefs.edit();
					purchased = mPrefs.getString("lessonPurchased", "lesson_1;");

					if (!purchased.contains(productId)) {
						purchased = purchased + productId + ";";
					}
					ed.putString("lessonPurchased", purchased);
					ed.commit();
				}
			}
		} finally {
			cursor.close();
		}
		mHandler.post(unlockItem());
	}

	@Override
	protected void onStart() {
		// Registers the observer again on every start, pairing with onStop, then syncs ownership
		// from the billing database.
		super.onStart();
		ResponseHandler.register(mHelloPurchaseObserver);
		initializeOwnedItems();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ResponseHandler.unregister(mHelloPurchaseObserver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the purchase database and the billing service connection created in onCreate.
		mPurchaseDatabase.close();
		mBillingService.unbind();
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
}
