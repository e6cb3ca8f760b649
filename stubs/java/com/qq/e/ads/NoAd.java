// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** Posts the no-ad failure of a load to the main thread. */
public final class NoAd {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private NoAd() {
    }

    public interface Receiver {
        void onNoAd(AdError error);
    }

    public static void report(final Receiver receiver) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                receiver.onNoAd(new AdError(5004, "no ad: the ad service is not available"));
            }
        });
    }
}
