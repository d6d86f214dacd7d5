/*
 * Shows one fixed text view and nothing else.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Facebook share screen, a sign-in service that is not rebuilt here. It only
 * says that sharing on Facebook is not available.
 */
public class Example extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Sharing on Facebook is not available in this build.");
		setContentView(text);
	}
}
