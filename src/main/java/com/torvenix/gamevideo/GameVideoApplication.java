/*
 * Module hook for the app's lifecycle framework. addDelegates registers this object as a delegate,
 * and initAppContext stores the Application in the static appContext. That field stays null until
 * initAppContext runs. attachBaseContext only logs, and the remaining callbacks do nothing.
 */
package com.torvenix.gamevideo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.modules.base.framework.lifecycle.AppLifecycleDelegate;
import app.modules.base.framework.lifecycle.ModuleConfig;

import java.util.List;

public class GameVideoApplication implements ModuleConfig ,AppLifecycleDelegate{

    public static Context appContext;

    public static String logTag = "GAMEVIDEO_LOG";

    @Override
    public void attachBaseContext(Context base) {
        Log.i("GameVideoLog","attachBaseContext: gamevideo");
    }

    @Override
    public void addDelegates(Context context, List<AppLifecycleDelegate> delegates) {
        delegates.add(this);
    }

    @Override
    public void addLifecycleCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks) {
    }

    @Override
    public void initAppContext(Application application) {
        appContext = application;
    }

    @Override
    public void onCreate(Application application) {
    }
}
