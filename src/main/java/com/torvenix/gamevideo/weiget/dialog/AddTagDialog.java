package com.torvenix.gamevideo.weiget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/** Asks for a new tag's text; confirm hands it to the callback. */
public class AddTagDialog extends AlertDialog {

    public interface Callback {
        void confirmClick(String content);
    }

    public AddTagDialog(Context context, Callback callback) {
        super(context);
        EditText input = new EditText(context);
        setView(input);
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> dismiss());
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> callback.confirmClick(input.getText().toString().trim()));
    }
}
