package com.torvenix.gamevideo.weiget.dialog;

import android.app.Dialog;
import android.content.Context;

/** The release rules, in the TipsDialog style. */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
