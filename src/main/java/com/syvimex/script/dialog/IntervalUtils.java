package com.syvimex.script.dialog;

import java.util.ArrayList;

/**
 * Holds helpers for the interval list format used in plan settings.
 */
public final class IntervalUtils {

    /**
     * Appends start, then end, so the list is read as get(0) for start and get(1) for end.
     */
    public static void addInterval(int intervalStart,ArrayList<Integer> intervals,int intervalEnd){
        intervals.add(intervalStart);
        intervals.add(intervalEnd);
    }

}
