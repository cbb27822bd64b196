/*
 * Read-only lookup of stored string and int values with caller-given defaults.
 */
package com.beldano.variety.tuikit;

public interface AppSharedPreferences {

    String  getStringData(String key, String defaultValue);

    int getIntData(String key, int defaultValue);


}
