package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.google.android.gms.games.snapshot.Snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play services (sign-in and Play Games are not rebuilt): connecting signs a
 * local player in, and the player's Play Games data is kept in memory here.
 */
public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final GoogleApiClient mClient = new GoogleApiClient();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mClient.registerConnectionCallbacks(callbacks);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			mClient.registerConnectionFailedListener(listener);
			return this;
		}

		public GoogleApiClient build() {
			return mClient;
		}
	}

	public final Player player = new Player("local_player", "Player");
	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Set<String> achievements = new HashSet<String>();
	public final Map<String, Long> events = new HashMap<String, Long>();
	public final Map<String, Snapshot> snapshots = new HashMap<String, Snapshot>();
	public QuestUpdateListener questListener;

	private final List<ConnectionCallbacks> mCallbacks = new ArrayList<ConnectionCallbacks>();
	private boolean mConnected = false;

	public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
		mCallbacks.add(callbacks);
	}

	/** The in-memory service never fails a connection. */
	public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
	}

	public void connect() {
		if (mConnected)
			return;
		mConnected = true;
		// Calls each callback's onConnected at once, on the calling thread, with a null hint,
		// unlike Play services, where connect returns first and onConnected comes later.
		for (ConnectionCallbacks callbacks : new ArrayList<ConnectionCallbacks>(mCallbacks))
			callbacks.onConnected(null);
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
