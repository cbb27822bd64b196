// Stand-in for NCalendar (com.necer.enumeration.DateChangeBehavior): what changed the checked day.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** A day was tapped. */
    CLICK,
    /** The month was paged (by a swipe or toLastPager/toNextPager). */
    PAGE
}
