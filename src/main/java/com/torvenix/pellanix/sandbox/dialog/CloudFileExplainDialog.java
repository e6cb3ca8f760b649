/*
 * Shows a fixed explanation layout in an untitled dialog that closes when its OK text view is
 * tapped or the user touches outside. The constructor does all the setup in the order Android
 * needs: request no title, style the window through WindowUtils, then set the content.
 * createNewDialog only wraps the constructor.
 */
package com.torvenix.pellanix.sandbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvenix.pellanix.sandbox.R;

import app.config4.WindowUtils;

public class CloudFileExplainDialog extends Dialog {
    private Context mContext;
    private View contentView;

    public CloudFileExplainDialog(Context context) {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            WindowUtils.applyWindowStyle(0, getWindow());
        }
        contentView = View.inflate(context, R.layout.cloud_file_explain_dialog, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // The OK view is looked up on contentView, and tapping it only dismisses; nothing is
        // reported back to the caller.
        TextView tvContentOk = contentView.findViewById(R.id.tv_content_ok);
        tvContentOk.setOnClickListener(v -> dismiss());
    }

    public static CloudFileExplainDialog createNewDialog(Context mContext) {
        CloudFileExplainDialog dialog = new CloudFileExplainDialog(mContext);
        return dialog;
    }

}
