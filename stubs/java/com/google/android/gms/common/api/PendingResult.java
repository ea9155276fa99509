package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (Play Games is not rebuilt): the in-memory service answers at
 * once, so the result is already there.
 */
public class PendingResult<R extends Result> {
	private final R mResult;

	public PendingResult(R result) {
		mResult = result;
	}

	public R await() {
		return mResult;
	}

	public void setResultCallback(ResultCallback<? super R> callback) {
		if (callback != null)
			callback.onResult(mResult);
	}
}
