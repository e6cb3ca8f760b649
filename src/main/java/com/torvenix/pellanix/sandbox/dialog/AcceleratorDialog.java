/*
 * A download-progress dialog that a background task drives through the Handler returned by
 * getHandler. Each message is routed by its what code to one of the setDownContent overloads.
 * These store the status, and optionally the progress, push both to the progress button and may
 * swap the body text between the downloading and paused messages. Instances are built only through
 * createNewDialog. The fluent setters return the dialog so calls can be chained before show.
 */
package com.torvenix.pellanix.sandbox.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.widget.Base64ProgressButton;

import app.config4.WindowUtils;

import app.common.ToastUtils;

public class AcceleratorDialog extends Dialog {

    /**
     * These are the message what codes. REFRESH_STATUS_PROGRESS carries the status in arg1 and the
     * progress in arg2, while REFRESH_STATUS carries only the status in arg1.
     */
    public static int REFRESH_STATUS_PROGRESS = 1;
    public static int REFRESH_STATUS = 2;

    private TextView tv_title;
    private TextView tv_content;
    private ImageView iv_dialog_close;
    private Base64ProgressButton accelerator_down;

    /**
     * These hold the last values pushed to the button; progress keeps its previous value across
     * status-only updates and is 0 until the first progress message.
     */
    private int status, progress;
    private Context mContext;
    private View contentView;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_STATUS_PROGRESS) {
                setDownContent(msg.arg1, msg.arg2);
            }else if (msg.what == REFRESH_STATUS) {
                setDownContent(msg.arg1);
            }
        }
    };

    /**
     * The window feature is requested before setContentView, and initView looks views up only
     * after the layout is set, so this order must be kept.
     */
    private AcceleratorDialog(Context context) {
        super(context);
        mContext = context;
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) WindowUtils.applyWindowStyle(0, getWindow());
        contentView = View.inflate(context, R.layout.accelerator_dialog, null);
        setContentView(contentView);
        initView();
    }

    public static AcceleratorDialog createNewDialog(Context context) {
        return new AcceleratorDialog(context);
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        accelerator_down = findViewById(R.id.accelerator_down);
        // The default close action dismisses and toasts that the download continues in the
        // background; setCloseListener replaces this listener entirely.
        iv_dialog_close.setOnClickListener(v -> {
            dismiss();
            ToastUtils.show(getContext(), "已为您在后台继续下载中");
        });
        setCanceledOnTouchOutside(false);
    }


    private void resetTvContent(int status) {
        if (tv_content != null) {
            // status 4 means the download was paused
            if (("加速器下载中...").equals(tv_content.getText().toString()) && 4 == status) {
                tv_content.setText("加速器已暂停下载，您可选择继续");
            } else if (("加速器已暂停下载，您可选择继续").equals(tv_content.getText().toString()) && 4 != status) {
                tv_content.setText("加速器下载中...");
            }
        }
    }

    private void setDownContent(int status) {
        this.status = status;
        // This redraws with the stored progress, so a REFRESH_STATUS message after progress 40
        // still shows 40.
        accelerator_down.updateStatus(status, progress);
        resetTvContent(status);
    }

    private void setDownContent(int status, int progress) {
        this.status = status;
        this.progress = progress;
        accelerator_down.updateStatus(status, progress);
        resetTvContent(status);
    }


    public Base64ProgressButton getBase64Down() {
        return accelerator_down;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 关闭监听器
     */
    public void setCloseListener(View.OnClickListener listener) {
        iv_dialog_close.setOnClickListener(listener);
    }

    public AcceleratorDialog setContent(CharSequence content) {
        if (content == null) return this;
        tv_content.setText(content);
        return this;
    }

    public AcceleratorDialog setOnClickListener(final View.OnClickListener listener) {
        if (listener != null) {
            accelerator_down.setOnClickListener(listener);
        }
        return this;
    }

    public AcceleratorDialog setTitleText(String title) {
        if (title == null) return this;
        tv_title.setText(title);
        return this;
    }

    @Override
    public void show() {
        // A fresh layout pass is requested before showing so that text changed since the last show
        // is measured again.
        contentView.requestLayout();
        super.show();
    }

    /**
     * A SpannableStringBuilder argument binds to this more specific overload rather than the
     * CharSequence one. LinkMovementMethod lets clickable spans respond to taps, and the
     * transparent highlight stops the tapped span from being tinted.
     */
    public AcceleratorDialog setContent(SpannableStringBuilder content) {
        if (content == null) return this;
        tv_content.setText(content);
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * These overloads take a resource id, which is why they have no null check.
     */
    public AcceleratorDialog setTitleText(int title) {
        tv_title.setText(title);
        return this;
    }

    public AcceleratorDialog setContent(int content) {
        tv_content.setText(content);
        return this;
    }
}
