package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (ads are not rebuilt): the listener the ad views report to.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
