/*
 * Base activity for the forum screens. It installs background styling, a translucent status bar,
 * the subclass layout and edge swipe-to-close, in that order, before initView and swipe setup
 * complete creation. It keeps one modal progress dialog that is created on demand and dropped on
 * dismiss or destroy. Page begin and end are reported to TalkingData under the name from
 * getClassName on resume and pause. Screen scaling uses AutoSize with a 360 dp design size,
 * measured on width in portrait and on height otherwise.
 */
package com.torvenix.pellanix.forum.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.swipepanel.SwipePanel;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.tenddata.TalkingDataSDK;

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.DpConverter;

public abstract class BmBaseForumActivity extends AppCompatActivity implements CustomAdapt {

    public Dialog progressDialog;

    public Resources resources;


    /**
     * 设置 layout 文件
     *
     * @return layout_id
     */
    public abstract int layoutId();

    /**
     * 在activity中进行初始化
     */
    public abstract void initView();

    /**
     * 计算页面停留时间需要使用
     *
     * @return 该页面的名字
     */
    public abstract String getClassName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and before any layout is inflated, so the library is in
        // place for the content view.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        // 状态栏透明效果
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initView runs after setContentView, so subclasses can look up views from layoutId.
        setContentView(layoutId());
        resources = getResources();
        initView();
        onBackView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    // 左右边缘滑动返回
    private void onBackView() {
        // Both edges respond within 15 dp. A full swipe from either side finishes the activity and
        // closes the panel in that direction.
        final SwipePanel swipe = new SwipePanel(this, null);
        swipe.setLeftEdgeSize(DpConverter.dpToPx(this, 15.0));
        swipe.setLeftDrawable(R.drawable.logo);
        swipe.setRightEnabled(true);
        swipe.setRightEdgeSize(DpConverter.dpToPx(this, 15.0));
        swipe.setRightDrawable(R.drawable.logo);
        // Wraps the activity content, so it must run after setContentView.
        swipe.wrapView(findViewById(android.R.id.content));
        swipe.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(int direction) {
                finish();
                swipe.close(direction);
            }
        });
    }

    public void showProgressDialog(String text) {

        // The text is applied only when the dialog is built. A later call with different text
        // reuses the existing dialog until it is dismissed, because dismiss clears the field.
        if (progressDialog == null) {
            progressDialog = createProgressDialog(this, text).create();
        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        //如果正在执行finish操作，则不再提示dialog
        if (!this.isFinishing())
            progressDialog.show();
    }

    /**
     * Builds the dialog with the loading animation already started and the tip text set. The
     * caller creates and shows it.
     */
    public static AlertDialog.Builder createProgressDialog(Activity context, String text) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.BMDialog);
        View loadingView = View.inflate(context, R.layout.dialog_progress, null);
        CommonProgressBar ldv = loadingView.findViewById(R.id.id_cpb_dialog_progress_progress);
        TextView tipTextView = loadingView.findViewById(R.id.id_tv_dialog_progress_tips);// 提示文字
        tipTextView.setText(text);//设置加载信息
        ldv.startLoading();
        dialog.setView(loadingView);
        return dialog;
    }

    public void dismissProgressDialog() {
        // Clearing the field makes the next showProgressDialog build a new dialog with the new
        // text.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible period is reported
        // as one page visit.
        TalkingDataSDK.onPageBegin(this, getClassName());
    }

    @Override
    public void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getClassName());
    }


    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales on screen width in portrait and on height in landscape, using the 360 dp
        // returned below as the design size.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public float getSizeInDp() {
        return 360;
    }
}
