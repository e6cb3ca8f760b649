/*
 * Two time-zone helpers: a check of the default zone's rules against fixed GMT+08, and a shift of
 * a Date between zones.
 */
package app.common2;

import java.util.Date;
import java.util.TimeZone;

public class DeviceTimeUtils {

    //是否为GMT+08时区
    public static boolean isGmt8() {
        return TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08"));
    }

    //修正时区
    public static Date convertTimeZone(Date date, TimeZone from,TimeZone to){
        if (date != null) {
            // From UTC+8 to UTC: offset = 28800000 − 0, so the result is eight hours earlier.
            int offset = from.getOffset(date.getTime()) - to.getOffset(date.getTime());
            return new Date(date.getTime() - offset);
        } else {
            return null;
        }
    }
}
