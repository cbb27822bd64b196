/*
 * Adds nothing to AndroidX's DividerItemDecoration, which draws the theme's listDivider drawable
 * between rows.
 */
package com.beldano.variety.utils;

import android.content.Context;

/**
 * A list divider in the given orientation (0 horizontal, 1 vertical), as the support library draws it.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
