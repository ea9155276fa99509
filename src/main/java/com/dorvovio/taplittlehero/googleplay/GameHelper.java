/*
 * Connects a GoogleApiClient for the player's Play Games sign-in and reports each connect or
 * failure to a GameHelperListener. setup must run first, because it builds the client that
 * onStart, onStop, sign-in and sign-out all use. onStart connects only while mConnectOnStart is
 * set; signOut clears that flag and beginUserInitiatedSignIn sets it again. A failure is only
 * reported here. When a resolution started with RC_RESOLVE comes back with RESULT_OK,
 * onActivityResult connects again.
 */
package com.dorvovio.taplittlehero.googleplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in to Play Games: builds the GoogleApiClient for Games, connects it on start or on
 * the player's request, and tells the listener how the sign-in went.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private static final String TAG = "GameHelper";

	// the request code a sign-in resolution is started with
	static final int RC_RESOLVE = 9001;

	/**
	 * Public so that the owner can turn off connecting on start; signOut and
	 * beginUserInitiatedSignIn also change it.
	 */
	public boolean mConnectOnStart = true;

	private Activity mActivity;
	private final int mRequestedClients;
	private GoogleApiClient mGoogleApiClient;
	private GameHelperListener mListener;
	private boolean mDebugLog = false;

	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
		mRequestedClients = clientsToUse;
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	private void debugLog(String message) {
		if (mDebugLog)
			Log.d(TAG, message);
	}

	/**
	 * Replaces any earlier client and listener; the listener has to be set here before the first
	 * connect, since onConnected and onConnectionFailed call it.
	 */
	public void setup(GameHelperListener listener) {
		mListener = listener;
		debugLog("Setup: clients " + mRequestedClients);
		mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public void onStart(Activity activity) {
		// Takes the new activity so that later calls use the live one.
		mActivity = activity;
		if (mConnectOnStart) {
			debugLog("onStart: connecting");
			mGoogleApiClient.connect();
		}
	}

	public void onStop() {
		if (mGoogleApiClient.isConnected()) {
			debugLog("onStop: disconnecting");
			mGoogleApiClient.disconnect();
		}
	}

	public void beginUserInitiatedSignIn() {
		mConnectOnStart = true;
		mGoogleApiClient.connect();
	}

	public void signOut() {
		// Clearing the flag first keeps the next onStart from signing the player back in.
		mConnectOnStart = false;
		if (mGoogleApiClient.isConnected()) {
			debugLog("signOut: disconnecting");
			mGoogleApiClient.disconnect();
		}
	}

	public boolean isSignedIn() {
		// Also false before setup has run, when there is no client yet.
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// Any other request code, or a cancelled resolution, leaves the client disconnected.
		if (requestCode == RC_RESOLVE && responseCode == Activity.RESULT_OK) {
			debugLog("onActivityResult: resolved, connecting again");
			mGoogleApiClient.connect();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("onConnected");
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		debugLog("onConnectionSuspended: " + cause);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		debugLog("onConnectionFailed: " + result);
		mListener.onSignInFailed();
	}
}
