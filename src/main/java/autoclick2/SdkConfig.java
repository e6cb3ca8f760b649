/*
 * Holds the callbacks a host registers with the SDK, in one instance created when SingletonHolder
 * is first loaded, so getInstance needs no locking. Each callback field starts null until its
 * setter replaces it. ActivityStack.push reads the result callback and, when one is set, hands it
 * every pushed Activity.
 */
package autoclick2;

import android.app.Activity;

import app.connect.callback.FloatWindowCallback;
import app.connect.callback.PermissionCallback;
import app.core.common.lib.callback.ResultCallback;
import app.connect.callback.StateCallback;

public class SdkConfig {

    public ResultCallback<Activity> resultCallback;
    public StateCallback stateCallback;

    /**
     * The JVM initialises this nested class, and with it the instance, once and only on first
     * access, under its own class-initialisation lock.
     */
    public static class SingletonHolder {
        public static final SdkConfig instance = new SdkConfig();

        public static SdkConfig getInstance() {
            return instance;
        }
    }

    public SdkConfig() {

    }

    public static SdkConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    public PermissionCallback permissionCallback;//权限回调

    public FloatWindowCallback floatWindowCallback;

    public ResultCallback<Activity> getResultCallback() {
        return resultCallback;
    }
    public StateCallback getStateCallback(){
        return stateCallback;
    }
    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }
    public FloatWindowCallback getFloatWindowCallback(){
        return  floatWindowCallback;
    }
    public void setResultCallback(ResultCallback<Activity> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setStateCallback(StateCallback stateCallback){
        this.stateCallback = stateCallback;
    }
    public void setFloatWindowCallback(FloatWindowCallback floatWindowCallback) {
        this.floatWindowCallback = floatWindowCallback;
    }



    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
}
