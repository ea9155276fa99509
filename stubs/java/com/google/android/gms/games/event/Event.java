package com.google.android.gms.games.event;

/**
 * Stand-in for Google Play Games (not rebuilt): an event and its count.
 */
public class Event {
	private final String mEventId;
	private final long mValue;

	public Event(String eventId, long value) {
		mEventId = eventId;
		mValue = value;
	}

	public String getEventId() {
		return mEventId;
	}

	public String getName() {
		// Answers the id, not a display name.
		return mEventId;
	}

	public long getValue() {
		return mValue;
	}
}
