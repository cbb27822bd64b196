/*
 * Keeps the platform DividerItemDecoration's spacing and drawing and only replaces its default
 * divider with the drawable resource passed in.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A list divider of the given orientation drawn with a drawable resource.
 */
public class CustomDividerItemDecoration extends DividerItemDecoration {

    public CustomDividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        // setDrawable rejects a null drawable, so drawableRes must resolve to a drawable.
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
