package service;

import android.content.Context;

import app.service.bridge.AppServiceBridge;
import virtualbox.GameLifecycleManager;
import app.core.common.lib.callback.ResultCallback;

public class ServiceHolder {
    public static volatile ServiceHolder instance;
    public ResultCallback service;

    public static ServiceHolder getInstance() {
        if (instance == null) {
            synchronized (ServiceHolder.class) {
                if (instance == null) {
                    instance = new ServiceHolder();
                }
            }
        }
        return instance;
    }

    public ResultCallback getService() {
        return this.service;
    }

    public void init(Context context) {
        AppServiceBridge.setListener(new GameLifecycleManager());
    }

    public void setService(ResultCallback resultCallback) {
        this.service = resultCallback;
    }
}
