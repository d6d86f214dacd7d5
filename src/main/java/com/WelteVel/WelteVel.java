/*
 * Shows the flash card grid: each cell pairs a word from MainDatabase with a drawable named by the
 * cell's position, and tapping the cell's background opens Hello_Flash_Detail for that card.
 * onCreate wires the shared CommonButton header and footer to this activity, attaches the grid
 * adapter, loads the font, calls ChangeCommonName and then reads the word list. The adapter reads
 * arrayFlashList and font from the outer activity each time it is called, so both can be assigned
 * after the adapter is set. The footer buttons navigate the same way as on the about screen.
 */
package com.WelteVel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonButton;
import com.TorveRia.CommonFunction;
import com.TorveRia.CommonStrings;
import com.LanreRix.Hello_About;
import com.ZenroDor.HHLaunchScreen;
import com.ZenroDor.R;
import com.ZalnoVel.MainDatabase;
import com.RenriRo.RenriRo;
import com.RalroRia.RalroRia;
import com.ObriVio.ObriVio;
import com.SeldeRel.SeldeRel;

import java.util.ArrayList;

public class WelteVel extends Activity implements View.OnClickListener
{
    private GridView gridFlashCard = null;
    /**
     * Filled in pairs: for card n, index 2n goes to the detail screen as "WL" and index 2n+1 is
     * the shown word. It starts empty and is replaced by the list read from the database at the
     * end of onCreate.
     */
    private ArrayList<String> arrayFlashList = new ArrayList<String>();
    /**
     * One typeface object shared by every grid cell, assigned in onCreate before any cell is
     * drawn.
     */
    Typeface font = null;

    /**
     * Set the click listener of the buttons, fill the grid view with the
     * word list read from the database (MainDatabase) and set the font.
     * */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.flashcard_layout);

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

        CommonButton.butShareApp = (Button) findViewById(R.id.ButShareApplication);

        CommonButton.TxtHeading = (TextView) findViewById(R.id.TxtMainHeading);
        // Index 2 of arrayBottomButton is this screen's heading.
        CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton.get(2));

        CommonButton.butShareApp.setOnClickListener(this);

        gridFlashCard = (GridView) findViewById(R.id.GridView01);
        // The list is still empty at this point. That is fine because the adapter reads the outer
        // field when the grid first lays out, after onCreate has put the database list in place.
        gridFlashCard.setAdapter(new ImageAdapter(this));

        CommonButton.ImgActflLogo = (ImageView) findViewById(R.id.ACTFLLogo);
        CommonButton.ImgHelloLogo = (ImageView) findViewById(R.id.HelloLogo);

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

        font = Typeface.createFromAsset(this.getAssets(), "ARIAL.TTF");
        // ///////////CHANGE NAMES FUNCTION/////////////////
        new CommonFunction().ChangeCommonName();

        // ////////////GET FLASH LIST FUNCTION/////////////////
        MainDatabase myDbHelper = new MainDatabase(WelteVel.this);
        // The database is opened, read once and closed here. Nothing later queries it again,
        // because the whole list is kept in arrayFlashList.
        myDbHelper.openDB();

        // This replaces the list object instead of filling the old one, which works only because
        // the adapter reads the field at call time rather than keeping its own reference.
        arrayFlashList = myDbHelper.Get_Flash_List();
        myDbHelper.CloseDB();
    }

    /**
     * This Inner class is for to set the grid list of English and Language words with image.
     * */
    public class ImageAdapter extends BaseAdapter
    {
        public static final int ACTIVITY_CREATE = 10;
        Context mContext;

        public ImageAdapter(Context context)
        {
            mContext = context;
        }

        public int getCount()
        {
            // Each card uses two entries, so 6 entries give 3 cells. An odd count drops the
            // unpaired last entry, because integer division rounds down (7 / 2 = 3).
            return (arrayFlashList.size() / 2);
        }

        public Object getItem(int position)
        {
            // Nothing shown here calls getItem or getItemId; taps are handled by the listener set
            // in getView.
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A recycled convertView is reused as it is, and only a null one is inflated from
            // flash_card_row_inflator.
            View v = convertView;
            String s1 = "";
            if (v == null)
            {
                LayoutInflater vi = getLayoutInflater();
                v = vi.inflate(R.layout.flash_card_row_inflator, null);
            }

            // Bind the cell every time, so that recycled views show their own word and image
            TextView txtFlashText = (TextView) v.findViewById(R.id.icon_text);
            ImageView imgFlashImage = (ImageView) v.findViewById(R.id.icon_image);
            ImageView imgFlashImageBack = (ImageView) v.findViewById(R.id.icon_image_bg);

            // Cell 1 reads index 1 * 2 + 1 = 3, the second entry of its pair.
            txtFlashText.setText(arrayFlashList.get(position * 2 + 1).toString());
            txtFlashText.setTypeface(font);
            // The size follows the shared font2 setting plus a fixed offset of 11.
            txtFlashText.setTextSize(CommonStrings.font2 + 11);

            // Setting the listener again on each bind replaces the one from the view's last
            // position, so a recycled cell opens its own card. The position is captured as final
            // for the anonymous class.
            imgFlashImageBack.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    callDetailView(position);
                }
            });
            try
            {
                // Positions start at 0 but image names start at 1, so cell 0 shows wl1 and cell 2
                // shows wl3.
                int counter = position + 1;

                // Card images are named wl1, wl2, ... in the drawable resources
                s1 = "wl" + counter;

                Resources resources = getResources();
                // Looks the name up in the fixed package com.ZenroDor. getIdentifier
                // returns 0 when no drawable has that name.
                final int resourceId = resources.getIdentifier(s1, "drawable", "com.ZenroDor");
                // Any exception from the lookup or from setting the image is caught, so the cell
                // is still returned with its word already bound.
                imgFlashImage.setImageResource(resourceId);

            } catch (Exception e)
            {
            }
            return v;
        }
    }

    /**
     * This function is for flash card detail screen (Hello_Flash_Detail) with word and heading.
     * @param position
     *            current clicked position
     */
    void callDetailView(int position)
    {

        // This does not finish the grid, unlike the footer navigation, so going back from the
        // detail screen returns here.
        Intent changePage = new Intent(WelteVel.this, Hello_Flash_Detail.class);
        // For position 1, "WL" gets index 2 and "Heading" gets index 3, the same pair the cell
        // shows.
        changePage.putExtra("WL", arrayFlashList.get(position * 2));
        changePage.putExtra("Heading", (arrayFlashList.get((position * 2) + 1)).toString());
        startActivity(changePage);
    }

    /**
     * This click function is use for button navigation and language change flag.
     */
    @Override
    public void onClick(View v)
    {
        // Each navigation branch finishes this screen before starting the target, as on the about
        // screen.
        if (v.getId() == R.id.ButLesson)
        {
            WelteVel.this.finish();

            Intent changePage = new Intent(WelteVel.this, RalroRia.class);
            WelteVel.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButNotes)
        {
            WelteVel.this.finish();

            Intent changePage = new Intent(WelteVel.this, ObriVio.class);
            WelteVel.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButFlashCard)
        {
            WelteVel.this.finish();

            // The Flash Card button restarts this same screen, which reruns onCreate and reads the
            // list again.
            Intent changePage = new Intent(WelteVel.this, WelteVel.class);
            WelteVel.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButaboutUs)
        {
            WelteVel.this.finish();

            Intent changePage = new Intent(WelteVel.this, Hello_About.class);
            WelteVel.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButContactUs)
        {
            CommonFunction writeMail = new CommonFunction();
            // Contact and share keep this screen open and pass it to CommonFunction as the
            // context.
            writeMail.Send_Mail(WelteVel.this);
        }
        else if (v.getId() == R.id.ButSetting)
        {
            WelteVel.this.finish();

            Intent changePage = new Intent(WelteVel.this, SeldeRel.class);
            WelteVel.this.startActivity(changePage);
        }
        else if (v.getId() == R.id.ButHelp)
        {
            WelteVel.this.finish();

            Intent changePage = new Intent(WelteVel.this, RenriRo.class);
            WelteVel.this.startActivity(changePage);
        }
        else if ((v.getId() == R.id.Flagchina) || (v.getId() == R.id.FlagFre) || (v.getId() == R.id.FlagGer) || (v.getId() == R.id.FlagIta)
                || (v.getId() == R.id.FlagPor) || (v.getId() == R.id.FlagSpa) || (v.getId() == R.id.HelloLogo))
        {
            // Every flag but the English one, plus HelloLogo, calls the same InfoWeb helper, and
            // none of them changes language here.
            CommonFunction.InfoWeb(this);
        }
        else if (v.getId() == R.id.ACTFLLogo)
        {
            CommonFunction.InfoWebactfl(this);
        }
        else if (v.getId() == R.id.FlagEnglish)
        {
            // The English flag closes this screen and returns to HHLaunchScreen.
            WelteVel.this.finish();
            Intent objIntent = new Intent(WelteVel.this, HHLaunchScreen.class);
            WelteVel.this.startActivity(objIntent);
        }
        else if (v.getId() == R.id.ButShareApplication)
        {
            CommonFunction shareApp = new CommonFunction();
            shareApp.Shareapplication(this);
        }
    }

}
