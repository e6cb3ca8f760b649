package utils;

import android.content.Context;

import com.torvenix.pellanix.basecommons.base.BaseApplication;

/**
 * The application context, for code that has none at hand.
 */
public class ContextHolder {

    public static Context getContext() {
        return BaseApplication.Companion.contextOf();
    }
}
