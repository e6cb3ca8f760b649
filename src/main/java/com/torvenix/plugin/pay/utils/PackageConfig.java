package com.torvenix.plugin.pay.utils;

import android.content.Context;

/**
 * Looks the plugin's resources up by name in the host app's package.
 */
public class PackageConfig {

    private static Context context;

    public static void init(Context context) {
        PackageConfig.context = context.getApplicationContext();
    }

    private static int get(String name, String type) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(String name) {
        return get(name, "layout");
    }

    public static int getId(String name) {
        return get(name, "id");
    }

    public static int getDrawableId(String name) {
        return get(name, "drawable");
    }

    public static int getStringId(String name) {
        return get(name, "string");
    }
}
