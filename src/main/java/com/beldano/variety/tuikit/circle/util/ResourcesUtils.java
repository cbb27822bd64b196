/*
 * Loads drawables through the application context from BaseApplication, so callers need no
 * activity. Theme attributes in a drawable resolve against the application's theme.
 */
package com.beldano.variety.tuikit.circle.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.beldano.variety.base.BaseApplication;

/**
 * The app's resources without a screen at hand.
 */
public final class ResourcesUtils {
    private ResourcesUtils() {
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), id);
    }
}
