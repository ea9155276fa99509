package com.google.android.gms.common.data;

import java.util.List;

/**
 * Stand-in for Google Play services (Play Games is not rebuilt): the rows a load answered with.
 */
public abstract class AbstractDataBuffer<T> {
	private final List<T> mRows;

	protected AbstractDataBuffer(List<T> rows) {
		mRows = rows;
	}

	public int getCount() {
		return mRows.size();
	}

	public T get(int position) {
		return mRows.get(position);
	}

	public void close() {
	}
}
