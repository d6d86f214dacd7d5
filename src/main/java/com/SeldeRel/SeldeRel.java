/*
 * Builds the settings screen, where the user picks the translation language from a list of eight
 * rows, and which also carries the app's shared bottom buttons, flags and logos. onCreate stores
 * this layout's views in static CommonButton fields and routes their clicks to onClick. It then
 * fills the list through ImageAdapter and scrolls to the row of whichever CommonStrings language
 * flag is set. onListItemClick sets the chosen flag, replaces the shared interface strings in
 * CommonStrings and loads arrayTopFlag from MainDatabase, then starts HHLaunchScreen. Rows 0 to 7
 * map to English, Spanish, Portuguese, Italian, German, French, Chinese and Dutch in onCreate,
 * onListItemClick and ImageAdapter alike, so reordering one means reordering all three.
 */
package com.SeldeRel;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.LanreRix.Hello_About;
import com.WelteVel.WelteVel;
import com.ZenroDor.HHLaunchScreen;
import com.ZenroDor.R;
import com.ZalnoVel.MainDatabase;
import com.RenriRo.RenriRo;
import com.RalroRia.RalroRia;
import com.ObriVio.ObriVio;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list-backed activity that is also the click listener for every button and logo wired up in
 * onCreate.
 */
public class SeldeRel  extends ListActivity implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay above the layout line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.setting_layout);

        // The views are kept in static fields of CommonButton rather than in this activity, so
        // each time this screen is created they are overwritten with this layout's instances.
        CommonButton.ButLesson 			= (Button) findViewById(R.id.ButLesson);
		CommonButton.ButNotes 			= (Button) findViewById(R.id.ButNotes);
		CommonButton.ButFlashCards 		= (Button) findViewById(R.id.ButFlashCard);
		CommonButton.ButAbout 			= (Button) findViewById(R.id.ButaboutUs);
		CommonButton.ButContactUs 		= (Button) findViewById(R.id.ButContactUs);
		CommonButton.ButSetting 		= (Button) findViewById(R.id.ButSetting);
		CommonButton.ButHelp 			= (Button) findViewById(R.id.ButHelp);
		
		CommonButton.FlagButChi 		= (Button) findViewById(R.id.Flagchina);
		CommonButton.FlagButEng 		= (Button) findViewById(R.id.FlagEnglish);
		CommonButton.FlagButFre 		= (Button) findViewById(R.id.FlagFre);
		CommonButton.FlagButGer 		= (Button) findViewById(R.id.FlagGer);
		CommonButton.FlagButIta 		= (Button) findViewById(R.id.FlagIta);
		CommonButton.FlagButPor 		= (Button) findViewById(R.id.FlagPor);
		CommonButton.FlagButSpa 		= (Button) findViewById(R.id.FlagSpa);

		CommonButton.ImgActflLogo 		= (ImageView) findViewById(R.id.ACTFLLogo);
		CommonButton.ImgHelloLogo 		= (ImageView) findViewById(R.id.HelloLogo);

		CommonButton.butShareApp 		= (Button) findViewById (R.id.ButShareApplication);
        
		CommonButton.TxtHeading 		= (TextView) findViewById (R.id.TxtMainHeading);
		// Index 5 of arrayBottomButton is the settings label in every list set by onListItemClick,
		// for example "Configuración" for Spanish or "设置" for Chinese, so the heading follows the
		// current language.
		CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(5));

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
		
		// Runs only after every CommonButton field above has been assigned to this layout's views
		// and the heading has been set.
		CommonFunction hhCFunction 				= new CommonFunction();
		hhCFunction.ChangeCommonName(); 

       //Setting the list view through adapter
       getListView().setAdapter(new ImageAdapter(this));
       
       // The first true flag in this chain decides the scrolled-to row, and each maps to the same
       // row index used in onListItemClick, for example flagFre gives row 5. If no flag is set, no
       // selection is made and the list stays at its first row.
       if			(CommonStrings.flagChi) 
    	   			getListView().setSelection(6);
       else if 		(CommonStrings.flagEng)
    	   			getListView().setSelection(0);
       else if 		(CommonStrings.flagFre)
    	   			getListView().setSelection(5);
	   else if 		(CommonStrings.flagGer)
    	   			getListView().setSelection(4);
	   else if 		(CommonStrings.flagIta)
    	   			getListView().setSelection(3);
	   else if 		(CommonStrings.flagPor)
    	   			getListView().setSelection(2);
	   else if 		(CommonStrings.flagSpa)
    	   			getListView().setSelection(1);
	   else if 		(CommonStrings.flagDut)
			getListView().setSelection(7);
	}
	
    /**
     * Dispatches on the clicked view's id. Navigation branches call finish() before starting the
     * target, so this screen leaves the back stack, while Contact Us and Share Application keep it
     * open.
     */
    @Override
	public void onClick(View view) {
        Intent intent;
    	
        if (view.getId() == R.id.ButLesson) 
    	{
    		finish();
    		intent = new Intent(this,RalroRia.class);
    		startActivity(intent);
    	}
    	else if (view.getId() == R.id.ButNotes) 
    	{
    		finish();
    		intent = new Intent(this,ObriVio.class);
    		startActivity(intent);
    	}
    	else if (view.getId() == R.id.ButFlashCard) 
    	{
    		finish();
    		intent = new Intent(this,WelteVel.class);
    		startActivity(intent);
    	}
    	else if (view.getId() == R.id.ButaboutUs) 
    	{
    		finish();
    		intent = new Intent(this,Hello_About.class);
    		startActivity(intent);
    	}
    	else if (view.getId() == R.id.ButContactUs) 
    	{
    		CommonFunction ContactUs = new CommonFunction();
    		// Contact Us opens mail through the shared helper and keeps this screen open.
    		ContactUs.Send_Mail(this); 			//---------- Contact us function called
    	}
    	else if (view.getId() == R.id.ButSetting) 
    	{
    		// The settings button finishes this screen and starts it again, which reruns onCreate
    		// with the current flags and strings.
    		finish();
    		intent = new Intent(this,SeldeRel.class);
    		startActivity(intent);
    	}
    	else if (view.getId() == R.id.ButHelp) 
    	{
    		finish();
    		intent = new Intent(this,RenriRo.class);
    		startActivity(intent);
    	}
    	else if (view.getId() == R.id.Flagchina 	|| 	view.getId() == R.id.FlagFre 		|| 
    			view.getId() == R.id.FlagGer 		|| 	view.getId() == R.id.FlagIta 		|| 
    			view.getId() == R.id.FlagPor 		|| 	view.getId() == R.id.FlagSpa 		|| 
    			view.getId() == R.id.HelloLogo 		)
    	{
    		// Every flag button except English, plus the Hello logo, opens the same web page
    		// through CommonFunction.InfoWeb.
    		CommonFunction.InfoWeb(this);
    	}
    	else if (view.getId() == R.id.ACTFLLogo)
    	{
    		// Only the ACTFL logo uses this separate web helper.
    		CommonFunction.InfoWebactfl(this); 
    	}
    	else if (view.getId() == R.id.FlagEnglish)
    	{
			// The English flag, unlike the other flags, returns to the launch screen instead of
			// opening a web page.
			finish();
			intent = new Intent(this, HHLaunchScreen.class);
			startActivity(intent);
    	}
    	else if (view.getId() == R.id.ButShareApplication)
    	{
    		CommonFunction shareApp = new CommonFunction();
    		// Sharing runs in place; this activity is not finished.
    		shareApp.Shareapplication(this); 		//---------- Share Application
    	}
	}
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	// All eight flags are cleared first, so after the branches below at most one is true,
    	// which the selection chain in onCreate and the adapter's highlighting rely on.
    	CommonStrings.flagChi = false; CommonStrings.flagEng = false; CommonStrings.flagFre = false; CommonStrings.flagGer = false;
		CommonStrings.flagIta = false; CommonStrings.flagPor = false; CommonStrings.flagSpa = false; CommonStrings.flagDut = false;
		
		MainDatabase myDbHelper		 					= new MainDatabase(this);
    	
    	// The database stays open until getTopFlag has run and is closed near the end of this
    	// method.
    	myDbHelper.openDB();
    	
    	// Stays "English" for any position outside 0 to 7, in which case no flag is set and no
    	// string list is replaced, yet the English top flags are still loaded.
    	String Language									= "English";
    	
    	// Each branch replaces all three string lists with new ArrayList instances in a fixed
    	// index order, for example index 5 of arrayBottomButton is the settings label read by
    	// onCreate. Positions must match the row texts produced by ImageAdapter.getView.
    	if (position == 0) {
    		Language 			= "English";
    		CommonStrings.flagEng = true;
			CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Lessons","Notes","FlashCards","About","Contact Us","Settings","Help","Share Application"));
			CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("Language I am Learning","My Native Language","Show Text","Translate","Hide Text","With Punctuation","Without Punctuation","Notes")) ;
			CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("View all Notes","Save","Notes","Submit","Lesson","Download Audio","Flip"));
			CommonStrings.String_Lesson_descriptionTop	= "Here's the Situation";
    	}
    	if (position == 1) {
    		// Row 1 is Spanish, matching setSelection(1) in onCreate and the highlight check for
    		// position 1.
    		Language = "Spanish";
    		CommonStrings.flagSpa = true;
    		CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Lecciones","Notas","Tarjetas de vocabulario","Acerca de nosotros","Contáctenos","Configuración", "Ayuda", "Compartir aplicación"));
    		CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("El idioma que estoy aprendiendo","Mi lengua nativa","el texto","Traducir","Ocultar texto","Con puntuación","Sin puntuación","Notas")) ;
    		CommonStrings.String_Lesson_descriptionTop	= "¡Ésta es la Situación!";
    		CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("Ver todas las notas","Guardar","Notas","Presentación","Lecciones","Bajar Audio","Voltear"));
    	}
    	if (position == 2) {
    		// Row 2 is Portuguese, the same index that onCreate selects when flagPor is set.
    		Language 			= "Portuguese";
    		CommonStrings.flagPor = true;
    		CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Lições","Notas","Flashcards","Sobre Nós","Contate-nos","Configurações", "Ajuda", "Compartilhar App"));
    		CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("Idioma que estou aprendendo","Minha língua nativa  ","Mostrar texto","Traduzir","Esconder texto","Com Pontuação","\tSem Pontuação","Notas")) ;
    		CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("Ver todas as nota","Salvar","Notas","Enviar","Lições","Baixar Audio","Virar"));
    		CommonStrings.String_Lesson_descriptionTop	= "A Situação!";
    	}
    	if (position == 3) {
    		// Row 3 is Italian, paired with flagIta in onCreate and in the adapter.
    		Language 			= "Italian";
    		CommonStrings.flagIta = true;
    		CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Lezione", "Note","Flashcards","Chi siamo","Contattaci","Impostazioni", "Aiuto", "Condivisione Applicazione"));
    		CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("La lingua che sto imparando","La mia lingua madre","Dimostra testo","Tradurre","Nascondi testo","Con interpunzione","Senza interpunzione","Note")) ;
    		CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("Visualizza tutte le note", "Salva", "Note", "Invio", "Lezione", "Scarica l'audio", "Girare"));
    		CommonStrings.String_Lesson_descriptionTop	= "Ecco la Situazione!";
    	}
    	if (position == 4) {
    		// This key is passed unchanged, trailing space included, to getTopFlag below.
    		Language 			= "German ";
    		CommonStrings.flagGer = true;
    		CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Lektionen","Notizen","Vokabelkarten","Über uns","Kontakt","Einstellungen", "Hilfe", "Applikation teilen"));
    		CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("Sprache, die ich lerne","Meine Muttersprache","Zeige Text","Übersetzen","Text nicht zeigen","Mit Zeichensetzung","Ohne Zeichensetzung","Notizen")) ;
    		CommonStrings.String_Lesson_descriptionTop	= "Das ist die Situation!";
    		CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("Alle Notizen ansehen","Speichern","Notizen","Senden","Lektion","Hörtext herunterladen","umdrehen"));
    	}
    	if (position == 5) {
    		// Row 5 is French; onCreate scrolls to this row when flagFre is set.
    		Language 			= "French";
    		CommonStrings.flagFre = true;
    		CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Leçons","Remarques","Flashcards","A propos de nous","Contactez-nous","Configurations", "Aide", "Partager applications"));
    		CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("La langue que j'apprends","Ma lange maternelle","Montrer le texte","Traduire","Cacher le texte","Avec ponctuation","Sans ponctuation","Remarques")) ;
    		CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("Voir toutes les remarques","Sauvegarder","Remarques","Présenter","Leçons","Télécharger Audio","Revers"));
    		CommonStrings.String_Lesson_descriptionTop	= "Voici la Situation!";
    	}
    	if (position == 6) {
    		// Row 6 is Chinese, which the selection chain in onCreate checks first.
    		Language 			= "Chinese";
    		CommonStrings.flagChi = true;
    		CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("课程","笔记","识字卡","关于我们","联系我们","设置", "帮助", "分享此应用程序"));
    		CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("我正在学习的语言", "我的母语", "显示课文", "翻译", "隐藏课文", "带标点", "不带标点", "笔记")) ;
    		CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("查看所有笔记", "保存","笔记", "提交", "课程", "音频下载","翻动"));
    		CommonStrings.String_Lesson_descriptionTop	= "这儿是情景！";
    		}
    	if (position == 7) {
			// The Dutch branch sets its flag last and reuses the English lesson description text.
			Language 			= "Dutch";
			CommonStrings.arrayBottomButton	= new ArrayList<String>(Arrays.asList("Lessen","Aantekeningen","Geheugenkaartjes","Over ons","Neem contact met ons op","Instellingen", "Help", "Share App"));
			CommonStrings.arrayLanguage 	= new ArrayList<String>(Arrays.asList("LTaal die ik aan het leren ben","Mijn moedertaal","Laat tekst zien","Vertalen","Verberg tekst","Met interpunctie","Zonder interpunctie","Aantekeningen")) ;
			CommonStrings.arrayNotes 		= new ArrayList<String>(Arrays.asList("Zie alle aantekeningen","Opslaan","Aantekeningen","Invoeren","Lessen","Download Audio","Omdraaien"));
			CommonStrings.String_Lesson_descriptionTop	= "Here's the Situation";
			CommonStrings.flagDut = true;
		}
		
		// The top flag list is looked up by the Language string chosen above, so its spelling must
		// match what MainDatabase expects.
		CommonStrings.arrayTopFlag 			= myDbHelper.getTopFlag(Language);
		
		CommonFunction	hhCFunction 		= new CommonFunction();
		// Runs again after the new strings are in place, the same call onCreate makes after wiring
		// its views.
		hhCFunction.ChangeCommonName();
		
		myDbHelper.CloseDB();
    	
		// The chosen language takes effect by leaving settings and starting HHLaunchScreen anew,
		// with the flags and lists already updated.
		finish();
		Intent intent = new Intent(this,HHLaunchScreen.class);
		startActivity(intent);
	}
    
    /**
     * Supplies the eight fixed language rows, each a setting_row layout whose text is chosen by
     * position and coloured blue when it matches the current flag.
     */
    public class ImageAdapter extends BaseAdapter {
        /** The parent context */
        Context mContext;
        private LayoutInflater mInflater;

        public ImageAdapter(Context c) {
            mContext 	= c;
            mInflater 	= LayoutInflater.from(c);
        } 
        /** Returns the number of language rows. */
        public int getCount() {
            // Must stay at 8 so that positions 0 to 7 line up with the branches in getView and
            // onListItemClick.
            return 8;
        }

        public Object getItem(int position) {
            // The item is the position itself, so item, id and row index are the same number.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {

            	// A new row is inflated on every call and the incoming convertView is replaced, so
            	// the holder only serves as a local handle to the text view.
            	ViewHolder holder 	= new ViewHolder();
                convertView 		= mInflater.inflate(R.layout.setting_row, null);
                holder.txtLanguage 	= (TextView) convertView.findViewById(R.id.TextRow);
                // Black is set first as the default, since only the row of the active language is
                // turned blue below.
                holder.txtLanguage.setTextColor(Color.BLACK);
                
            	if (position == 0) 	{
            		holder.txtLanguage.setText("Choose English as language for translation");
            	}
            	if (position == 1) 	{
            		holder.txtLanguage.setText("Seleccionar Español como el idioma para la traducción");
            	}
            	if (position == 2) 	{
            		holder.txtLanguage.setText("Selecionar Português como idioma para tradução");
            	}
            	if (position == 3) 	{
            		holder.txtLanguage.setText("Seleziona italiano per la traduzione in quella lingua.");
            	}
            	if (position == 4) 	{
            		holder.txtLanguage.setText("Wähle Deutsch als Sprache für die Übersetzung");
            	}
            	if (position == 5) 	{
            		holder.txtLanguage.setText("Choisir le francais comme langue pour la traduction");
            	}
            	if (position == 6) 	{
            		holder.txtLanguage.setText("查看简体中文翻译");
            	}
				if (position == 7) 	{
					holder.txtLanguage.setText("Choose Dutch as language for translation");
				}

				//---===Highlight when a language is choosen==-----//
				if (CommonStrings.flagDut && position == 7) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				}
				if (CommonStrings.flagChi && position == 6) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				} else if (CommonStrings.flagEng && position == 0) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				} else if (CommonStrings.flagFre && position == 5) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				} else if (CommonStrings.flagGer && position == 4) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				} else if (CommonStrings.flagIta && position == 3) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				} else if (CommonStrings.flagPor && position == 2) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				} else if (CommonStrings.flagSpa && position == 1) {
					holder.txtLanguage.setTextColor(Color.BLUE);
				}
            return convertView;
        }
    } 
    
    /**
     * Holds the single text view of a language row.
     */
    static class ViewHolder {
    	
        public TextView txtLanguage;

    }    
    
}
