package com.google.android.gms.games.quest;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

/**
 * Stand-in for Google Play Games (not rebuilt).
 */
public class QuestBuffer extends AbstractDataBuffer<Quest> {
	public QuestBuffer(List<Quest> quests) {
		super(quests);
	}
}
