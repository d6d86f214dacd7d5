/*
 * Sends each given line to the debug log under the TraceActivity tag.
 */
package com.TorveRia;

import android.util.Log;

/**
 * Writes trace lines of the app to the log.
 */
public class TraceActivity {

	public static void writeActivity(String line) {
		Log.d("TraceActivity", line);
	}
}
