package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (Play Games is not rebuilt): a status code, 0 or less on success.
 */
public class Status {
	private final int mStatusCode;

	public Status(int statusCode) {
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public boolean isSuccess() {
		return mStatusCode <= 0;
	}
}
