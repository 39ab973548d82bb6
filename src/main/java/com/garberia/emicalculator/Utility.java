package com.garberia.emicalculator;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shared helpers for the screens.
 */
public class Utility {

	/**
	 * Shows the message in a dialog titled with the app's name, closed by its OK button.
	 */
	public static void errorDialogWithTitle(String message, Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}
}
