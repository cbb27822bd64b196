/*
 * Opens the private preference file user_cache, which every instance shares.
 */
package cn.qualerel.app.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's stored user preferences.
 */
public class UserCache {
    private final SharedPreferences preferences;

    public UserCache(Context context) {
        preferences = context.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }
}
