package com.syvimex.script.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvimex.script.utils.AssetsUtils;

/**
 * Two-button prompt. Cancel always closes the dialog, while save leaves closing to the listener.
 */
public class ScriptTipDialog extends Dialog {

    private TextView titleTv;
    private TextView descTv;

    private TextView cancelTv;
    private TextView saveTv;

    private Listener listener;

    public ScriptTipDialog(Context context) {
        super(context);
        View view = AssetsUtils.getLayout("script_dialog_tip");
        if (view == null) return;
        initView(view);
        setContentView(view);
        initData();
        initListener();
    }

    /**
     * Intentionally empty; nothing is filled in at construction.
     */
    private void initData() {
    }

    private void initListener() {
        cancelTv.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is called, so the listener may show
            // another dialog.
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        saveTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.save();
            }
        });
    }

    private void initView(View view) {
        LinearLayout rootLl = view.findViewWithTag("root");
        rootLl.setBackground(AssetsUtils.getDrawableLayout("script_tip_shape"));
        titleTv = view.findViewWithTag("tip_title");
        descTv = view.findViewWithTag("tip_desc");
        cancelTv = view.findViewWithTag("tip_cancel");
        saveTv = view.findViewWithTag("tip_save");
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        Window mWindow = getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setDimAmount(0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void save();

        void cancel();
    }

}
