/*
 * Shows the saved notes, either all of them or only one lesson's, with a row of lesson buttons
 * above the list and a shared bottom navigation bar. onCreate binds the navigation views into
 * CommonButton's static fields and builds the layout. Create_Layout_for_Notes reloads lesson ids
 * and notes from MainDatabase, rebuilds the lesson buttons and resets the list adapter.
 * ViewAllOrLessonVise picks which list ImageAdapter shows: lesson buttons set it to true and
 * view-all sets it to false. Each row's delete button removes that note in the database and calls
 * RecallList, which reloads and redraws everything.
 */
package com.ObriVio;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.SeldeRel.SeldeRel;

import java.util.ArrayList;

public class ObriVio extends ListActivity implements View.OnClickListener {
	private RelativeLayout container = null;
	private Button ButViewAll = null;
	private Button ButNotes = null;
	/**
	 * Lesson ids, one per lesson button; a button's index in Notesbutton matches its index here.
	 */
	private ArrayList<Integer> NotesLessonList = new ArrayList<Integer>();
	/**
	 * Flat list read four strings per note: offset 1 is the note text, offset 2 the date shown,
	 * and offset 3 the id passed to DeleteNote. For example, the third note occupies indexes 8 to
	 * 11.
	 */
	private ArrayList<String> NotesList = new ArrayList<String>();
	/**
	 * Same four-string layout as NotesList, but only for the lesson at index SelectedButton.
	 */
	private ArrayList<String> SingleLessonList = new ArrayList<String>();
	private Button[] Notesbutton = null;
	/**
	 * true shows SingleLessonList and false shows NotesList; it also decides whether a lesson
	 * button is drawn highlighted after a rebuild.
	 */
	private boolean ViewAllOrLessonVise = false;
	/**
	 * Index into NotesLessonList of the lesson currently shown.
	 */
	private int SelectedButton = 0;
	/**
	 * Row count from the last lesson-mode getCount, kept so RecallList can tell when the deleted
	 * note was that lesson's only one.
	 */
	private int numberofRows = 0;
	private int SelectedButtonPos = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.noteslayout);
		// SET ALL BUTTONS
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
		// SET IMAGE VIEW
		CommonButton.ImgActflLogo = (ImageView) findViewById(R.id.ACTFLLogo);
		CommonButton.ImgHelloLogo = (ImageView) findViewById(R.id.HelloLogo);
		CommonButton.butShareApp = (Button) findViewById(R.id.ButShareApplication);
		CommonButton.TxtHeading = (TextView) findViewById(R.id.TxtMainHeading);
		CommonButton.TxtHeading.setText(CommonStrings.arrayBottomButton
				.get(1));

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
		// call function to set common name
		new CommonFunction().ChangeCommonName();
		// get all buttons
		ButViewAll = (Button) findViewById(R.id.ButViewAll);
		ButNotes = (Button) findViewById(R.id.ButNotes);
		container = (RelativeLayout) findViewById(R.id.innerContener);
		// settxt to all buttons
		ButViewAll.setText(CommonStrings.arrayNotes.get(0));
		ButNotes.setText(CommonStrings.arrayNotes.get(2));
		// Set Click Event
		ButViewAll.setOnClickListener(this);
		// Create Layout for Notes
		ViewAllOrLessonVise = false;
		Create_Layout_for_Notes();
	}

	public void Create_Layout_for_Notes() {
		// Removes the old lesson buttons so each rebuild starts from an empty row.
		container.removeAllViews();
		MainDatabase Obj = new MainDatabase(this);
		Obj.openDB();
		NotesLessonList = Obj.getNotesLessonList();
		NotesList = Obj.getNotesList();
		Obj.CloseDB();
		int LeftMar = 0;
		// One button per lesson id, placed left to right by margin. Each is 80 by 40 pixels and
		// they are stepped 85 apart, so buttons start at 0, 85 and 170, with a 5-pixel gap between
		// them.
		Notesbutton = new Button[NotesLessonList.size()];
		for (int i = 0; i < NotesLessonList.size(); i++) {
			Notesbutton[i] = new Button(this);
			Notesbutton[i].setTextSize(CommonStrings.font + 7);
			Notesbutton[i].setText(CommonStrings.arrayNotes.get(4) + " "
					+ NotesLessonList.get(i));
			Notesbutton[i].setBackgroundResource(R.drawable.notes_background);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					80, 40);
			layoutParams.setMargins(LeftMar, 0, 0, 0);
			container.addView(Notesbutton[i], layoutParams);
			LeftMar = LeftMar + 85;
			// Set Click Event
			final int position = i;
			Notesbutton[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ViewAllOrLessonVise = true;
					SelectedButton = position;
					SelectedButtonPos = position;
					MainDatabase Obj = new MainDatabase(ObriVio.this);
					Obj.openDB();
					// The chosen lesson's notes are loaded before the adapter is swapped, because
					// ImageAdapter reads SingleLessonList when it counts and draws rows.
					SingleLessonList = Obj
							.getSingleNotesList(NotesLessonList
									.get(SelectedButton));
					Obj.CloseDB();
					getListView().setAdapter(new ImageAdapter(
							ObriVio.this));
					// Resets every lesson button to the plain background, then marks only the
					// clicked one blue.
					ChangeBackGround();
					v.setBackgroundResource(R.drawable.notes_background_blue);

				}
			});

		}

		// The buttons are new after a rebuild, so the selected lesson is highlighted again here.
		// SelectedButton must still be in range of the newly loaded NotesLessonList.
		if (ViewAllOrLessonVise) {
			Notesbutton[SelectedButton]
					.setBackgroundResource(R.drawable.notes_background_blue);
		}
		// A new adapter makes the list reread whichever list ViewAllOrLessonVise selects.
		getListView().setAdapter(new ImageAdapter(this));
	}

	public void ChangeBackGround() {
		for (int i = 0; i < NotesLessonList.size(); i++) {
			Notesbutton[i].setBackgroundResource(R.drawable.notes_background);
		}
	}

	/**
	 * Runs after a delete. numberofRows still holds the count from before it, so 1 means the
	 * lesson's last note is gone and the screen falls back to all notes; otherwise the lesson's
	 * notes are reloaded. Either way the whole layout is rebuilt so NotesList and the lesson
	 * buttons reflect the delete.
	 */
	public void RecallList() {

		if (ViewAllOrLessonVise) {
			if (numberofRows == 1) {
				ViewAllOrLessonVise = false;
			} else {
				MainDatabase Obj = new MainDatabase(ObriVio.this);
				Obj.openDB();
				SingleLessonList = Obj.getSingleNotesList(NotesLessonList
						.get(SelectedButton));
				Obj.CloseDB();
			}
		}
		Create_Layout_for_Notes();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == 1000) {

		} else if (v.getId() == R.id.ButViewAll) {
			ViewAllOrLessonVise = false;
			Create_Layout_for_Notes();
		} else if (v.getId() == R.id.ButLesson) {
			finish();
			Intent intent = new Intent(this, RalroRia.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButNotes) {
			// Restarts this screen as a new activity, which rebuilds it from onCreate.
			finish();
			Intent intent = new Intent(this, ObriVio.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButFlashCard) {
			finish();
			Intent intent = new Intent(this, WelteVel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButaboutUs) {
			finish();
			Intent intent = new Intent(this, Hello_About.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButContactUs) {
			// Contact runs Send_Mail without finishing this activity, unlike most navigation
			// branches.
			new CommonFunction().Send_Mail(this);
		} else if (v.getId() == R.id.ButSetting) {
			finish();
			Intent intent = new Intent(this, SeldeRel.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButHelp) {
			finish();
			Intent intent = new Intent(this, RenriRo.class);
			startActivity(intent);
		} else if ((v.getId() == R.id.Flagchina) || (v.getId() == R.id.FlagFre)
				|| (v.getId() == R.id.FlagGer) || (v.getId() == R.id.FlagIta)
				|| (v.getId() == R.id.FlagPor)
				|| (v.getId() == R.id.FlagSpa)
				|| (v.getId() == R.id.HelloLogo)) {
			// Every flag except English, and the Hello logo, lead to the same InfoWeb call;
			// English has its own branch below.
			CommonFunction.InfoWeb(this);
		} else if (v.getId() == R.id.ACTFLLogo) {
			CommonFunction.InfoWebactfl(this);
		} else if (v.getId() == R.id.FlagEnglish) {
			finish();
			Intent intent = new Intent(this, HHLaunchScreen.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ButShareApplication) {
			new CommonFunction().Shareapplication(this);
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

		/**
		 * Four strings make one row, and integer division drops any partial group: 9 strings give
		 * 2 rows. In lesson mode the result is also stored in numberofRows for RecallList.
		 */
		public int getCount() {

			if (ViewAllOrLessonVise) {
				numberofRows = SingleLessonList.size() / 4;
				return SingleLessonList.size() / 4;
			} else {
				return NotesList.size() / 4;
			}

		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated on every call and convertView isn't reused, so each row gets
			// its own holder and a listener bound to its own position.
			if (ViewAllOrLessonVise) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.notes_row_lesson,
						null);
				holder.txtNotes = (TextView) convertView
						.findViewById(R.id.Notes);
				holder.Delete = (Button) convertView
						.findViewById(R.id.ButCross);
				// Offset 1 of the row's group of four is the note text.
				holder.txtNotes.setText(SingleLessonList.get((position * 4) + 1));

				// set Click Event
				holder.Delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MainDatabase Obj = new MainDatabase(
								ObriVio.this);
						Obj.openDB();
						// Offset 3 must parse as an integer, or parseInt throws; it is the key
						// DeleteNote receives.
						Obj.DeleteNote(Integer
								.parseInt(SingleLessonList.get((position * 4) + 3)));
						Obj.CloseDB();
						RecallList();
					}
				});

			} else {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.notes_row_allnotes, null);
				holder.txtDate = (TextView) convertView
						.findViewById(R.id.Date);
				holder.txtNotes = (TextView) convertView
						.findViewById(R.id.Notes);
				holder.Delete = (Button) convertView
						.findViewById(R.id.ButCross);
				holder.txtNotes.setText(NotesList.get((position * 4) + 1));
				// Only the all-notes row shows offset 2, the date.
				holder.txtDate.setText(NotesList.get((position * 4) + 2));
				// set Click Event
				holder.Delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MainDatabase Obj = new MainDatabase(
								ObriVio.this);
						Obj.openDB();
						Obj.DeleteNote(Integer.parseInt(NotesList.get((position * 4) + 3)));
						Obj.CloseDB();
						RecallList();
					}
				});

			}
			return convertView;
		}
	}

	/**
	 * Holds one row's views; a new holder is made on each getView call and isn't attached to the
	 * row.
	 */
	static class ViewHolder {
		public TextView txtNotes, txtDate;
		public Button Delete;
	}

}
