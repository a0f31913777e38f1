/*
 * Builds a check-box settings screen in code from two parallel arrays, and reads the same keys
 * back through static getters on the default SharedPreferences. The screen and the getters keep
 * separate defaults: every box defaults to on except the fifth, and each getter passes the
 * matching default. A setting therefore reads the same before it has ever been stored.
 */
package com.cytera;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

/**
 * The settings screen: one check box per setting, kept in the default SharedPreferences.
 */
public class Prefs extends PreferenceActivity {

	/**
	 * titles[i] labels keys[i]; the loop is bounded by keys.length, so titles must be at least as
	 * long.
	 */
	private static final String[] keys = { "music", "hints", "notes", "keyp", "scatter", "timer", "timetext", "vhints" };
	private static final String[] titles = { "Music", "Hints", "Notes", "Keypad", "Background picture", "Timer",
			"Time text", "Visual hints" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		// The off default is picked by index 4, so reordering keys moves it to another setting.
		for (int i = 0; i < keys.length; i++) {
			CheckBoxPreference box = new CheckBoxPreference(this);
			box.setKey(keys[i]);
			box.setTitle(titles[i]);
			// Only the background picture ("scatter") is off by default.
			box.setDefaultValue(i != 4);
			screen.addPreference(box);
		}
		setPreferenceScreen(screen);
	}

	/**
	 * An unstored key gives defaultValue; a non-boolean stored under the key makes getBoolean
	 * throw ClassCastException.
	 */
	private static boolean get(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}

	public static boolean isMusicEnabled(Context context) {
		return get(context, "music", true);
	}

	public static boolean isHintsEnabled(Context context) {
		return get(context, "hints", true);
	}

	public static boolean isNotesEnabled(Context context) {
		return get(context, "notes", true);
	}

	public static boolean isKeypadEnabled(Context context) {
		return get(context, "keyp", true);
	}

	public static boolean isBackgroundEnabled(Context context) {
		return get(context, "scatter", false);
	}

	public static boolean isTimerEnabled(Context context) {
		return get(context, "timer", true);
	}

	public static boolean isTimeTextEnabled(Context context) {
		return get(context, "timetext", true);
	}

	public static boolean isVisualHintsEnabled(Context context) {
		return get(context, "vhints", true);
	}
}
