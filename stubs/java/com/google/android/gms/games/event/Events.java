package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Games (not rebuilt): event counts are kept by the client.
 */
public class Events {
	public interface LoadEventsResult extends Result {
		EventBuffer getEvents();
	}

	/**
	 * Adds to a count kept in the client's map at once, where Play Games sends the increment to
	 * its service.
	 */
	public void increment(GoogleApiClient client, String eventId, int incrementAmount) {
		Long value = client.events.get(eventId);
		client.events.put(eventId, (value == null ? 0 : value) + incrementAmount);
	}

	public PendingResult<LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
		final List<Event> events = new ArrayList<Event>();
		for (Map.Entry<String, Long> e : client.events.entrySet())
			events.add(new Event(e.getKey(), e.getValue()));
		return new PendingResult<LoadEventsResult>(new LoadEventsResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}

			public EventBuffer getEvents() {
				return new EventBuffer(events);
			}
		});
	}
}
