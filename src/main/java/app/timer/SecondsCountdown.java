/*
 * Keeps a single shared CountDownTimer and one listener in static fields; the listener receives
 * the whole seconds left on each one-second tick and -1 on finish.
 */
package app.timer;

import android.os.CountDownTimer;
import android.util.Log;

import app.callback.ResultListener;

public class SecondsCountdown {

    public static CountDownTimer countDownTimer;

    public static ResultListener<Integer> callback;

    public static ResultListener getCallback() {
        return callback;
    }

    /**
     * Also drops the listener, so it must be set again for a later countdown to report.
     */
    public static void cancel(){
        if ( countDownTimer != null ) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
        callback=null;
    }

    public static void startCountdown(int count) {
        Log.w("lxy","countDownTimer:"+countDownTimer);
        // A call is ignored while a timer exists; onFinish never clears the field, so once a
        // countdown ends, further starts are ignored until cancel is called.
        if ( countDownTimer != null  ) {
            return;
        }
        // count * 1000 gives the total length in milliseconds, and ticks come every second.
        countDownTimer = new CountDownTimer(count * 1000, 1000) {
            @Override
            public void onTick(long mills) {
                int seconds = (int) (mills / 1000L);
                if (callback != null) {
                    callback.onResult(seconds);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onResult(-1);
                }
            }
        };
        countDownTimer.start();
    }

    public static void setCallback(ResultListener<Integer> callback) {
        SecondsCountdown.callback = callback;
    }

}
