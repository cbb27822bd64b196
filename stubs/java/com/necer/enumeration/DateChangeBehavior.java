// Stand-in for NCalendar (com.necer.enumeration.DateChangeBehavior): what changed the checked day.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The calendar was shown: the first select event, for the page it starts on. */
    INITIALIZE,
    /** A day was tapped. */
    CLICK,
    /** The month was paged (by a swipe or toLastPager/toNextPager). */
    PAGE
}
