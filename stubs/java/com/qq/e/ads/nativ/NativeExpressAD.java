// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.NoAd;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        if (listener != null) {
            NoAd.report(new NoAd.Receiver() {
                @Override
                public void onNoAd(AdError error) {
                    listener.onNoAD(error);
                }
            });
        }
    }

    /** No ad is loaded, so no network served one. */
    public String getAdNetWorkName() {
        return null;
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
