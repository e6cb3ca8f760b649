/*
 * Keeps one process-wide Application in a static field, filled by init or setApplication, or
 * lazily by getApplication. When nothing is stored, the instance is read by reflection from
 * ActivityThread.currentActivityThread().getApplication(), and any failure there surfaces as a
 * NullPointerException asking for init. All writes go through setApplication's rule, so once a
 * value is stored it is only replaced by an instance of a different class.
 */
package app.common2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

/**
 * 获取Application的帮助类
 */
public final class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * Public, but every call throws UnsupportedOperationException; all members are static.
     */
    public AppContext() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        Application app = getApplicationByReflection();
        setApplication(app);
        return app;
    }

    /**
     * Reflection errors are printed and turned into a NullPointerException, so callers see one
     * exception type whether the lookup failed or returned null.
     */
    public static Application getApplicationByReflection() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object activityThreadInstance = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(activityThreadInstance);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void setApplication(Application app) {
        if (application == null) {
            if (app == null) {
                AppContext.application = getApplicationByReflection();
            }
            else {
                AppContext.application = app;
            }
        }
        else if (app != null && app.getClass() != AppContext.application.getClass()) {
            AppContext.application = app;
        }
    }

    public static void init(Context context) {
        if (context == null) {
            setApplication(getApplicationByReflection());
        }
        else {
            setApplication((Application) context.getApplicationContext());
        }
    }
}
