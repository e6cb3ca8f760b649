/*
 * Holds one shared Android CountDownTimer and two listeners in static fields, so any caller can
 * start, observe or cancel the same countdown. Each tick stores the whole seconds left in
 * savedCount and passes them first to extraCallback, then to callback; the finish reports -1 to
 * both. A later start with cont set reads savedCount to resume from the point the previous timer
 * had reached.
 */
package app.timer;

import android.os.CountDownTimer;
import android.util.Log;

import app.callback.ResultListener;

public class CountdownRegistry {

    public static CountDownTimer countDownTimer;

    public static ResultListener<Integer> callback;
    public static ResultListener<Integer> extraCallback;

    public static int savedCount;

    /**
     * Returns its argument, so a caller can store the value and use it in one expression.
     */
    public static int setSavedCount(int savedCount) {
        CountdownRegistry.savedCount = savedCount;
        return savedCount;
    }

    public static ResultListener getExtraCallback() {
        return extraCallback;
    }

    public static ResultListener getCallback() {
        return callback;
    }

    /**
     * Drops both listeners as well as the timer, so listeners must be set again before a new
     * countdown reports anything.
     */
    public static void cancelAll() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        callback = null;
        extraCallback=null;
    }

    /**
     * Starts a countdown. If one already exists, the call is ignored unless
     * {@code cont} is set, in which case it starts again from the last remaining seconds.
     */
    public static void startCountdown(int count , boolean cont) {
        Log.w("lxy", "countDownTimer:" + countDownTimer);
        // With cont set, the old timer is cancelled before being replaced.
        if (countDownTimer != null) {
            if (!cont) {
                return;
            } else {
                countDownTimer.cancel();
                // The count argument is ignored on this path; e.g. a timer cancelled with 42
                // seconds left restarts from 42.
                count = savedCount;
            }
        }
        Log.w("lxy", "countDownTimer_counts" + count);
        // Runs for count seconds with one tick per second; onTick receives the milliseconds left,
        // which are truncated to whole seconds.
        countDownTimer = new CountDownTimer(count * 1000, 1000) {
            @Override
            public void onTick(long mills) {
                int seconds = (int) (mills / 1000L);
                setSavedCount(seconds);
                if (extraCallback != null) {
                    extraCallback.onResult(seconds);
                }
                if (callback != null) {
                    callback.onResult(seconds);
                }
            }

            @Override
            public void onFinish() {
                // Clears the shared field only while it still points to this timer, so a
                // replacement started in the meantime is kept.
                if (countDownTimer == this) {
                    countDownTimer = null;
                }
                if (getExtraCallback() != null) {
                    extraCallback.onResult(-1);
                }
                if (callback != null) {
                    callback.onResult(-1);
                }
            }
        };
        countDownTimer.start();
    }

    public static CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public static void setCallback(ResultListener<Integer> callback) {
        CountdownRegistry.callback = callback;
    }

    public static void setExtraCallback(ResultListener<Integer> extraCallback) {
        CountdownRegistry.extraCallback = extraCallback;
    }
}
