package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Games (not rebuilt): a board keeps the best score submitted to its id, and
 * the loads answer it ranked.
 */
public class Leaderboards {
	public interface LoadScoresResult extends Result {
		LeaderboardScoreBuffer getScores();
	}

	public interface LoadPlayerScoreResult extends Result {
		LeaderboardScore getScore();
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Long best = client.scores.get(leaderboardId);
		// A higher score always counts as better, and span is never tracked, unlike Play Games
		// boards, which can rank lower scores first and keep weekly and all-time scores apart.
		if (best == null || score > best)
			client.scores.put(leaderboardId, score);
	}

	public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults) {
		final List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();
		LeaderboardScore score = ranked(client, leaderboardId);
		// Only maxResults of 0 or less changes the answer, since at most one score is kept per
		// board.
		if (score != null && maxResults > 0)
			scores.add(score);
		return new PendingResult<LoadScoresResult>(new LoadScoresResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}

			public LeaderboardScoreBuffer getScores() {
				return new LeaderboardScoreBuffer(scores);
			}
		});
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
		final LeaderboardScore score = ranked(client, leaderboardId);
		return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}

			public LeaderboardScore getScore() {
				return score;
			}
		});
	}

	// the signed-in player is the board's only player, so a kept score ranks first
	private LeaderboardScore ranked(GoogleApiClient client, String leaderboardId) {
		Long best = client.scores.get(leaderboardId);
		return best == null ? null : new LeaderboardScore(1, best, client.player, System.currentTimeMillis());
	}
}
