/*
 * Checks the hits GoogleAnalyticsHelper sends by reading the single line that the stub Tracker
 * logs under the tag Analytics for each hit. The app activity is started first so that
 * AppActivity.self exists.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import by.alfasoft.PrincessSalonGame.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsHelperTest {
	private String trackingId;

	@Before
	public void appStarts() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Every expected line starts with the tracking id, which is the first key the stub tracker
		// puts into its map.
		trackingId = "{trackingId=" + AppActivity.self.getString(R.string.analytics_ID);
	}

	private static String onlyHit() {
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
		assertEquals(1, hits.size());
		return hits.get(0).msg;
	}

	@Test
	public void sendsAnEvent() {
		GoogleAnalyticsHelper.sendEvent("shop", "buy", "dress", 5);
		assertEquals(trackingId + ", type=event, category=shop, action=buy, label=dress, value=5}", onlyHit());
	}

	@Test
	public void sendsAScreen() {
		GoogleAnalyticsHelper.sendScreen("Salon");
		// screen comes before type because the helper sets the tracker's screen name, which the
		// stub inserts ahead of the hit's own keys.
		assertEquals(trackingId + ", screen=Salon, type=screenview}", onlyHit());
	}

	@Test
	public void sendsATimingWithItsIntervalUnchanged() {
		GoogleAnalyticsHelper.sendTimer("load", "level", "first", 1500);
		// The order of the keys follows the order of the setter calls, since the map keeps
		// insertion order.
		assertEquals(trackingId + ", type=timing, category=load, value=1500, variable=level, label=first}",
				onlyHit());
	}
}
