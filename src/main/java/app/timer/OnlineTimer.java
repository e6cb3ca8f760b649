/*
 * Tracks online time while a screen is visible, using a repeating java.util.Timer that adds
 * onlineTimeLimit seconds to SessionState.elapsedSeconds on each tick and reports through
 * FloatController. Hiding the screen arms a one-shot hidden timer; if it fires before the screen
 * is visible again, counting stops and the repeating timer is cancelled. Becoming visible cancels
 * the hidden timer and restarts the repeating one if it is gone, first reporting 0 when counting
 * had stopped. Visibility calls and both timer threads synchronize on the instance to share these
 * fields.
 */
package app.timer;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import app.cloud.sync.FloatController;

import java.util.Timer;
import java.util.TimerTask;

public class OnlineTimer {

    public Timer timer;
    public TimerTask task;

    public Timer hiddenTimer;
    public TimerTask hiddenTask;
    public boolean inactive = false;

    public boolean inPip=false;

    public boolean counting = true;

    public String key;

    public String getKey() {
        return key;
    }

    /**
     * On a visible event, the inactive and picture-in-picture flags are cleared before any
     * restart, so the next tick counts again.
     */
    public synchronized void onVisibilityChanged(boolean visibleOnScreen) {
        if (visibleOnScreen) {
            inactive=false;
            inPip=false;
            Log.w("onlineTime", "可见");
            cancelHiddenTimer();
            // A timer that is still running is left alone, so repeated visible events do not shift
            // its period.
            if (timer == null) {
                if (!counting) {
                    counting = true;
                    Log.w("onlineTime", "重新计算在线..." + System.currentTimeMillis());
                    FloatController.getInstance().reportOnlineTime(key, 0);
                }
                startTimer();
            }
        } else {
            Log.w("onlineTime", "不可见");
            // Each hidden event cancels an earlier hidden timer and makes a new one.
            cancelHiddenTimer();
            hiddenTimer = new Timer();
            hiddenTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (OnlineTimer.this) {
                        // A task replaced or cancelled by a later event may still run once; this
                        // identity check makes such a stale task do nothing.
                        if (hiddenTask != this) {
                            return;
                        }
                        Log.w("onlineTime", "不可见_销毁");
                        counting=false;
                        cancelTimer();
                        cancelHiddenTimer();
                    }
                }
            };
            // The delay is onlineTimeLimit seconds, the same length as the repeating timer's
            // period.
            hiddenTimer.schedule(hiddenTask, FloatController.getInstance().onlineTimeLimit * 1000L);
        }
    }

    public void setKey(String key) {
        this.key = key;
    }


    /**
     * Does nothing unless speedEnabled is set; otherwise it requests a score and resets
     * elapsedSeconds to one period.
     */
    public final void saveOnlineTime() {
        if ( !FloatController.getInstance().speedEnabled ) {
            return;
        }
        FloatController.getInstance().requestScoreGame();
        SessionState.elapsedSeconds=FloatController.getInstance().onlineTimeLimit;
    }

    public final void startTimer() {
        // Any existing timer is cancelled first, so each instance runs at most one repeating task.
        cancelTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                synchronized (OnlineTimer.this) {
                // Leaving picture-in-picture mode marks the session as inactive
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    Activity activity = ActivityStack.getInstance().getActivity();
                    if (activity != null) {
                        if (!activity.isInPictureInPictureMode()&&inPip){
                            inactive=true;
                            inPip=false;
                        }
                        if (activity.isInPictureInPictureMode()){
                            inPip=true;
                        }
                        Log.w("onlineTime", "在线中..." + inactive+" , "+activity.isInPictureInPictureMode());
                    }
                }

                Log.w("onlineTime", "在线中..." + System.currentTimeMillis());
                // An active tick adds one period and reports status 1; an inactive tick reports 2,
                // stops counting and cancels the timer, so only a visible event restarts it.
                if (!inactive) {
                    SessionState.elapsedSeconds += FloatController.getInstance().onlineTimeLimit;
                    // This is an exact match, e.g. starting from 0 with a 30-second period and
                    // limitMinutes 2, the fourth tick reaches 120 and triggers saveOnlineTime.
                    if ( SessionState.elapsedSeconds == SessionState.limitMinutes*60) {
                        saveOnlineTime();
                    }
                    FloatController.getInstance().reportOnlineTime(key, 1);
                }else {
                    counting=false;
                    FloatController.getInstance().reportOnlineTime(key, 2);
                    cancelTimer();
                }
                }

            }
        };
        // The first run comes after one period and then repeats every period; onlineTimeLimit is
        // read when scheduling, so later changes do not alter this timer.
        timer.schedule(task, FloatController.getInstance().onlineTimeLimit * 1000L, FloatController.getInstance().onlineTimeLimit * 1000L);
    }

    /**
     * Nulls the task field, so a hidden task that is already running sees a mismatch in its
     * identity check.
     */
    public void cancelHiddenTimer(){
        if(hiddenTimer != null){
            hiddenTimer.cancel();
            hiddenTimer = null;
        }
        if ( hiddenTask != null ) {
            hiddenTask.cancel();
            hiddenTask = null;
        }
    }

    public void cancelTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
