/*
 * Stand-in for othershe CalendarView (not served by a registry): the day handed to
 * OnSingleChooseListener.
 */
package com.othershe.calendarview.bean;

/**
 * Only the solar date and the type are kept. The library's DateBean also carries the lunar date.
 */
public class DateBean {
    private final int[] solar;
    private final int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    /** {year, month, day}, month counted from 1. */
    public int[] getSolar() {
        return solar;
    }

    /** 1 for a day of the month on show. */
    public int getType() {
        return type;
    }
}
