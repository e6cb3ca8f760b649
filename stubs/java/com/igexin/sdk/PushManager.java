// Stand-in for the Getui push SDK (not served): only the members this app calls. There is no push server, so no client id is ever issued.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private int badgeNum;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean setHwBadgeNum(Context context, int num) {
        badgeNum = num;
        return false;
    }
}
