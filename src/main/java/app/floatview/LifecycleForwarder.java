/*
 * Keeps floating windows bound to whichever activity is in front. On each resume it releases any
 * FloatWindow and builds a new one for the resumed activity while SdkConfig.isActive() holds. It
 * does the same for the CornerFloatWindow while AppConstants.shouldRefresh is set. A pause
 * releases only the FloatWindow, so the corner window lasts until the next resume replaces it.
 */
package app.floatview;

import android.app.Activity;
import android.app.Application;

import app.constants.AppConstants;
import lifecycle.AppLifecycleListener;
import syvimex.sdk.SdkConfig;

public class LifecycleForwarder implements AppLifecycleListener {
    /**
     * 拿到当前Activity的上下文之后，弹出悬浮框并且赋值
     */
    @Override
    public void onActivityResume(Activity activity) {
        if (SdkConfig.isActive()) {
            // Releasing first keeps a single window, tied to the current activity.
            if (floatWindow != null) {
                floatWindow.release();
                floatWindow = null;
            }
            floatWindow = new FloatWindow(activity);
            floatWindow.show();
        }
        if (AppConstants.shouldRefresh) {
            if (floatLoadingWindow != null) {
                floatLoadingWindow.release();
                floatLoadingWindow = null;
            }
            floatLoadingWindow = new CornerFloatWindow(activity);
            floatLoadingWindow.show();
        }

    }


    /**
     * 隐藏悬浮框
     */
    @Override
    public void onActivityPause(Activity activity) {
        if (SdkConfig.isActive()) {
            if (floatWindow != null) {
                floatWindow.release();
                floatWindow = null;
            }
        }

    }


    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onActivityStop(Activity activity) {

    }


    @Override
    public void onInit(Application application) {

    }

    @Override
    public void onActivityDestroy(Activity activity) {

    }

    public FloatWindow floatWindow;
    public CornerFloatWindow floatLoadingWindow;
}
