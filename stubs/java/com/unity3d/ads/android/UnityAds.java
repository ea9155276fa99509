package com.unity3d.ads.android;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for Unity Ads (ads are not rebuilt): init fetches a video at once, and a shown video plays
 * to its end unskipped.
 */
public class UnityAds {
	private static IUnityAdsListener sListener;
	private static boolean sFetched = false;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		sListener = listener;
		sFetched = true;
		sListener.onFetchCompleted();
	}

	public static void changeActivity(Activity activity) {
	}

	public static void setListener(IUnityAdsListener listener) {
		sListener = listener;
	}

	public static boolean canShow() {
		return sFetched;
	}

	public static boolean canShowAds() {
		return sFetched;
	}

	public static boolean show(Map<String, Object> options) {
		if (!sFetched)
			return false;
		// These callbacks all run before show returns, not later as with Unity Ads.
		sListener.onShow();
		sListener.onVideoStarted();
		sListener.onVideoCompleted("reward", false);
		sListener.onHide();
		return true;
	}
}
