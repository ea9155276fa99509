/*
 * Answers at once with fixed results, unlike Play Games, which asks its servers: load gives an
 * empty buffer with OK status, claim fails with quest-not-found, and the listener is only stored
 * on the client.
 */
package com.google.android.gms.games.quest;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Games (not rebuilt): the in-memory service holds no quests, so a load
 * finds none and a claim fails; the update listener is kept by the client.
 */
public class Quests {
	public static final int SELECT_OPEN = 1;
	public static final int SELECT_ACCEPTED = 2;
	public static final int SELECT_COMPLETED_UNCLAIMED = 3;
	public static final int[] SELECT_ALL_QUESTS = { SELECT_OPEN, SELECT_ACCEPTED, SELECT_COMPLETED_UNCLAIMED };
	public static final int SORT_ORDER_ENDING_SOON_FIRST = 1;

	public interface LoadQuestsResult extends Result {
		QuestBuffer getQuests();
	}

	public interface ClaimMilestoneResult extends Result {
		Quest getQuest();
	}

	public Intent getQuestsIntent(GoogleApiClient client, int[] questSelectors) {
		return new Intent("com.google.android.gms.games.VIEW_QUESTS");
	}

	public void registerQuestUpdateListener(GoogleApiClient client, QuestUpdateListener listener) {
		client.questListener = listener;
	}

	public PendingResult<LoadQuestsResult> load(GoogleApiClient client, int[] questSelectors, int sortOrder, boolean forceReload) {
		return new PendingResult<LoadQuestsResult>(new LoadQuestsResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}

			public QuestBuffer getQuests() {
				return new QuestBuffer(new ArrayList<Quest>());
			}
		});
	}

	public PendingResult<ClaimMilestoneResult> claim(GoogleApiClient client, String questId, String milestoneId) {
		return new PendingResult<ClaimMilestoneResult>(new ClaimMilestoneResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_QUEST_NOT_FOUND);
			}

			public Quest getQuest() {
				return null;
			}
		});
	}
}
