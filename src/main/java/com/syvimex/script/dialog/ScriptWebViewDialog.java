package com.syvimex.script.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvimex.script.utils.DensityUtil;

/**
 * 网页弹窗：标题加一页网页（如录制器介绍）
 */
public class ScriptWebViewDialog extends Dialog {

    public ScriptWebViewDialog(Activity activity, String title, String url) {
        super(activity);
        int padding = DensityUtil.dp2px(activity, 12);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleTv = new TextView(activity);
        titleTv.setText(title);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setPadding(padding, padding, padding, padding);
        titleTv.setOnClickListener(v -> dismiss());
        root.addView(titleTv);
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(activity, 360)));
        setContentView(root);
    }
}
