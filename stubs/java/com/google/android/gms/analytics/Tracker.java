package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics (the analytics service is not rebuilt): keeps and logs the hits it
 * is sent, each with the screen name set at the time.
 */
public class Tracker {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private String mScreenName;

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		if (mScreenName != null)
			hit.put("&cd", mScreenName);
		hits.add(hit);
		Log.i("Tracker", "hit " + hit);
	}
}
