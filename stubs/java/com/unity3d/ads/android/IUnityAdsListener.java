package com.unity3d.ads.android;

/**
 * Stand-in for Unity Ads (ads are not rebuilt).
 */
public interface IUnityAdsListener {
	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);

	void onFetchCompleted();

	void onFetchFailed();
}
