package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (Play Games is not rebuilt).
 */
public interface Result {
	Status getStatus();
}
