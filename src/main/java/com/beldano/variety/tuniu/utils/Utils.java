/*
 * Resolves a colour resource through the application context from BaseApplication. It needs no
 * Context from the caller, but it resolves against the application's theme, not an activity's.
 */
package com.beldano.variety.tuniu.utils;

import androidx.core.content.ContextCompat;

import com.beldano.variety.base.BaseApplication;

/**
 * Resource helpers that need no context from the caller.
 */
public class Utils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorId);
    }
}
