/*
 * Lists the vocabulary for the word-list key passed in the "StrWL" extra and plays a word's audio
 * when its row is tapped. onCreate loads the heading and a flat list of string pairs from
 * MainDatabase. The adapter shows the even entries, and a tap passes the matching odd entry to
 * playAudio. playAudio tries a raw resource first, then an mp3 on external storage, and if both
 * fail it tells the user to download audio and closes.
 */
package com.RalroRia;

import android.app.ListActivity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.TorveRia.CommonStrings;
import com.ZenroDor.R;
import com.ZalnoVel.MainDatabase;

import java.io.File;
import java.util.ArrayList;

public class HelloVocList extends ListActivity implements View.OnClickListener {
	private ArrayList<String> ListofVocDetails = new ArrayList<String>();
	private String StrWL = null;
	private ImageView ButClose = null;
	private TextView TxtHeading = null;
	private MediaPlayer mp = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_dialog);
		// get intent value;
		StrWL = this.getIntent().getExtras().getString("StrWL");
		// set button and text
		ButClose = (ImageView) findViewById(R.id.CrossButton);
		TxtHeading = (TextView) findViewById(R.id.Heading);
		// get vocabalery list
		MainDatabase ObjDatabase = new MainDatabase(this);
		ObjDatabase.openDB();
		// Collapses a doubled prefix, so "WL WL5" becomes "WL5" before it is used as the database
		// key.
		StrWL = StrWL.replaceAll("WL WL", "WL");
		ListofVocDetails = ObjDatabase.getVocabularyListDetail(StrWL);
		String VocHeading = ObjDatabase.getVocHeading(StrWL);
		ObjDatabase.CloseDB();
		TxtHeading.setText(VocHeading);
		// Placeholder player so playAudio can call isPlaying and release on it before any audio
		// has played.
		mp = new MediaPlayer();
		// Set Click Event
		ButClose.setOnClickListener(this);
		getListView().setAdapter(new ImageAdapter(this));
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		// Row n's audio name is at index 2n+1; for example, row 2 reads index 5.
		playAudio(ListofVocDetails.get((position * 2) + 1));
	}

	@Override
	public void onClick(View v) {
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null)
			mp.release();
	}

	public void playAudio(String Audio) {
		String PATH_TO_FILE = null;
		String MP3Name = Audio;
		// Builds a resource name: spaces and dots become underscores and WL becomes wl, so "WL5
		// 1.2" gives "wl5_1_2".
		MP3Name = MP3Name.replace(' ', '_').replace('.', '_').replaceAll("WL", "wl");
		if (mp.isPlaying()) {
			mp.stop();
			System.gc();
		}
		try {
			// Play Audio From Raw folder in Device
			int resId_1 = this.getResources().getIdentifier(MP3Name, "raw",
					"com.ZenroDor");
			// Keeps the old player so it can be released once its replacement exists.
			MediaPlayer last = mp;
			mp = MediaPlayer.create(this, resId_1);
			last.release();
			mp.start();
		} catch (Exception e) {
			// Play Audio From Download SD card
			try {
				// Builds the file name for the download folder: "wl5_1_2" becomes "WL5_1_2" and
				// then "WL_5_1_2", so the path ends in /Hello_Audio_Indonesian/WL_5_1_2.mp3.
				MP3Name = MP3Name.replaceAll("wl", "WL");
				MP3Name = MP3Name.replaceAll("WL6", "WL_6");
				MP3Name = MP3Name.replaceAll("WL5", "WL_5");
				File sdcard = Environment.getExternalStorageDirectory();
				String extstoragedir = sdcard.getAbsolutePath();
				PATH_TO_FILE = extstoragedir + "/Hello_Audio_Indonesian/"
						+ MP3Name + ".mp3";
				// reset returns the player to idle so a new data source can be set; prepare is
				// synchronous, so start can follow it directly.
				mp.reset();
				mp.setDataSource(PATH_TO_FILE);
				mp.prepare();
				mp.start();
			} catch (Exception ex) {
				// Show Message To User if Audio is not downloaded
				File sdcard = Environment.getExternalStorageDirectory();
				String extstoragedir = sdcard.getAbsolutePath();
				Toast.makeText(this, "Please Download Audio", Toast.LENGTH_LONG)
						.show();
				File DelFile = new File(extstoragedir
						+ "/Hello_Audio_Indonesian/" + MP3Name + ".mp3");
				// Deletes whatever file sits at that path and sets the shared DownLoadButton flag
				// in CommonStrings before the list closes.
				DelFile.delete();
				CommonStrings.DownLoadButton = true;
				finish();
			}
		}
	}

	public class ImageAdapter extends BaseAdapter {
		Context mContext;
		private LayoutInflater mInflater;

		/** Constructor */
		public ImageAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// Two strings make one row, display text then audio name; an odd trailing entry is
			// dropped by integer division.
			return ListofVocDetails.size() / 2;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.voc_row, null);
			holder.txtLanguage = (TextView) convertView
					.findViewById(R.id.TextRow);
			String ListText = ListofVocDetails.get((position * 2));
			// Only the exact uppercase word INSERT is lowered in the displayed text.
			ListText = ListText.replaceAll("INSERT", "insert");
			holder.txtLanguage.setText(ListText);
			return convertView;
		}
	}

	static class ViewHolder {
		public TextView txtLanguage;
	}
}
