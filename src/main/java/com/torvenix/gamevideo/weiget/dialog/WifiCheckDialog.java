package com.torvenix.gamevideo.weiget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Asks, off wifi, whether to go on uploading: the left button holds back, the right one goes on. */
public class WifiCheckDialog extends AlertDialog {

    public interface Callback {
        void leftClick();

        void rightClick();
    }

    /** Before a video plays on mobile data. */
    public WifiCheckDialog(Context context, Callback callback) {
        this(context, callback, "当前为非wifi环境,您是否继续播放", "取消", "继续播放");
    }

    public WifiCheckDialog(Context context, Callback callback, String message, String leftText, String rightText) {
        super(context);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, leftText, (d, w) -> callback.leftClick());
        setButton(BUTTON_POSITIVE, rightText, (d, w) -> callback.rightClick());
    }
}
