// Stand-in for NCalendar (com.necer.enumeration.CheckModel): how days get checked. SINGLE_DEFAULT_CHECKED keeps
// one day checked and moves it along when the month is paged; SINGLE_DEFAULT_UNCHECKED checks only tapped days.
package com.necer.enumeration;

/**
 * This stub lacks the library's MULTIPLE check model.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
