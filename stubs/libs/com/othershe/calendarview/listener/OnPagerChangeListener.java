/*
 * Stand-in for othershe CalendarView (not served by a registry): told when the shown month changes.
 */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date is {year, month}, month counted from 1. */
    void onPagerChanged(int[] date);
}
