/*
 * Each created instance of this start activity replaces the previous one in the static self field,
 * so self holds whichever instance last ran onCreate.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start. The engine's own activity and the native game are not part of this code, so
 * it is a plain Activity that keeps itself in self, the Context that GoogleAnalyticsHelper uses.
 */
public class AppActivity extends Activity {
	public static AppActivity self;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only after super.onCreate, so self stays null until the first activity is created.
		self = this;
	}
}
