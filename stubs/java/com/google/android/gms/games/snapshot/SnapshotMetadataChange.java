package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Play Games (not rebuilt): what a commit changes in a saved game's metadata.
 */
public class SnapshotMetadataChange {
	String mDescription;
	long mPlayedTimeMillis = -1;

	public static class Builder {
		private final SnapshotMetadataChange mChange = new SnapshotMetadataChange();

		public Builder fromMetadata(SnapshotMetadata metadata) {
			mChange.mDescription = metadata.mDescription;
			mChange.mPlayedTimeMillis = metadata.mPlayedTime;
			return this;
		}

		/** The in-memory service keeps no cover image. */
		public Builder setCoverImage(Bitmap coverImage) {
			return this;
		}

		public Builder setDescription(String description) {
			mChange.mDescription = description;
			return this;
		}

		public Builder setPlayedTimeMillis(long playedTimeMillis) {
			mChange.mPlayedTimeMillis = playedTimeMillis;
			return this;
		}

		/**
		 * Setters called after build still change this object, unlike the real builder.
		 */
		public SnapshotMetadataChange build() {
			return mChange;
		}
	}
}
