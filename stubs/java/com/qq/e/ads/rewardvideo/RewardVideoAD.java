// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.NoAd;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            NoAd.report(new NoAd.Receiver() {
                @Override
                public void onNoAd(AdError error) {
                    listener.onError(error);
                }
            });
        }
    }

    /** No ad is ever loaded. */
    public boolean isValid() {
        return false;
    }

    /** No ad is loaded, so there is no price: -1. */
    public int getECPM() {
        return -1;
    }

    public void showAD() {
    }

    public void showAD(Activity activity) {
    }
}
