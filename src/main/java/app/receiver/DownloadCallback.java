package app.receiver;

import app.speed.listener.SpeedListener;

/**
 * Speed listener passed when resuming downloads; every callback is empty, so it only fulfils the
 * DownloadStateCallback parameter.
 */
public class DownloadCallback implements SpeedListener {
    private final NetworkChangeReceiver receiver;
    public DownloadCallback(NetworkChangeReceiver networkChangeReceiver) {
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
