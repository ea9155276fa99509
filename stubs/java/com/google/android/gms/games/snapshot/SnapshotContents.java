package com.google.android.gms.games.snapshot;

import java.io.IOException;

/**
 * Stand-in for Google Play Games (not rebuilt): a saved game's bytes.
 */
public class SnapshotContents {
	private byte[] mData = new byte[0];

	public boolean writeBytes(byte[] content) {
		mData = content.clone();
		return true;
	}

	public byte[] readFully() throws IOException {
		return mData.clone();
	}
}
