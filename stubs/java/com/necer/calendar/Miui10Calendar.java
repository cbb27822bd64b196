// Stand-in for NCalendar (com.necer.calendar.Miui10Calendar): the month calendar of BaseCalendar as a view
// that layouts place.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub is a month calendar only, while the library's Miui10Calendar also folds into a week
 * calendar.
 */
public class Miui10Calendar extends BaseCalendar {
    public Miui10Calendar(Context context) {
        super(context);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
