// Stand-in for the analytics client, which no registry reachable here serves: it hands out
// trackers that deliver their hits to the Android log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static final GoogleAnalytics instance = new GoogleAnalytics();

	/**
	 * The context is ignored here, unlike in the real client.
	 */
	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
