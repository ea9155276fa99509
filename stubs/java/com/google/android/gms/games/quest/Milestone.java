package com.google.android.gms.games.quest;

/**
 * Stand-in for Google Play Games (not rebuilt).
 */
public interface Milestone {
	String getMilestoneId();

	byte[] getCompletionRewardData();
}
