/*
 * Builds a dialog that first asks the user about the three Google packages and can then switch to
 * a per-package download progress view. All views are inflated and looked up in the constructor,
 * so the chainable setters work before show. downloadShow hides the button row and reveals a
 * progress row for each recognised package, and updateStatus and showFail then rewrite those rows'
 * bars and labels. The loading flag is shared state: callers set it, startOrStopText reads it to
 * label the pause/resume control, and showFail clears it.
 */
package com.torvenix.pellanix.sandbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.sandbox.R;

import java.util.List;

public class BmUpdateGoogleDialog extends Dialog {
    private Context mContext;
    OnDialogClickListener listener;
    private boolean canceledOnTouchOutside;
    /**
     * Starts true, so startOrStopText shows the pause text and stop icon until setLoading(false)
     * or showFail flips it.
     */
    private boolean loading = true;
    private View contentView;
    private TextView
            tv_title,
            tv_cancel,
            tv_confirm,
            tv_content,
            tv_content_hint,
            tv_version;
    private CheckBox cb_nomore;
    private LinearLayout llClick;
    private ImageView dialogClose;
    private LinearLayout parentInstall,parentGms, parentShop,parentGsf;

    private TextView gmsName, gmsProgress, shopName, shopProgress, gsfName, gsfProgress;
    private ProgressBar gmsBar, shopBar, gsfBar;
    private TextView startOrStop;

    /**
     * Delegates with doNotShow set to true, so dialogs from the one-argument factory keep the "no
     * more" checkbox visible.
     */
    private BmUpdateGoogleDialog(Context context, boolean canceledOnTouchOutside) {
        this(context, canceledOnTouchOutside,true);
    }

    public static BmUpdateGoogleDialog createNewDialog(Context mContext) {
        BmUpdateGoogleDialog dialog = new BmUpdateGoogleDialog(mContext, true);
        return dialog;
    }

    /**
     * Must run after setContentView, because findViewById only searches the inflated layout.
     * Cancel and confirm just dismiss until setCancelListener or setConfireListener replaces their
     * handlers.
     */
    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        cb_nomore = findViewById(R.id.cb_nomore);
        tv_version = findViewById(R.id.tv_version);
        llClick = findViewById(R.id.ll_click);
        dialogClose = findViewById(R.id.dialog_download_close);
        tv_content_hint = findViewById(R.id.tv_content_hint);
        // The flag is applied here rather than in the factory because the constructor stores it
        // before calling initView.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        parentInstall = findViewById(R.id.install_parent);
        parentGms = findViewById(R.id.install_gms);
        parentShop = findViewById(R.id.install_shop);
        parentGsf = findViewById(R.id.install_gsf);

        gmsName = findViewById(R.id.item_app_name_gms);
        gmsBar = findViewById(R.id.item_recommend_progress_bar_gms);
        gmsProgress = findViewById(R.id.item_app_label_gms);
        shopName = findViewById(R.id.item_app_name_shop);
        shopBar = findViewById(R.id.item_recommend_progress_bar_shop);
        shopProgress = findViewById(R.id.item_app_label_shop);
        gsfName = findViewById(R.id.item_app_name_gsf);
        gsfBar = findViewById(R.id.item_recommend_progress_bar_gsf);
        gsfProgress = findViewById(R.id.item_app_label_gsf);

        startOrStop = findViewById(R.id.item_app_start);

        tv_cancel.setOnClickListener(v -> dismiss());
        tv_confirm.setOnClickListener(v -> dismiss());
    }

    /**
     * The title feature is requested before setContentView because Android rejects feature
     * requests once content has been added.
     */
    private BmUpdateGoogleDialog(Context context, boolean canceledOnTouchOutside, boolean doNotShow) {
        super(context);
        this.mContext = context;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, R.layout.google_update_dialog, null);
        setContentView(contentView);
        initView();
        // A false doNotShow hides the checkbox. isChecked still reads it, but the user can no
        // longer change it.
        if (!doNotShow) {
            cb_nomore.setVisibility(View.GONE);
        }
    }

    public static BmUpdateGoogleDialog createNewDialog(Context mContext, boolean doNotShow) {
        BmUpdateGoogleDialog dialog = new BmUpdateGoogleDialog(mContext, true, doNotShow);
        return dialog;
    }

    public BmUpdateGoogleDialog setTitleText(String title) {
        if (title == null) {
            return this;
        }
        tv_title.setText(title);
        return this;
    }

    public BmUpdateGoogleDialog setCancel(String cancel) {
        if (cancel == null) {
            return this;
        }
        tv_cancel.setText(cancel);
        return this;
    }

    public BmUpdateGoogleDialog setCancel(SpannableStringBuilder cancel) {
        if (cancel == null) {
            return this;
        }
        tv_cancel.setText(cancel);
        return this;
    }


    public BmUpdateGoogleDialog setConfirm(String confirm) {
        if (confirm == null) {
            return this;
        }
        tv_confirm.setText(confirm);
        return this;
    }

    public BmUpdateGoogleDialog setConfirm(SpannableStringBuilder confirm) {
        if (confirm == null) {
            return this;
        }
        tv_confirm.setText(confirm);
        return this;
    }

    /**
     * Overload choice is made at compile time. An argument typed as SpannableStringBuilder goes to
     * the overload below and gets clickable links. The same object passed as a CharSequence lands
     * here, and its links stay inert.
     */
    public BmUpdateGoogleDialog setContent(CharSequence text) {
        if (text == null) {
            return this;
        }
        tv_content.setText(text);
        return this;
    }

    /**
     * LinkMovementMethod makes ClickableSpans respond to taps, and the transparent highlight
     * removes the tint that would otherwise flash over a tapped span.
     */
    public BmUpdateGoogleDialog setContent(SpannableStringBuilder text) {
        if (text == null) {
            return this;
        }
        tv_content.setText(text);
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * The int overloads take string resource ids and skip the null check. An unknown id makes
     * TextView throw Resources.NotFoundException.
     */
    public BmUpdateGoogleDialog setTitleText(int titleId) {
        tv_title.setText(titleId);
        return this;
    }

    public BmUpdateGoogleDialog setCancel(int cancelId) {
        tv_cancel.setText(cancelId);
        return this;
    }

    public BmUpdateGoogleDialog setConfirm(int confirmId) {
        tv_confirm.setText(confirmId);
        return this;
    }

    public BmUpdateGoogleDialog setContent(int contentId) {
        tv_content.setText(contentId);
        return this;
    }


    /**
     * Despite the name, true shows the hint and false hides it.
     */
    public BmUpdateGoogleDialog setContentHintGone(boolean isHint){
        if(tv_content_hint == null){
            return this;
        }
        tv_content_hint.setVisibility(isHint ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Enters progress mode. Each listed gms, vending or gsf package makes its row visible and gets
     * a label with no percentage yet. Other package names are ignored, and rows for absent
     * packages keep their layout visibility. A null list throws in the for-each.
     */
    public void downloadShow(List<DownloadInfo> list) {
        llClick.setVisibility(View.GONE);
        dialogClose.setVisibility(View.VISIBLE);
        for (DownloadInfo info : list) {
            if ("com.google.android.gms".equals(info.packageName)) {
                parentGms.setVisibility(View.VISIBLE);
                gmsProgress.setText("下载中");
            } else if ("com.android.vending".equals(info.packageName)) {
                parentShop.setVisibility(View.VISIBLE);
                shopProgress.setText("下载中");
            } else if ("com.google.android.gsf".equals(info.packageName)) {
                parentGsf.setVisibility(View.VISIBLE);
                gsfProgress.setText("下载中");
            }
        }
        parentInstall.setVisibility(View.VISIBLE);
    }

    public boolean isChecked() {
        return cb_nomore.isChecked();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public BmUpdateGoogleDialog setOnClickListener(OnDialogClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    /**
     * A null listener is ignored rather than clearing the handler, so the default dismiss stays in
     * place. The other listener setters below behave the same way.
     */
    public void setConfireListener(View.OnClickListener listener) {
        if (listener != null) {
            tv_confirm.setOnClickListener(listener);
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        if (listener != null) {
            tv_cancel.setOnClickListener(listener);
        }
    }

    public void setDialogCloseListener(View.OnClickListener listener) {
        if (listener != null) {
            dialogClose.setOnClickListener(listener);
        }
    }

    public void setStartOrStopListener(View.OnClickListener listener) {
        if (listener != null) {
            startOrStop.setOnClickListener(listener);
        }
    }

    public interface OnDialogClickListener {
        void OnViewClick(BmUpdateGoogleDialog dialog, int flag);
    }

    public BmUpdateGoogleDialog setVersionText(String origin) {
        if (tv_version == null) {
            return this;
        }
        tv_version.setText(origin);
        return this;
    }

    /**
     * Back presses are swallowed, so the key neither cancels nor dismisses the dialog. Outside
     * touches still cancel, because both factories pass true.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }


    @Override
    public void show() {
        // Asks for a fresh layout pass of the content before the window appears, after setters may
        // have changed texts and visibilities.
        contentView.requestLayout();
        super.show();
    }

    /**
     * Only reflects the current flag, so call it after setLoading for the label and icon to match.
     */
    public void startOrStopText() {
        if (loading) {
            startOrStop.setText("暂停下载");
            startOrStop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_google_blue_stop,0,0,0);
        } else {
            startOrStop.setText("继续下载");
            startOrStop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_google_blue_start,0,0,0);
        }
    }

    /**
     * Marks the download as paused and resets every row label to the same text updateStatus uses
     * for -1. A row is left alone if its label equals the 100-percent text or the exact 99%
     * downloading text. For example, a row showing 45% is reset, while one showing 99% keeps its
     * label. Rows never revealed are also relabelled.
     */
    public void showFail() {

        loading = false;
        startOrStop.setText("继续下载");
        startOrStop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_google_blue_start,0,0,0);
        if (!"安装完成".equals(gmsProgress.getText().toString()) && !"下载中99%".equals(gmsProgress.getText().toString())) {
            gmsProgress.setText("继续");
        }
        if (!"安装完成".equals(shopProgress.getText().toString()) && !"下载中99%".equals(shopProgress.getText().toString())) {
            shopProgress.setText("继续");
        }
        if (!"安装完成".equals(gsfProgress.getText().toString()) && !"下载中99%".equals(gsfProgress.getText().toString())) {
            gsfProgress.setText("继续");
        }
    }

    /**
     * status is a percentage, with -1 as a special value. For example, ("com.android.vending", 37)
     * sets the shop bar to 37 and its label to the downloading text plus "37%". At 100 the label
     * becomes the completed text. For -1 the label becomes the resume text and ProgressBar clamps
     * the bar to its minimum. Unknown names change nothing.
     */
    public void updateStatus(String name, int status) {
        if ("com.google.android.gms".equals(name)) {
            gmsBar.setProgress(status);
            if (status == 100) {
                gmsProgress.setText("安装完成");
            } else if (status == -1) {
                gmsProgress.setText("继续");
            } else {
                gmsProgress.setText("下载中"+status+"%");
            }

        } else if ("com.android.vending".equals(name)) {
            shopBar.setProgress(status);
            if (status == 100) {
                shopProgress.setText("安装完成");
            } else if (status == -1) {
                shopProgress.setText("继续");
            } else {
                shopProgress.setText("下载中"+status+"%");
            }
        } else if ("com.google.android.gsf".equals(name)) {
            gsfBar.setProgress(status);
            if (status == 100) {
                gsfProgress.setText("安装完成");
            } else if (status == -1) {
                gsfProgress.setText("继续");
            } else {
                gsfProgress.setText("下载中"+status+"%");
            }
        }
    }
}
