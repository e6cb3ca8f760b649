// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.core.utils;

public class DeviceUtil {
    /** Rough performance level of the device from its processor count: 1 low, 2 middle, 3 high. */
    public static int getDeviceBenchmarkLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        return cores >= 8 ? 3 : cores >= 4 ? 2 : 1;
    }
}
