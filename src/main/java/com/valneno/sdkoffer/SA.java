/*
 * Wraps one private SharedPreferences file. Missing strings read as null and missing ints as 0,
 * and putInt commits synchronously, so the value is stored when it returns.
 */
package com.valneno.sdkoffer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named store over the app's SharedPreferences of that name.
 */
public class SA {

	private SharedPreferences prefs;

	public SA(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		return prefs.getString(key, null);
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
