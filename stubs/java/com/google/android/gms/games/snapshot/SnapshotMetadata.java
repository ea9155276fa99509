package com.google.android.gms.games.snapshot;

/**
 * Stand-in for Google Play Games (not rebuilt): a saved game's name, description and played time.
 */
public class SnapshotMetadata {
	final String mUniqueName;
	String mDescription;
	long mPlayedTime = -1;
	long mLastModifiedTimestamp;

	public SnapshotMetadata(String uniqueName) {
		mUniqueName = uniqueName;
	}

	public String getUniqueName() {
		return mUniqueName;
	}

	public String getDescription() {
		return mDescription;
	}

	public long getPlayedTime() {
		return mPlayedTime;
	}

	public long getLastModifiedTimestamp() {
		return mLastModifiedTimestamp;
	}
}
