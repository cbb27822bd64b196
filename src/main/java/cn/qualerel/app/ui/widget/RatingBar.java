/*
 * Subclass of the platform RatingBar set up in code with the small style, five stars, whole-star
 * steps and user input enabled. setOnRatingChangeListener passes on only the new rating.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Five stars; reports each change of the rating.
 */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // The small style is passed as defStyleAttr.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(1);
        setIsIndicator(false);
    }

    public void setStar(float star) {
        setRating(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // fromUser is dropped, so ratings set through setStar are reported the same as touches.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChange(rating));
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
