/*
 * Dialog with two separate ways of building its content. The Activity constructor builds a
 * vertical stack of icon, title, message and button views in code. The other constructor inflates
 * bm_layout_permission_dialog, looks up its views, and shows the tips as HTML. Callers wire the
 * inflated buttons through the getters, which are only filled by that second constructor.
 */
package com.torvenix.pellanix.sandbox.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.sandbox.R;

public class PermissionDialog extends Dialog {

    private LinearLayout plDialogLlt;
    private TextView tvToBind;
    private Button btnToBind;
    private Button btnCancel;
    private View centerView;

    /** The one-permission prompt that app.task.PermissionHelper shows: its app's name and icon, the text, a button. */
    public Activity activity;
    public Listener listener;
    public TextView titleView;
    public ImageView iconView;
    public TextView messageView;
    public TextView buttonView;

    /**
     * Declares no methods.
     */
    public interface Listener {
    }

    public PermissionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Children are added in display order: icon, title, message, button. findView is not
        // called here, so the inflated-layout fields stay null.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(activity);
        titleView = new TextView(activity);
        messageView = new TextView(activity);
        buttonView = new TextView(activity);
        root.addView(iconView);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttonView);
        setContentView(root);
    }

    public PermissionDialog(Context context, boolean cancelable, String tips) {
        super(context);
        setContentView(R.layout.bm_layout_permission_dialog);
        // Must run after setContentView, because findViewById searches the content that has been
        // set.
        findView();
        // Html.fromHtml parses markup in tips into styled text.
        tvToBind.setText(Html.fromHtml(tips));
    }

    public void findView() {
        plDialogLlt = findViewById(R.id.pl_dialog_llt);
        // Gives the root container the dialog background drawable.
        plDialogLlt.setBackgroundResource(R.drawable.bm_background_dialog);
        tvToBind = findViewById(R.id.pl_check_bin_tel_tv);
        btnToBind = findViewById(R.id.pl_check_bind_tel_bt);
        btnCancel = findViewById(R.id.pl_check_bind_tel_cancel_bt);
        centerView = findViewById(R.id.pl_check_bin_tel_view);
    }

    /**
     * Returns null for a dialog built with the Activity constructor, since only findView sets this
     * field.
     */
    public Button getBtnCancel() {
        return btnCancel;
    }

    public Button getBtnConfirm() {
        return btnToBind;
    }
}
