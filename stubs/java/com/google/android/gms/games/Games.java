package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * Stand-in for Google Play Games (not rebuilt): its services, each working on the data that the
 * client keeps in memory.
 */
public class Games {
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();
	public static final Quests Quests = new Quests();
	public static final Events Events = new Events();
	public static final Snapshots Snapshots = new Snapshots();
}
