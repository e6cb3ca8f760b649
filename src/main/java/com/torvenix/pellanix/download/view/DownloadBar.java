/*
 * Inflated row that shows an app label, a progress bar, a size text and a status text for one
 * download. updateState either fills in the progress, size and status together or swaps them for a
 * single alternate size message. The single-field setters look their view up again when the public
 * field has been set to null. The HTML setters render markup in the size and status strings.
 */
package com.torvenix.pellanix.download.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.pellanix.basecommons.R;

public class DownloadBar extends RelativeLayout {

    public ProgressBar progressBar;//进度条
    public AppCompatTextView sizeView;//多少M
    public AppCompatTextView statusView;//状态：下载中，暂停 等等
    public AppCompatTextView appLabelView;

    public DownloadBar(Context context) {
        super(context);
        initView();

    }

    public DownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public DownloadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public final void initView() {
        View.inflate(getContext(), R.layout.layout_item_home_recommend_middle_downloadbar,this);
        appLabelView = findViewById(R.id.item_app_label);
        progressBar = findViewById(R.id.item_recommend_progress_bar);
        sizeView = findViewById(R.id.item_recommend_size);
        statusView = findViewById(R.id.item_recommend_status);
    }

    public void updateState(int progress, String progressText, String status, String alternateSize) {
        // A non-empty alternateSize takes over: the status is hidden, the size turns red, and the
        // progress bar keeps its last value. An empty or null alternateSize goes back to normal
        // display with grey size text.
        if (!TextUtils.isEmpty(alternateSize)){
            // INVISIBLE keeps the status view's space in the layout, so the size text does not
            // shift when the status returns.
            statusView.setVisibility(INVISIBLE);
            sizeView.setText(alternateSize);
            sizeView.setTextColor(Color.parseColor("#ee1100"));
        } else {
            statusView.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
            sizeView.setText(progressText);
            sizeView.setTextColor(Color.parseColor("#9E9E9E"));
            statusView.setText(status);
        }

    }

    public void setAppLabel(String content) {
        // An empty or null label removes the view from the layout with GONE, so it takes no space.
        if (TextUtils.isEmpty(content)){
            appLabelView.setVisibility(GONE);
        } else {
            appLabelView.setText(content);
            appLabelView.setVisibility(VISIBLE);
        }
    }

    public void setProgressBar(int progressBarInt) {
        // The lookup guards against the public field having been set to null from outside after
        // initView.
        if (progressBar == null) {
            progressBar = findViewById(R.id.item_recommend_progress_bar);
        }
        progressBar.setProgress(progressBarInt);
    }

    public void setSize(String size) {
        if (sizeView == null) {
            sizeView = findViewById(R.id.item_recommend_size);
        }
        // The size string is parsed as HTML, so tags in it change the styling instead of appearing
        // as text.
        sizeView.setText(Html.fromHtml(size));
    }

    public void setStatus(String status) {
        if (statusView == null) {
            statusView = findViewById(R.id.item_recommend_status);
        }
        statusView.setText(Html.fromHtml(status));
    }

    public void setmProgressBarVisibility(boolean visible){
        if (progressBar == null) {
            progressBar = findViewById(R.id.item_recommend_progress_bar);
        }
        if (visible){
            progressBar.setVisibility(VISIBLE);
        }else {
            // GONE, unlike INVISIBLE, gives up the bar's space, so neighbouring views may move.
            progressBar.setVisibility(GONE);
        }
    }

}
