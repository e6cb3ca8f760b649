/*
 * Implements SpeedListener with empty bodies for start, progress, level and stop, so events passed
 * to it have no effect; it keeps the receiver it was built with.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import app.speed.listener.SpeedListener;

public class DownloadCallback implements SpeedListener {
    private final BroadcastReceiver receiver;
    public DownloadCallback(BroadcastReceiver networkChangeReceiver) {
        this.receiver = networkChangeReceiver;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSpeedProgress(int downLength) {

    }

    @Override
    public void onSpeedLevel(int level) {

    }

    @Override
    public void onSpeedStop() {

    }
}
