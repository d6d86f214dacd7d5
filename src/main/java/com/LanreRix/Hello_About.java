/*
 * Shows the about screen: a WebView filled with a bundled HTML page chosen by whichever language
 * flag in CommonStrings is set, under a shared header and footer of buttons. onCreate first points
 * the static fields of CommonButton at this layout's views and registers this activity as their
 * click handler, then loads the page, and only then calls ChangeCommonName. onClick sends each
 * control to another screen, to a CommonFunction helper, or back to the launch screen.
 */
package com.LanreRix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.WelteVel.WelteVel;
import com.ZenroDor.HHLaunchScreen;
import com.ZenroDor.R;
import com.RenriRo.RenriRo;
import com.RalroRia.RalroRia;
import com.ObriVio.ObriVio;
import com.SeldeRel.SeldeRel;

public class Hello_About extends Activity implements View.OnClickListener
{
    /**
     * Assigned in onCreate, where the page is loaded into it and its settings are applied.
     */
    private WebView WebAboutText = null;

    /**
     * In this fun set load the about us page and set the click listener.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before setContentView adds content, so this call
        // cannot move below the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_layout);

        WebAboutText = (WebView) findViewById(R.id.webView);

        // These are shared static fields, so each screen that runs this setup replaces the views
        // left by the screen before it; after onCreate they refer to this activity's layout.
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
        // Index 3 of arrayBottomButton is this screen's heading; the flash card screen uses index
        // 2 of the same list.
        CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(3));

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

        // Only the first true flag counts, checked in the order flagChi, flagEng, flagFre,
        // flagGer, flagIta, flagPor, flagSpa. With both flagFre and flagSpa true, the F-prefixed
        // page loads.
        if (CommonStrings.flagChi)
        {
            WebAboutText.loadUrl("file:///android_asset/Caboutusbottom.html");
        }
        else if (CommonStrings.flagEng)
        {
            WebAboutText.loadUrl("file:///android_asset/Eaboutusbottom.html");
        }
        else if (CommonStrings.flagFre)
        {
            WebAboutText.loadUrl("file:///android_asset/Faboutusbottom.html");
        }
        else if (CommonStrings.flagGer)
        {
            WebAboutText.loadUrl("file:///android_asset/Gaboutusbottom.html");
        }
        else if (CommonStrings.flagIta)
        {
            WebAboutText.loadUrl("file:///android_asset/Iaboutusbottom.html");
        }
        else if (CommonStrings.flagPor)
        {
            WebAboutText.loadUrl("file:///android_asset/Paboutusbottom.html");
        }
        else if (CommonStrings.flagSpa)
        {
            WebAboutText.loadUrl("file:///android_asset/Saboutusbottom.html");
        }
        else
        {
            // No flag set gives the same E-prefixed page as flagEng, so the view is never left
            // without content.
            WebAboutText.loadUrl("file:///android_asset/Eaboutusbottom.html");
        }

        // These settings go to the same WebView whose load was started above, and JavaScript is
        // enabled for the bundled pages.
        WebSettings webSettings = WebAboutText.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        // Built-in zoom is enabled on the line above, then the zoom controls are shown at once.
        WebAboutText.invokeZoomPicker();

        // ////////////CHANGE NAMES FUNCTION//////////////
        // Runs last, once every CommonButton field points at this screen's views.
        new CommonFunction().ChangeCommonName();
    }

    /**
     * This click function is use for button navigation and language change flag.
     */
    @Override
    public void onClick(View v)
    {
        // Each navigation branch finishes this activity before starting the next one, so screens
        // do not pile up behind each other. The intent still starts because finish only schedules
        // the activity to close.
        if (v.getId() == R.id.ButLesson)
        {
            Hello_About.this.finish();

            Intent changePage = new Intent(Hello_About.this, RalroRia.class);
            Hello_About.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButNotes)
        {
            Hello_About.this.finish();

            Intent changePage = new Intent(Hello_About.this, ObriVio.class);
            Hello_About.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButFlashCard)
        {
            Hello_About.this.finish();

            Intent changePage = new Intent(Hello_About.this, WelteVel.class);
            Hello_About.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButaboutUs)
        {
            // The About button restarts this same screen, which runs onCreate again and reloads
            // the page from the current flags.
            Hello_About.this.finish();

            Intent changePage = new Intent(Hello_About.this, Hello_About.class);
            Hello_About.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButContactUs)
        {
            // Contact and share leave this screen open and pass it to CommonFunction as the
            // context.
            CommonFunction writeMail = new CommonFunction();
            writeMail.Send_Mail(Hello_About.this);
        }
        else if (v.getId() == R.id.ButSetting)
        {
            Hello_About.this.finish();

            Intent changePage = new Intent(Hello_About.this, SeldeRel.class);
            Hello_About.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButHelp)
        {
            Hello_About.this.finish();

            Intent changePage = new Intent(Hello_About.this, RenriRo.class);
            Hello_About.this.startActivity(changePage);
        }
        else if ((v.getId() == R.id.Flagchina) || (v.getId() == R.id.FlagFre) || (v.getId() == R.id.FlagGer) || (v.getId() == R.id.FlagIta)
                || (v.getId() == R.id.FlagPor) || (v.getId() == R.id.FlagSpa) || (v.getId() == R.id.HelloLogo))
        {
            // Every flag but the English one shares this branch with the HelloLogo image, so none
            // of them changes language here.
            CommonFunction.InfoWeb(this);
        }
        else if (v.getId() == R.id.ACTFLLogo)
        {
            CommonFunction.InfoWebactfl(this);
        }
        else if (v.getId() == R.id.FlagEnglish)
        {
            // The English flag closes this screen and goes back to HHLaunchScreen.
            Hello_About.this.finish();
            Intent objIntent = new Intent(Hello_About.this, HHLaunchScreen.class);
            Hello_About.this.startActivity(objIntent);
        }
        else if (v.getId() == R.id.ButShareApplication)
        {
            CommonFunction shareApp = new CommonFunction();
            shareApp.Shareapplication(this);
        }
    }

}
