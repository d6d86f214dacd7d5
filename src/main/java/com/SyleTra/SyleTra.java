/*
 * Shows a fixed web page in a WebView under the same bottom bar, flag and logo controls as the
 * start screen, binding them into the shared static CommonButton fields and routing their clicks
 * in onClick. Because those fields are static, this onCreate repoints them at this layout's views
 * and replaces whatever an earlier screen stored. Bottom-bar and English-flag taps finish this
 * activity before opening their target, while contact, share and the other flags and logos leave
 * it running.
 */
package com.SyleTra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.LanreRix.Hello_About;
import com.WelteVel.WelteVel;
import com.ZenroDor.HHLaunchScreen;
import com.ZenroDor.R;
import com.RenriRo.RenriRo;
import com.RalroRia.RalroRia;
import com.ObriVio.ObriVio;
import com.SeldeRel.SeldeRel;

public class SyleTra extends Activity implements View.OnClickListener {
	/**
	 * Holds the page view, which is loaded once in onCreate and not touched afterwards.
	 */
	private WebView WebSite = null; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hello_weblayout);
		WebSite  = (WebView) findViewById(R.id.webView);
		// Loading starts before the controls are wired, and the rest of onCreate continues while
		// the page loads.
		WebSite.loadUrl("http://www.lingo-app.example");
		
		CommonButton.ButLesson   = (Button)findViewById(R.id.ButLesson);
		CommonButton.ButNotes  = (Button)findViewById(R.id.ButNotes);
		CommonButton.ButFlashCards   = (Button)findViewById(R.id.ButFlashCard);
		CommonButton.ButAbout   = (Button)findViewById(R.id.ButaboutUs);
		CommonButton.ButContactUs  = (Button)findViewById(R.id.ButContactUs);
		CommonButton.ButSetting   = (Button)findViewById(R.id.ButSetting);
		CommonButton.ButHelp   = (Button)findViewById(R.id.ButHelp);
		CommonButton.FlagButChi   = (Button)findViewById(R.id.Flagchina);
		CommonButton.FlagButEng   = (Button)findViewById(R.id.FlagEnglish);
		CommonButton.FlagButFre   = (Button)findViewById(R.id.FlagFre);
		CommonButton.FlagButGer   = (Button)findViewById(R.id.FlagGer);
		CommonButton.FlagButIta   = (Button)findViewById(R.id.FlagIta);
		CommonButton.FlagButPor   = (Button)findViewById(R.id.FlagPor);
		CommonButton.FlagButSpa   = (Button)findViewById(R.id.FlagSpa);
		CommonButton.ImgActflLogo  = (ImageView) findViewById(R.id.ACTFLLogo);
		CommonButton.ImgHelloLogo  = (ImageView) findViewById(R.id.HelloLogo);
		CommonButton.butShareApp = (Button) findViewById(R.id.ButShareApplication);
		CommonButton.TxtHeading = (TextView) findViewById(R.id.TxtMainHeading);
		// The heading comes from index 1 of the shared list, where the start screen uses index 6,
		// so the list must have at least two entries.
		CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(1));

		// Every lookup above must succeed for hello_weblayout, otherwise the matching
		// setOnClickListener call throws a NullPointerException.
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
		
		// Change Common Button name according to Language
		CommonFunction common = new CommonFunction();
		// Runs only after all CommonButton fields point at this screen's views.
		common.ChangeCommonName();
	}
	/**
	 * There is no splash image here, and every branch sits in one else-if chain, so a tap triggers
	 * at most one action.
	 */
	public void onClick(View v) {
		if(v.getId() == R.id.ButLesson) {
			// finish only marks the activity to close after this callback, so the following
			// startActivity still runs and the new screen replaces this one.
			finish();
			Intent intent  = new Intent(this,RalroRia.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButNotes) {
			finish();
			Intent intent  = new Intent(this,ObriVio.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButFlashCard) {
			finish();
			Intent intent  = new Intent(this,WelteVel.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButaboutUs) {
			finish();
			Intent intent  = new Intent(this,Hello_About.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButContactUs) {
			CommonFunction common = new CommonFunction();
			common.Send_Mail(this);
		} else if(v.getId() == R.id.ButSetting) {
			finish();
			Intent intent  = new Intent(this,SeldeRel.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButHelp) {
			finish();
			Intent intent  = new Intent(this,RenriRo.class);
			startActivity(intent);
		} else if (v.getId() == R.id.Flagchina || v.getId() == R.id.FlagFre
				|| v.getId() == R.id.FlagGer || v.getId() == R.id.FlagIta|| v.getId() == R.id.FlagPor ||
				v.getId() == R.id.FlagSpa || v.getId() == R.id.HelloLogo) {

			// The other flags and the HelloLogo image call InfoWeb here, instead of building a
			// view intent inline as the start screen does.
			CommonFunction.InfoWeb(this);
		} else if(v.getId() == R.id.ACTFLLogo) {
			CommonFunction.InfoWebactfl(this);
		} else if(v.getId() == R.id.FlagEnglish) {
			finish();
			// HHLaunchScreen is the only activity reached from a flag.
			Intent intent  = new Intent(this,HHLaunchScreen.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButShareApplication) {
			CommonFunction common = new CommonFunction();
			// Sharing keeps this screen open, as Send_Mail does above.
			common.Shareapplication(this);
		}
	}
}
