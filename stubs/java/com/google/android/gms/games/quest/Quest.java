package com.google.android.gms.games.quest;

/**
 * Stand-in for Google Play Games (not rebuilt).
 */
public interface Quest {
	String getName();

	String getQuestId();

	Milestone getCurrentMilestone();
}
