// Stand-in for the analytics client's tracker: the analytics service is not rebuilt, so each hit
// is delivered as one line to the Android log under the tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	// Collection settings of the service, which the stand-in does not collect.
	public void enableExceptionReporting(boolean enable) {
	}

	public void enableAdvertisingIdCollection(boolean enable) {
	}

	public void enableAutoActivityTracking(boolean enable) {
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new LinkedHashMap<String, String>();
		// The real tracker adds the id under &tid; here it leads the logged map as trackingId.
		sent.put("trackingId", trackingId);
		if (screenName != null) {
			sent.put("screen", screenName);
		}
		sent.putAll(hit);
		Log.i("Analytics", sent.toString());
	}
}
