// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.NoAd;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        reportNoAd();
    }

    public void fetchAndShowIn(ViewGroup container) {
        reportNoAd();
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    /** No ad is loaded, so no network served one. */
    public String getAdNetWorkName() {
        return null;
    }

    /** No ad is loaded, so there is no price: -1. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    private void reportNoAd() {
        if (listener != null) {
            NoAd.report(new NoAd.Receiver() {
                @Override
                public void onNoAd(AdError error) {
                    listener.onNoAD(error);
                }
            });
        }
    }
}
