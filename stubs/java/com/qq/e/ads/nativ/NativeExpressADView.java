// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
// The view of a loaded native template ad. No ad is ever loaded here, so none is made.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void destroy() {
        removeAllViews();
    }
}
