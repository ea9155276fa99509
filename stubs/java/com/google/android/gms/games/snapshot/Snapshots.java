/*
 * Keeps saved games in the client's map by unique name: commitAndClose stamps and stores a
 * snapshot, and open returns it or, if asked, a new one.
 */
package com.google.android.gms.games.snapshot;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

/**
 * Stand-in for Google Play Games (not rebuilt): saved games are kept by the client under their
 * unique name; an open finds the committed one, or makes a new one when asked to create it.
 */
public class Snapshots {
	public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";

	public interface OpenSnapshotResult extends Result {
		Snapshot getSnapshot();
	}

	public interface CommitSnapshotResult extends Result {
	}

	public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String fileName, boolean createIfNotFound) {
		Snapshot snapshot = client.snapshots.get(fileName);
		if (snapshot == null && createIfNotFound)
			snapshot = new Snapshot(new SnapshotMetadata(fileName));
		final Snapshot opened = snapshot;
		final Status status = new Status(opened == null ? GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND : GamesStatusCodes.STATUS_OK);
		return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult() {
			public Status getStatus() {
				return status;
			}

			public Snapshot getSnapshot() {
				return opened;
			}
		});
	}

	public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
		SnapshotMetadata metadata = snapshot.getMetadata();
		metadata.mDescription = change.mDescription;
		metadata.mPlayedTime = change.mPlayedTimeMillis;
		metadata.mLastModifiedTimestamp = System.currentTimeMillis();
		client.snapshots.put(metadata.getUniqueName(), snapshot);
		return new PendingResult<CommitSnapshotResult>(new CommitSnapshotResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}
		});
	}

	public Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
		return new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT").putExtra("title", title);
	}

	/**
	 * Builds new metadata from a string extra, whereas Play Games reads parcelled metadata from
	 * this extra.
	 */
	public SnapshotMetadata getSnapshotFromBundle(Bundle extras) {
		String name = extras == null ? null : extras.getString(EXTRA_SNAPSHOT_METADATA);
		return name == null ? null : new SnapshotMetadata(name);
	}
}
