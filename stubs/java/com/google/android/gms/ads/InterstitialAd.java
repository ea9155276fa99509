package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (ads are not rebuilt): each load is loaded; a shown ad opens and is
 * dismissed at once.
 */
public class InterstitialAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mHandler.post(new Runnable() {
			public void run() {
				if (mListener != null)
					mListener.onAdLoaded();
			}
		});
	}

	public void show() {
		// The real show does nothing unless an ad loaded.
		mListener.onAdOpened();
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onAdClosed();
			}
		});
	}
}
