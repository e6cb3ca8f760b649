package com.torvenix.gamevideo.weiget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Asks, off wifi, whether to go on uploading: the left button holds back, the right one goes on. */
public class WifiCheckDialog extends AlertDialog {

    public interface Callback {
        void leftClick();

        void rightClick();
    }

    public WifiCheckDialog(Context context, Callback callback, String message, String leftText, String rightText) {
        super(context);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, leftText, (d, w) -> callback.leftClick());
        setButton(BUTTON_POSITIVE, rightText, (d, w) -> callback.rightClick());
    }
}
