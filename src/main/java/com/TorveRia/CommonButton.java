/*
 * Holds the shared buttons, heading text and logos as static fields, all null until assigned
 * elsewhere. CommonFunction.ChangeCommonName relabels them from CommonStrings lists.
 */
package com.TorveRia;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonButton {

	public static Button ButLesson = null;
	public static Button ButNotes = null;
	public static Button ButFlashCards = null;
	public static Button ButAbout = null;
	public static Button ButContactUs = null;
	public static Button ButSetting = null;
	public static Button ButHelp = null;
	
	public static Button FlagButChi = null;
	public static Button FlagButGer = null;
	public static Button FlagButIta = null;
	public static Button FlagButPor = null;
	public static Button FlagButFre = null;
	public static Button FlagButSpa = null;
	public static Button FlagButEng = null;
	
	
	
	/**
	 * Only this button's relabelling is wrapped in a try, so it alone may stay null.
	 */
	public static Button butShareApp=null;
	
	
	
	
	public static TextView TxtHeading = null;
	public static ImageView ImgHelloLogo = null;
	public static ImageView ImgActflLogo = null;

}
