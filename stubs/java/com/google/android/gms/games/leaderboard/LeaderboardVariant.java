package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play Games (not rebuilt).
 */
public interface LeaderboardVariant {
	int TIME_SPAN_WEEKLY = 1;
	int TIME_SPAN_ALL_TIME = 2;
	int COLLECTION_PUBLIC = 0;
}
