package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

/**
 * Stand-in for Google Play Games (not rebuilt): one ranked score.
 */
public class LeaderboardScore {
	private final long mRank;
	private final long mRawScore;
	private final Player mHolder;
	private final long mTimestamp;

	public LeaderboardScore(long rank, long rawScore, Player holder, long timestamp) {
		mRank = rank;
		mRawScore = rawScore;
		mHolder = holder;
		mTimestamp = timestamp;
	}

	public long getRank() {
		return mRank;
	}

	public String getDisplayRank() {
		// Gives the plain number, where Play Games formats the rank for display.
		return String.valueOf(mRank);
	}

	public long getRawScore() {
		return mRawScore;
	}

	public String getDisplayScore() {
		return String.valueOf(mRawScore);
	}

	public Player getScoreHolder() {
		return mHolder;
	}

	public String getScoreHolderDisplayName() {
		return mHolder.getDisplayName();
	}

	public long getTimestampMillis() {
		return mTimestamp;
	}
}
