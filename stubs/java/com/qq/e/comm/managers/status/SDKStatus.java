// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /** No ad network SDK is integrated here. */
    public static String getIntegrationSDKVersion() {
        return "";
    }
}
