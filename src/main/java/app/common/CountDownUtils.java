/*
 * Builds Android CountDownTimer objects that turn the remaining milliseconds into callbacks. Two
 * of them report a zero-padded day/hour/minute string through CountDownListener, one with seconds
 * and one without. A third reports whole seconds through Callback, and formatDuration applies the
 * same breakdown to any value. The timers are returned unstarted, so the caller must call start()
 * and later cancel() them. A null listener is allowed: the timer still runs but reports nothing.
 */
package app.common;

import android.os.CountDownTimer;

public class CountDownUtils {

    public static CountDownTimer createSecondCountDownTimer(long millisInFuture, final CountDownListener listener) {
        CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hoursStr, minutesStr, secondStr;
                long hours, minutes, second;
                // Peels off whole days, then hours, minutes and seconds from what is left. For
                // example, 90061000 ms is 1 day, 1 h, 1 min and 1 s, reported as "1天 01:01:01".
                // Once days are removed, hours stay below 24, so two digits suffice.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                hours = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                if (hours < 10) {
                    hoursStr = "0" + hours;
                } else {
                    hoursStr = hours + "";
                }
                minutes = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);
                if (minutes < 10) {
                    minutesStr = "0" + minutes;
                } else {
                    minutesStr = minutes + "";
                }
                second = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
                if (second < 10) {
                    secondStr = "0" + second;
                } else {
                    secondStr = second + "";
                }

                if (listener != null) {
                    String dayStr = "";
                    // The day prefix appears only when at least one whole day remains; under a day
                    // the text is just HH:MM:SS.
                    if (day > 0) {
                        dayStr = day + "天 ";
                    }
                    listener.onTick2(dayStr + hoursStr + ":" + minutesStr + ":" + secondStr, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        return countDownTimer;
    }

    public static CountDownTimer createMinuteCountDownTimer(long millisInFuture, final CountDownListener listener) {
        // Ticks once a minute and drops the seconds, so 90061000 ms shows as "1天 01:01", with
        // minutes rounded down.
        CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hoursStr, minutesStr;
                long hours, minutes;
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                hours = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                if (hours < 10) {
                    hoursStr = "0" + hours;
                } else {
                    hoursStr = hours + "";
                }
                minutes = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);
                if (minutes < 10) {
                    minutesStr = "0" + minutes;
                } else {
                    minutesStr = minutes + "";
                }
                if (listener != null) {
                    String dayStr = "";
                    if (day > 0) {
                        dayStr = day + "天 ";
                    }
                    listener.onTick2(dayStr + "" + hoursStr + ":" + minutesStr + "", millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        return countDownTimer;
    }

    /**
     * Ticks with the whole seconds left; onCancel is for callers that stop the timer themselves.
     */
    public static CountDownTimer createSecondCountDownTimer(long millisInFuture, final Callback callback) {
        return new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    // Integer division truncates, so 5999 ms left is reported as 5.
                    callback.onTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
    }

    public interface Callback {
        void onTick(long second);

        void onCancel();

        void onFinish();
    }

    public interface CountDownListener {
        /**
         * Besides the formatted text, the raw remaining milliseconds are passed for callers that
         * need their own arithmetic.
         */
        void onTick2(String value, long millisUntilFinished);

        void onFinish();
    }


    /**
     * 毫秒时间格式化，
     *
     * @param millisUntilFinished
     * @return
     */
    public static String formatDuration(long millisUntilFinished) {
        // Uses the same breakdown as the timers but builds the string step by step, prepending the
        // day part last. For example, 0 gives "00:00:00" and 3725000 gives "01:02:05".
        long mNow = millisUntilFinished;
        long day, hour, minute, second;
        String formatted;

        day = mNow / (24 * 60 * 60 * 1000);
        hour = (mNow - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        minute = (mNow - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
        second = (mNow - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

        if (hour < 10) {
            formatted = "0" + hour;
        } else {
            formatted = hour + "";
        }
        if (minute < 10) {
            formatted = formatted + ":0" + minute;
        } else {
            formatted = formatted + ":" + minute;
        }
        if (second < 10) {
            formatted = formatted + ":0" + second;
        } else {
            formatted = formatted + ":" + second;
        }
        if (day > 0) {
            formatted = day + "天 " + formatted;
        }
        return formatted;
    }

}
