/*
 * Adjusts font settings for the display height, removes an old database file once for users marked
 * as old, and creates the database if needed. It then fills an about-us text from the database in
 * the language chosen by the CommonStrings flags. It binds the shared CommonButton widgets and
 * handles their clicks like the other screens, mostly by finishing and starting another activity.
 * The English flag button spins in a loop: applyRotation starts a 3D turn, DisplayNextView posts
 * SwapViews when the turn ends, and SwapViews starts the next turn while flipImage is true. Any
 * click clears flipImage, which ends the loop after the current turn.
 */
package com.ZenroDor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.TorveRia.Rotate3dAnimation;
import com.TorveRia.TraceActivity;
import com.ZalnoVel.MainDatabase;
import com.RalroRia.RalroRia;

import java.io.File;
import java.io.IOException;

public class HHLaunchScreen extends Activity implements View.OnClickListener {
	/**
	 * Progress dialog dismissed by DownloadData; it is null until assigned, so DownloadData must
	 * not run before then.
	 */
	private ProgressDialog pd = null;
	/**
	 * Text view that SetAboutUsText fills with the about-us HTML.
	 */
	private TextView  aboutUs = null;
	private String strAboutUs=null;
	/**
	 * Keeps the English flag spinning: SwapViews starts another turn only while this is true, and
	 * onClick sets it false.
	 */
	private boolean flipImage=true;
	/**
	 * Absolute path of external storage, used to build the path of the file deleted in onCreate.
	 */
	public String root = Environment.getExternalStorageDirectory()
	.getAbsolutePath();


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // must be before setContentView
		 // The height in pixels decides the font offsets. An 800-pixel display is below 1200, so
		 // font and font2 become 0 and BigScreen becomes false; a 1920-pixel display leaves the
		 // CommonStrings values unchanged.
		 Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  
	        int height = display.getHeight();  
	        if(height<1200)
	        {
	        	CommonStrings.font=0;
	    		CommonStrings.font2=0;
	    		CommonStrings.BigScreen=false;
	        }
		setContentView(R.layout.main);
					
		// Fixed path of the app database file checked by the old-user cleanup below.
		File file = new File("/data/data/com.ZenroDor/databases/" + "HelloAndroidNew1.sqlite");
       	
		SharedPreferences mPrefs = getSharedPreferences("preferences",0);
     	// A missing key yields the default "OldUser", so a user without this preference counts as
     	// old.
     	String OldUser = mPrefs.getString("lessonPurchased", "OldUser");
     	if(file.exists() && OldUser.equals("OldUser")) 
		{
			try
			{
				file.delete();
				TraceActivity.writeActivity("file is deleted or not == "+  file.delete());
			}catch(Exception e)
			{
				TraceActivity.writeActivity("file is deleted or not excaption");
			}
			
			SharedPreferences.Editor ed=mPrefs.edit();
			// Writing "OldUser;" makes the value differ from "OldUser", so later launches skip
			// this cleanup even if the file exists again.
			ed.putString("lessonPurchased", "OldUser;");
			TraceActivity.writeActivity("App will be free for this user");
	       ed.commit();
		}
		
		aboutUs=(TextView)findViewById(R.id.aboutUsText);
		// Rebinds the static CommonButton fields to this layout's views, replacing those set by
		// whichever screen ran onCreate before.
		CommonButton.ButLesson = (Button) findViewById(R.id.ButLesson);
		CommonButton.ButNotes  = (Button) findViewById(R.id.ButNotes);
		CommonButton.ButFlashCards =(Button) findViewById(R.id.ButFlashCard);
		CommonButton.ButAbout =(Button) findViewById(R.id.ButaboutUs);
		CommonButton.ButContactUs  = (Button)findViewById(R.id.ButContactUs);
		CommonButton.ButSetting = (Button)findViewById(R.id.ButSetting);
		CommonButton.ButHelp =    (Button)findViewById(R.id.ButHelp);
		
		CommonButton.FlagButChi =(Button) findViewById(R.id.Flagchina);
		CommonButton.FlagButEng  = (Button) findViewById(R.id.FlagEnglish);
		CommonButton.FlagButFre =(Button) findViewById(R.id.FlagFre);
		CommonButton.FlagButGer =(Button) findViewById(R.id.FlagGer);
		CommonButton.FlagButIta =(Button) findViewById(R.id.FlagIta);
		CommonButton.FlagButPor =(Button) findViewById(R.id.FlagPor);
		CommonButton.FlagButSpa =(Button) findViewById(R.id.FlagSpa);
		CommonButton.ImgActflLogo =(ImageView) findViewById(R.id.ACTFLLogo);
		CommonButton.ImgHelloLogo = (ImageView)findViewById(R.id.HelloLogo);
		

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
		
		// Database creation runs before SetAboutUsText because that method reads the about data
		// and top flags from it. If creation throws IOException, SetAboutUsText is skipped and the
		// about text is not set.
		MainDatabase myDbHelper = new MainDatabase(this);
		try 
		{
			File file1=new File(root+"/Please_do_not_remove.txt");
			file1.delete();
			myDbHelper.createDatabaseIfNotExists(this);
			
			SetAboutUsText();
			
		} 
		catch (IOException ioe) 
		{
			ioe.printStackTrace();
		}
		// In onCreate the button is not laid out yet, so the first spin is posted to start after
		// layout, like the later ones from SwapViews: an 80x40 button pivots on (40, 20).
		CommonButton.FlagButEng.post(new SwapViews(-1, CommonButton.FlagButEng));
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		
		
		// Points the shared static mPrefs back at this activity's private preferences.
		CommonStrings.mPrefs = getPreferences(MODE_PRIVATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mPrefs is a static shared field, so it is reset here to refer to this screen's
		// preferences each time the screen resumes.
		CommonStrings.mPrefs = getPreferences(MODE_PRIVATE);
	}




	/**
	 * Runs DownloadData on the thread whose looper the handler was created on, whenever message 0
	 * is handled.
	 */
	class RefreshHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			DownloadData();
		
		}

		public void sleep(long delayMillis)
		{
			// Removing pending message 0 first means repeated sleep calls leave a single delayed
			// DownloadData, timed from the latest call.
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	};


	
	
	/**
	 * Opens the database, runs CreateTable, closes it, then dismisses pd and refreshes the about
	 * text. pd must already hold a dialog, or dismiss throws NullPointerException.
	 */
	public void DownloadData()
	{
		MainDatabase myDbHelper = new MainDatabase(this);	
		myDbHelper.openDB();
		myDbHelper.CreateTable();
		myDbHelper.CloseDB();
		pd.dismiss();
		SetAboutUsText();
	}


	

	public void SetAboutUsText()
	{
		String Language="";
		

		// Later checks overwrite earlier ones, so the last true flag wins: with flagEng and
		// flagSpa both set, Language is "Spanish". With none set it stays the empty string and is
		// stored and queried as such.
		if(CommonStrings.flagEng)
			Language="English";
		if(CommonStrings.flagChi)
			Language="Chinese";
		if(CommonStrings.flagFre)
			Language="French";
		if(CommonStrings.flagGer)
			Language="German";
		if(CommonStrings.flagIta)
			Language="Italian";
		if(CommonStrings.flagPor)
			Language="Portuguese";
		if(CommonStrings.flagSpa)
			Language="Spanish";
		if(CommonStrings.flagDut)
			Language="Dutch";

		// The chosen language is committed to this activity's preferences under "Language" before
		// the database reads.
		CommonStrings.mPrefs = getPreferences(MODE_PRIVATE);
	    SharedPreferences.Editor ed = CommonStrings.mPrefs.edit();
           
         ed.putString("Language", Language);
        ed.commit() ;

		MainDatabase myDbHelper = new MainDatabase(this);	

		myDbHelper.openDB();

		// The about text is read before CreateTable and the top flags after it, all on one open
		// connection that is closed before the views are updated.
		strAboutUs =myDbHelper.getAboutData(Language);
		myDbHelper.CreateTable();

		CommonStrings.arrayTopFlag=myDbHelper.getTopFlag(Language);
		myDbHelper.CloseDB();
		// The stored text is HTML; the size is font plus 9, which gives 9 on a display under 1200
		// pixels, where font was set to 0.
		aboutUs.setText(Html.fromHtml(strAboutUs));
		aboutUs.setTextSize(CommonStrings.font+9);
		CommonFunction CF=new CommonFunction();
		CF.ChangeCommonName();

	}
	public void onClick(View v) {
		// Any click stops the spin: the running turn finishes, but SwapViews then sees false and
		// starts no new one.
		flipImage=false;
		if (v.getId() == R.id.ButLesson) {
		
			finish();
			Intent intent = new Intent(com.ZenroDor.HHLaunchScreen.this, RalroRia.class);
			startActivity(intent);
			

		} else if (v.getId() == R.id.ButNotes) {
			
			finish();
			Intent intent = new Intent(com.ZenroDor.HHLaunchScreen.this, com.ObriVio.ObriVio.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButFlashCard) {
			finish();
			Intent intent = new Intent(com.ZenroDor.HHLaunchScreen.this, com.WelteVel.WelteVel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButaboutUs) {
			
			finish();
			Intent intent = new Intent(com.ZenroDor.HHLaunchScreen.this, com.LanreRix.Hello_About.class);
			startActivity(intent);
		  
		} 


		else if (v.getId() == R.id.ButContactUs) {
			
				CommonFunction CF=new CommonFunction();
				CF.Send_Mail(com.ZenroDor.HHLaunchScreen.this);
			
			
		} else if (v.getId() == R.id.ButSetting) {
		
			finish();
			Intent intent = new Intent(com.ZenroDor.HHLaunchScreen.this, com.SeldeRel.SeldeRel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButHelp) {
			
			finish();
	    	Intent intent = new Intent(com.ZenroDor.HHLaunchScreen.this, com.RenriRo.RenriRo.class);
			startActivity(intent);
		}
		else if (v.getId() == R.id.Flagchina 
				|| v.getId() == R.id.FlagFre 
				|| v.getId() == R.id.FlagGer 
				|| v.getId() == R.id.FlagIta 
				|| v.getId() == R.id.FlagPor 
				|| v.getId() == R.id.FlagSpa 
				|| v.getId() == R.id.HelloLogo ) {
			CommonFunction.InfoWeb(com.ZenroDor.HHLaunchScreen.this);

		}
		else if (v.getId() == R.id.ACTFLLogo ) {
			CommonFunction.InfoWebactfl(com.ZenroDor.HHLaunchScreen.this);


		}
		else if(v.getId() == R.id.FlagEnglish ) {
			
		
			
		}
	}




	/**
	 * Rotates the button from start to end degrees around its centre over 4 seconds with
	 * accelerating speed, keeping the end state. It passes position and button to DisplayNextView
	 * so the next step follows when the turn ends. SwapViews calls it with 0 to 360, one full
	 * turn; a 100x50 button pivots on (50, 25).
	 */
	private void applyRotation(int position, float start, float end,Button button) {
		// Find the center of image
		final float centerX = button.getWidth() / 2.0f;
		final float centerY = button.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation =
			new Rotate3dAnimation(start, end, centerX, centerY, 0f, true);
		rotation.setDuration(4000);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position,button));
		button.startAnimation(rotation);
	}

	/**
	 * Animation listener that links each finished rotation to the next SwapViews step.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;
		private Button button;

		private DisplayNextView(int position,Button button) {
			mPosition = position;
			this.button=button ;
		}

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			// Posting queues the next step on the button's message queue instead of starting a new
			// animation inside the end callback.
			button.post(new SwapViews(mPosition,button));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Runnable that starts the next turn; it is posted from onCreate and again after each finished
	 * turn.
	 */
	private final class SwapViews implements Runnable {
		private final int mPosition;
		private Button button;

		public SwapViews(int position,Button button) {
			mPosition = position;
			this.button=button ;
		}

		public void run() {


			// Uses FlagButEng and position -1 regardless of the stored values, so the loop always
			// spins the English flag.
			if (flipImage)
				applyRotation(-1, 0, 360,CommonButton.FlagButEng);


		}
	}
}
