package com.dorvovio.taplittlehero.googleplay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Dialogs and the resolution of a failed Play Games connection.
 */
public class BaseGameUtils {

	/**
	 * The only button is OK, which just closes the dialog. A null title is allowed;
	 * resolveConnectionFailure passes one.
	 */
	public static Dialog makeSimpleDialog(Activity activity, String title, String text) {
		return new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	/**
	 * Starts the failure's resolution for requestCode and answers true; without one, shows the
	 * fallback text and answers false.
	 */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result,
			int requestCode, String fallbackErrorMessage) {
		// A resolution screen can start only when the failure has one. Its result comes back to
		// the activity under requestCode.
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				return true;
			} catch (IntentSender.SendIntentException e) {
				// the resolution's screen is gone: try the connection again
				client.connect();
				// Answers false even though connect was tried again: no resolution screen is
				// showing.
				return false;
			}
		}
		makeSimpleDialog(activity, null, fallbackErrorMessage).show();
		return false;
	}

	/**
	 * errorDescription is a string resource id, shown in a plain OK dialog.
	 */
	public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription) {
		makeSimpleDialog(activity, null, activity.getString(errorDescription)).show();
	}
}
