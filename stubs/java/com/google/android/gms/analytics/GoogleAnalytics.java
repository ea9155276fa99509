package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics (the analytics service is not rebuilt): hands out trackers that keep
 * and log their hits.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;

	public static GoogleAnalytics getInstance(Context context) {
		if (sInstance == null)
			sInstance = new GoogleAnalytics();
		return sInstance;
	}

	/**
	 * The tracking id is ignored.
	 */
	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}

	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
	}

	public void reportActivityStart(Activity activity) {
	}

	public void reportActivityStop(Activity activity) {
	}
}
