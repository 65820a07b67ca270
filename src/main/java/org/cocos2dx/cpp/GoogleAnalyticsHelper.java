/*
 * Sends Google Analytics event, screen and timing hits. Each call builds a fresh Tracker from the
 * tracking ID in the app's string resources, reached through AppActivity.self, so that field must
 * be set before any call. Every tracker reports exceptions and has advertising-ID collection and
 * automatic activity tracking switched off.
 */
package org.cocos2dx.cpp;

import by.alfasoft.PrincessSalonGame.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsHelper {
	public static Tracker createTracker() {
		Tracker mTracker = GoogleAnalytics.getInstance(AppActivity.self)
				.newTracker(
						AppActivity.self.getResources().getString(
								R.string.analytics_ID));

		mTracker.enableExceptionReporting(true);
		mTracker.enableAdvertisingIdCollection(false);
		mTracker.enableAutoActivityTracking(false);
		return mTracker;
	}

	public static void sendEvent(String aEventCategory, String aEventAction,
			String aEventLabel, long aEventValue) {
		Tracker mTracker = createTracker();
		mTracker.send(new HitBuilders.EventBuilder().setCategory(aEventCategory)
				.setAction(aEventAction).setLabel(aEventLabel)
				.setValue(aEventValue).build());
	}

	public static void sendScreen(String aScreenName) {
		Tracker mTracker = createTracker();
		// The screen name is set on this tracker before the hit is built, so the view hit carries
		// it.
		mTracker.setScreenName(aScreenName);
		mTracker.send(new HitBuilders.AppViewBuilder().build());
	}

	public static void sendTimer(String aCategory, String aName, String aLabel,
			long aTimeOfIntervalinSeconds) {
		Tracker mTracker = createTracker();
		// The interval argument is passed through unchanged as the timing value.
		mTracker.send(new HitBuilders.TimingBuilder().setCategory(aCategory)
				.setValue(aTimeOfIntervalinSeconds) // in milliSeconds
				.setVariable(aName).setLabel(aLabel).build());
	}
}
