/*
 * Implements the preference lookups over the app's private SharedPreferences file named MyPrefs,
 * which the constructor opens.
 */
package com.beldano.variety.tuikit;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferencesImpl  implements AppSharedPreferences {
    private SharedPreferences sharedPreferences;

    public AppSharedPreferencesImpl(Context context) {
        this.sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Both getters return defaultValue when the key is missing, and SharedPreferences throws
     * ClassCastException if the key holds another type.
     */
    @Override
    public String getStringData(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public int getIntData(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }
}
