// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqmini.sdk.R;

/** A dialog on the layout mini_sdk_custom_dialog_temp: a title, a message and two buttons. */
public class MiniCustomDialog extends Dialog {

    public MiniCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public MiniCustomDialog setTitle(String title) {
        setText(R.id.dialogTitle, title);
        return this;
    }

    public MiniCustomDialog setMessage(CharSequence message) {
        setText(R.id.dialogText, message);
        return this;
    }

    public MiniCustomDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        return setButton(R.id.dialogLeftBtn, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    public MiniCustomDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(getContext().getString(textId), listener);
    }

    public MiniCustomDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        return setButton(R.id.dialogRightBtn, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public MiniCustomDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(getContext().getString(textId), listener);
    }

    private void setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /** A button without text is hidden; a click calls the listener with the button's which and closes the dialog. */
    private MiniCustomDialog setButton(int id, String text, final DialogInterface.OnClickListener listener, final int which) {
        TextView button = findViewById(id);
        if (button == null) {
            return this;
        }
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return this;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(MiniCustomDialog.this, which);
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        return this;
    }
}
