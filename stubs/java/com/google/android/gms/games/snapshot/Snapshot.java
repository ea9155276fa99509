package com.google.android.gms.games.snapshot;

/**
 * Stand-in for Google Play Games (not rebuilt): an opened saved game.
 */
public class Snapshot {
	private final SnapshotMetadata mMetadata;
	private final SnapshotContents mContents = new SnapshotContents();

	public Snapshot(SnapshotMetadata metadata) {
		mMetadata = metadata;
	}

	public SnapshotMetadata getMetadata() {
		return mMetadata;
	}

	public SnapshotContents getSnapshotContents() {
		return mContents;
	}
}
