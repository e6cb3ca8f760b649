package com.torvenix.plugin.pay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

/**
 * A prompt with a message and one or two buttons (left and right), built in a chain:
 * with(context).setContent(..).setRightButtonText(..).setOnclick(..).show().
 */
public class JokePromptDialog {

    public interface OnClickListener {
        void onLiftClick(JokePromptDialog dialog, android.view.View v);

        void onRightClick(JokePromptDialog dialog, android.view.View v);
    }

    private final Context context;
    private CharSequence content = "";
    private CharSequence leftText;
    private CharSequence rightText = "确定";
    private OnClickListener listener;
    private AlertDialog dialog;

    private JokePromptDialog(Context context) {
        this.context = context;
    }

    public static JokePromptDialog with(Context context) {
        return new JokePromptDialog(context);
    }

    public JokePromptDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public JokePromptDialog setLeftButtonText(CharSequence text) {
        this.leftText = text;
        return this;
    }

    public JokePromptDialog setRightButtonText(CharSequence text) {
        this.rightText = text;
        return this;
    }

    public JokePromptDialog setOnclick(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content).setCancelable(false);
        builder.setPositiveButton(rightText, null);
        if (!TextUtils.isEmpty(leftText)) {
            builder.setNegativeButton(leftText, null);
        }
        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                final Button right = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                right.setOnClickListener(v -> {
                    if (listener != null) listener.onRightClick(JokePromptDialog.this, v);
                    else dismiss();
                });
                final Button left = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (left != null) {
                    left.setOnClickListener(v -> {
                        if (listener != null) listener.onLiftClick(JokePromptDialog.this, v);
                        else dismiss();
                    });
                }
            }
        });
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
