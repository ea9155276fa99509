package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (Play Games is not rebuilt).
 */
public interface ResultCallback<R extends Result> {
	void onResult(R result);
}
