/*
 * Adds nothing to RatingBar. Both constructors only pass their arguments on, so stars, step size
 * and style come from the layout.
 */
package com.beldano.variety.view.widgets.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Star rating shown under a product's first comment.
 */
public class BaseRatingBar extends android.widget.RatingBar {
    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
