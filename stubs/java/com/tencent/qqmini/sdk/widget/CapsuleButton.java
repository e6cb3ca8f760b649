// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** The more-and-close capsule over a running mini app. */
public class CapsuleButton extends LinearLayout {

    public CapsuleButton(Context context) {
        super(context);
    }

    /** Receives the capsule's clicks. */
    public interface qm_b {
    }
}
