// Stand-in for the MaterialCalendarView 2.x library (not served): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

/** Changes the look of the days it picks. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
