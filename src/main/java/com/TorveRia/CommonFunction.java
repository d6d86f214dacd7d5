/*
 * Helpers that act on the language chosen in the CommonStrings flags: they pick a localized
 * subject or label, relabel the shared CommonButton views, and start activities through intents.
 * Each language choice is an if/else chain over the flags, so the first true flag in that chain's
 * own order wins. Shareapplication reads an HTML asset through ReadFile and sends it as plain text
 * through a chooser, and Send_Mail sends to a fixed recipient list. The methods take the Context
 * to start activities from, and the only state they keep is the last mail subject.
 */
package com.TorveRia;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.Html;

import com.ElraLin.SplashScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonFunction {

	
	
	/**
	 * Kept as a field, so when no flag matches, Send_Mail reuses the subject from an earlier call
	 * on this object, or this initial value.
	 */
	String mailSubject = "HI";
	
	public void Send_Mail(Context ctx) {
	
	
		
		 // Chinese is tested before English here, unlike the other chains, so if both flags are
		 // true the Chinese subject is used.
		 if(CommonStrings.flagChi==true)
	        {
			 mailSubject="Lingo-Lingo Indonesian 牙语评论/反馈";}
	       else if(CommonStrings.flagEng==true)
	        {mailSubject="Lingo-Lingo Indonesian comment/feedback";}
		 
	       else if(CommonStrings.flagFre==true)
	        {mailSubject=" Lingo-Lingo Indonesian commentaires/retour";}
	       else if(CommonStrings.flagGer==true)
	        {mailSubject="Lingo-Lingo Indonesian Kommentar/Feedback";}
	       else if(CommonStrings.flagIta==true)
	        {mailSubject="Lingo-Lingo Indonesian commento/feedback";}
	       else if(CommonStrings.flagPor==true)
	        {mailSubject="Lingo-Lingo Indonesian comentário/feedback";}
	       else if(CommonStrings.flagSpa==true)
	        {mailSubject="Lingo-Lingo Indonesian comentarios/opiniones";}
	       else if(CommonStrings.flagDut==true)
	       {mailSubject="Lingo-Lingo Indonesischcommentaar/feedback";}
	       
	       Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

			String[] recipients = new String[] { "android@lingo-lingo.example",
					"" };
			emailIntent
					.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,mailSubject+ "(Tablet )");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Send from my Android");
			emailIntent.setType("text/html");
			ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		
		
		
	}
	
	
	/**
	 * Needs every CommonButton field except butShareApp to be assigned, and arrayTopFlag to hold
	 * at least 17 entries because index 16 is read; otherwise a NullPointerException or
	 * IndexOutOfBoundsException escapes. The flag indices do not follow button order: English
	 * reads 16, French 4 and Spanish 6.
	 */
	public void ChangeCommonName()
	{
		
		CommonButton.FlagButChi.setText(CommonStrings.arrayTopFlag.get(0));
		CommonButton.FlagButEng.setText(CommonStrings.arrayTopFlag.get(16));
		CommonButton.FlagButFre.setText(CommonStrings.arrayTopFlag.get(4));
		CommonButton.FlagButGer.setText(CommonStrings.arrayTopFlag.get(1));
		CommonButton.FlagButIta.setText(CommonStrings.arrayTopFlag.get(2));
		CommonButton.FlagButPor.setText(CommonStrings.arrayTopFlag.get(3));
		CommonButton.FlagButSpa.setText(CommonStrings.arrayTopFlag.get(6));
		 
		
    	CommonButton.ButLesson.setText(CommonStrings.arrayBottomButton.get(0));
    	CommonButton.ButNotes.setText(CommonStrings.arrayBottomButton.get(1));
    	CommonButton.ButFlashCards.setText(CommonStrings.arrayBottomButton.get(2));
        CommonButton.ButAbout.setText(CommonStrings.arrayBottomButton.get(3));
        CommonButton.ButContactUs.setText(CommonStrings.arrayBottomButton.get(4));
        CommonButton.ButSetting.setText(CommonStrings.arrayBottomButton.get(5));
        CommonButton.ButHelp.setText(CommonStrings.arrayBottomButton.get(6));
       
       
        // The share label is the eighth entry of arrayBottomButton; any failure here, such as an
        // unassigned share button, is swallowed so the labels already set stay in place.
        try{
            CommonButton.butShareApp.setText(CommonStrings.arrayBottomButton.get(7)); 
        }catch(Exception e)
        {
        	
        }
        
	}
	
	/**
	 * Returns the English name of the first true flag, checking English first, or an empty string
	 * when no flag is set.
	 */
	public String GetSelectedLangage(){
		String Language = "";
		
		if (CommonStrings.flagEng) {
			Language = "English";

		} else if (CommonStrings.flagChi) {
			Language = "Chinese";

		} else if (CommonStrings.flagFre) {
			Language = "French";

		} else if (CommonStrings.flagGer) {
			Language = "German";

		} else if (CommonStrings.flagIta) {
			Language = "Italian";

		} else if (CommonStrings.flagPor) {
			Language = "Portuguese";

		} else if (CommonStrings.flagSpa) {
			Language = "Spanish";
		}
		else if (CommonStrings.flagDut) {
			Language = "Dutch";
		}

		return Language;
	}
	
	
	/**
	 * Each language opens its own asset and subject; Dutch falls back to the English asset and
	 * subject.
	 */
	public void Shareapplication(Context ctx) {
		String Subject = "";
		AssetManager mngr = ctx.getAssets();
		InputStream is = null;

		
		try {

			

			if (CommonStrings.flagEng) {
				 is = mngr.open("Eapp.html");
				 Subject = "Super Cool Android App!";

			} else if (CommonStrings.flagChi) {
				 is = mngr.open("Capp.html");
				Subject = "超酷的Android应用程序";

			} else if (CommonStrings.flagFre) {
				is = mngr.open("Fapp.html");
				Subject = "Application Android super cool!";

			} else if (CommonStrings.flagGer) {
				is = mngr.open("Gapp.html");
				Subject = "Super coole Android Applikation!";

			} else if (CommonStrings.flagIta) {
				is = mngr.open("Iapp.html");
				Subject = "Una Meravigliosa Applicazione Android!";

			} else if (CommonStrings.flagPor) {
				is = mngr.open("Papp.html");
				Subject = "Muito Legal Android App!";

			} else if (CommonStrings.flagSpa) {
				is = mngr.open("Sapp.html"); 
				Subject = "Súper Chévere Aplicación Android!";
			}
			else if (CommonStrings.flagDut) {
				is = mngr.open("Eapp.html"); 
				Subject = "Super Cool Android App!";
			}
		} catch (IOException e) {
		}
		// ReadFile returns the whole asset as a string, which Html.fromHtml turns into plain text
		// so markup tags do not appear in the message body.
		String text = ReadFile(is);

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text).toString());
		emailIntent.setType("text/html");
		ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}
	
	
	/**
	 * Starts SplashScreen from the other package as a new activity on top of ctx.
	 */
	public static void InfoWeb(Context ctx){
		Intent i = new Intent(ctx, SplashScreen.class);
		ctx.startActivity(i);
		
	}
	public static void InfoWebactfl(Context ctx){
		// ACTION_VIEW on an http URI lets the system hand the address to a browser.
		Uri uri = Uri.parse("http://www.actfl.org");
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		
	}
	
	/**
	 * Copies the stream in 5000-byte chunks until read returns -1 or 0, closes both streams, then
	 * decodes the bytes with the platform default charset. An IOException partway through returns
	 * whatever bytes were already copied.
	 */
	String ReadFile(InputStream is) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream(); 
		byte[] b=new byte[5000];
		try {
		
		int len;
		while ((len = is.read(b)) > 0) {
			bo.write(b, 0, len);
		}
		bo.close();
		is.close();  
		
		}
		catch(IOException e) {}

		return bo.toString();
		
		}
	
}
