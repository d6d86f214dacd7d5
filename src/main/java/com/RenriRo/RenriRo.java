/*
 * Shows a help page in a WebView and serves as one screen of a navigation bar shared with the
 * other activities. onCreate binds the layout's buttons, flags and logos into the static
 * CommonButton fields and registers this activity as their click listener. It then picks a
 * language-specific HTML asset from the CommonStrings flags. onClick maps each view id to an
 * action: most buttons finish this screen and start another activity, while contact, share, logo
 * and most flag taps call CommonFunction helpers and keep this screen open.
 */
package com.RenriRo;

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
import com.ZenroDor.R;

public class RenriRo extends Activity implements View.OnClickListener{

	/**
	 * WebView that shows the help HTML page chosen from the language flags.
	 */
	private WebView WebHelpText =null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // must be before setContentView

		setContentView(R.layout.help_layout);

		WebHelpText=(WebView)findViewById(R.id.webView);

		// These static CommonButton fields are shared with the other screens; binding them here
		// points them at this layout's views until another screen's onCreate rebinds them.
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
		
		CommonButton.butShareApp = (Button)findViewById(R.id.ButShareApplication);
		
		CommonButton.TxtHeading=(TextView)findViewById(R.id.TxtMainHeading);

		CommonButton.butShareApp.setOnClickListener(this);
		// The heading text is entry 6 of the shared bottom-button list, so that list must hold at
		// least seven items when this screen opens.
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
	
		// Called only after every CommonButton field points at this layout's views.
		CommonFunction CF=new CommonFunction();
		CF.ChangeCommonName();
		
		
		// The first true flag wins, in the order Chi, Eng, Fre, Ger, Ita, Por, Spa. If none is
		// set, the English page is loaded. With flagChi and flagSpa both true, the C page loads.
		if(CommonStrings.flagChi)
			WebHelpText.loadUrl("file:///android_asset/Cfirst.html");
		else if(CommonStrings.flagEng)
			WebHelpText.loadUrl("file:///android_asset/Efirst.html");
		else if(CommonStrings.flagFre)
			WebHelpText.loadUrl("file:///android_asset/Ffirst.html");
		else if(CommonStrings.flagGer)
			WebHelpText.loadUrl("file:///android_asset/Gfirst.html");
		else if(CommonStrings.flagIta)
			WebHelpText.loadUrl("file:///android_asset/Ifirst.html");
		else if(CommonStrings.flagPor)
			WebHelpText.loadUrl("file:///android_asset/Pfirst.html");
		else if(CommonStrings.flagSpa)
			WebHelpText.loadUrl("file:///android_asset/Sfirst.html");
		else
			WebHelpText.loadUrl("file:///android_asset/Efirst.html");

	}


	/**
	 * Navigation buttons call finish before starting their target, so this screen is not left on
	 * the back stack.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.ButLesson) {
	
			finish();
			Intent intent = new Intent(com.RenriRo.RenriRo.this, com.RalroRia.RalroRia.class);
			startActivity(intent);

		} else if (v.getId() == R.id.ButNotes) {
		
			
			finish();
			Intent intent = new Intent(com.RenriRo.RenriRo.this, com.ObriVio.ObriVio.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButFlashCard) {
			
			
			finish();
			Intent intent = new Intent(com.RenriRo.RenriRo.this, com.WelteVel.WelteVel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButaboutUs) {
			
			finish();
			Intent intent = new Intent(com.RenriRo.RenriRo.this, com.LanreRix.Hello_About.class);
			startActivity(intent);
		  
		} 
		else if (v.getId() == R.id.ButContactUs) {
			
				// Contact does not finish, so the help screen remains open after the mail helper
				// is called.
				CommonFunction CF=new CommonFunction();
				CF.Send_Mail(com.RenriRo.RenriRo.this);
			
		
		} else if (v.getId() == R.id.ButSetting) {
		
			finish();
			Intent intent = new Intent(com.RenriRo.RenriRo.this, com.SeldeRel.SeldeRel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButHelp) {
			
			finish();
	    	// Help starts this same activity again, which reloads the page for the current flags.
	    	Intent intent = new Intent(com.RenriRo.RenriRo.this, com.RenriRo.RenriRo.class);
			startActivity(intent);
		}
		else if (v.getId() == R.id.Flagchina 
				|| v.getId() == R.id.FlagFre 
				|| v.getId() == R.id.FlagGer 
				|| v.getId() == R.id.FlagIta 
				|| v.getId() == R.id.FlagPor 
				|| v.getId() == R.id.FlagSpa 
				|| v.getId() == R.id.HelloLogo ) {
			// Every flag except English, and also the Hello logo, opens the same info web page.
			CommonFunction.InfoWeb(com.RenriRo.RenriRo.this);

		}
		else if (v.getId() == R.id.ACTFLLogo ) {
			CommonFunction.InfoWebactfl(com.RenriRo.RenriRo.this);


		}
		else if (v.getId() == R.id.FlagEnglish)
		{
			// The English flag leaves help and opens HHLaunchScreen.
			finish();
			Intent intent = new Intent(com.RenriRo.RenriRo.this, com.ZenroDor.HHLaunchScreen.class);
			startActivity(intent);

			
		}
		else if(v.getId() == R.id.ButShareApplication){
			CommonFunction CFB=new CommonFunction();
			CFB.Shareapplication(RenriRo.this);
			
		}


	}



}
