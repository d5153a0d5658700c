/*
 * Stand-in for the material MaterialCalendar: its selector mode (1 day, 2 year), set by
 * setSelector(int).
 */
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    public void setSelector(int mode) {
        calendarSelector = mode;
    }
}
