/*
 * A rating bar in the platform's small style, fixed at five stars.
 */
package cn.qualerel.app.ui.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Five stars showing a review's score.
 */
public class BaseRatingBar extends android.widget.RatingBar {
    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        // Five stars with a step of 1 means any rating snaps to a whole value from 0 to 5.
        setNumStars(5);
        setStepSize(1);
    }
}
