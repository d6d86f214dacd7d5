/*
 * Shows a title-less start screen and binds its views into the shared static fields of
 * CommonButton, so that every screen reuses the same field names for its bottom bar, flags and
 * logos. onCreate must assign each field before it sets a listener on it and before
 * ChangeCommonName runs. onClick then routes each tap by view id to another activity, a browser, a
 * mail action or a share action. Opening another activity finishes this one first, while the mail,
 * share and browser actions leave it open.
 */
package com.ElraLin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.LanreRix.Hello_About;
import com.WelteVel.WelteVel;
import com.ZenroDor.R;
import com.RenriRo.RenriRo;
import com.RalroRia.RalroRia;
import com.ObriVio.ObriVio;
import com.SeldeRel.SeldeRel;

public class SplashScreen extends Activity implements View.OnClickListener {
	
	/**
	 * Tappable splash image, set once in onCreate and used only to register the click listener.
	 */
	private ImageView ImageViewScreen = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_layout);
		ImageViewScreen  = (ImageView) findViewById(R.id.imgSplash);
		// Each lookup overwrites a static field that other screens also assign, so afterwards the
		// fields point at this layout's views. An id missing from splash_layout leaves its field
		// null, and the matching setOnClickListener call below then throws.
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
        CommonButton.butShareApp  = (Button) findViewById(R.id.ButShareApplication);
        CommonButton.TxtHeading  = (TextView) findViewById(R.id.TxtMainHeading);
		
        CommonButton.butShareApp.setOnClickListener(this);
		// The heading comes from index 6 of the shared list, which needs at least seven entries or
		// get throws.
		CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(6));
		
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

		ImageViewScreen.setOnClickListener(this);
		
		// Change Common Button name according to Language
		CommonFunction common = new CommonFunction();
		// Called only after every CommonButton field has been set from this layout.
		common.ChangeCommonName();
	}
	public void onClick(View v) {
		// This is a separate if, not part of the chain below, but resource ids differ, so the
		// splash image matches none of those branches and one tap still triggers one action.
		if(v.getId() == R.id.imgSplash) {
			Uri uri = Uri.parse("http://www.lingo-app.example");
			// startActivity throws if no installed app can handle viewing the address.
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		if(v.getId() == R.id.ButLesson) {
			// finish splash screen
			finish();
			// finish only takes effect after this callback returns, so the launch still happens,
			// and back from the new screen does not return here.
			Intent intent  = new Intent(this,RalroRia.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButNotes) {
			// finish splash screen
			finish();
			Intent intent  = new Intent(this,ObriVio.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButFlashCard) {
			// finish splash screen
			finish();
			Intent intent  = new Intent(this,WelteVel.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButaboutUs) {
			// finish splash screen
			finish();
			Intent intent  = new Intent(this,Hello_About.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButContactUs) {
			// Contact and share do not finish, so this screen stays beneath whatever they open.
			CommonFunction common = new CommonFunction();
			common.Send_Mail(this);
		} else if(v.getId() == R.id.ButSetting) {
			// finish splash screen
			finish();
			Intent intent  = new Intent(this,SeldeRel.class);
			startActivity(intent);
		} else if(v.getId() == R.id.ButHelp) {
			// finish splash screen
			finish();
			Intent intent  = new Intent(this,RenriRo.class);
			startActivity(intent);
		} else if (v.getId() == R.id.Flagchina || v.getId() == R.id.FlagFre
				|| v.getId() == R.id.FlagGer || v.getId() == R.id.FlagIta|| v.getId() == R.id.FlagPor ||
				v.getId() == R.id.FlagSpa || v.getId() == R.id.HelloLogo) {

			Uri uri = Uri.parse("http://www.lingo-app.example");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));

		} else if(v.getId() == R.id.ACTFLLogo) {
				
				CommonFunction.InfoWebactfl(this);
		} else if(v.getId() == R.id.FlagEnglish) {
			// finish splash screen
			finish();
			// English is the one flag that opens an activity instead of the browser, and it
			// finishes this screen like the bottom-bar buttons do.
			Intent intent  = new Intent(this,com.ZenroDor.HHLaunchScreen.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButShareApplication) {
			CommonFunction common = new CommonFunction();
			common.Shareapplication(this);
		}
	}
}
