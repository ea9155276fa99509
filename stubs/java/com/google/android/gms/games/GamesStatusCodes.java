package com.google.android.gms.games;

/**
 * Stand-in for Google Play Games (not rebuilt).
 */
public interface GamesStatusCodes {
	int STATUS_OK = 0;
	int STATUS_SNAPSHOT_NOT_FOUND = 4000;
	int STATUS_QUEST_NOT_FOUND = 8000;
}
