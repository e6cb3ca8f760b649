/*
 * Base activity that fixes the setup order for sandbox screens. In onCreate it styles the status
 * bar, inflates the layout, gives account stores the application context if they lack it, then
 * calls initView and adds swipe-to-close. The page name from getClassName is reported to analytics
 * on resume and pause. A single progress dialog instance is shared by the show and dismiss helpers
 * and dismissed on destroy.
 */
package com.torvenix.pellanix.sandbox.ui.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.swipepanel.SwipePanel;
import com.torvenix.pellanix.sandbox.R;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.common2.UserAccountStore;
import app.common2.AccountLocalStore;
import app.common2.StatusBarUtils;

import app.dialog2.DialogFactory;

import app.util.DpConverter;

public abstract class BaseSandBoxActivity extends AppCompatActivity {

    protected Resources resources;

    protected Dialog mProgressDialog;


    /**
     * Used as the analytics page name in onResume and onPause.
     */
    public abstract String getClassName();

    /**
     * Inflated in onCreate before initView runs.
     */
    public abstract int layoutId();

    public abstract void initView();

    /**
     * 滑动返回事件
     */
    private void onBackView() {
        // Wraps the content view, so it must run after setContentView; a full swipe from either 15
        // dp edge finishes the activity.
        SwipePanel swipePanel = new SwipePanel(this, null);
        swipePanel.setLeftEdgeSize(DpConverter.dp2px(this, 15.0d));
        swipePanel.setLeftDrawable(R.drawable.logo);
        swipePanel.setRightEnabled(true);
        swipePanel.setRightEdgeSize(DpConverter.dp2px(this, 15.0d));
        swipePanel.setRightDrawable(R.drawable.logo);
        swipePanel.wrapView(findViewById(android.R.id.content));
        swipePanel.setOnFullSwipeListener(swipeDirection -> {
            finish();
            swipePanel.close(swipeDirection);
        });
    }


    /**
     * Reads actionBarSize from the theme and returns its size in pixels, or -1 when the attribute
     * has no value.
     */
    public int getActionBarSize() {
        TypedValue tv = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(tv.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        // Releases the TypedArray once its value has been read.
        a.recycle();
        return actionBarSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, -1, 0);
        StatusBarUtils.setLightMode(this, true);
        setContentView(layoutId());
        // Only set when missing, so a context already stored is left in place.
        if (UserAccountStore.isContextMissing()) {
            UserAccountStore.setContext(getApplicationContext());
        }
        if (AccountLocalStore.isContextMissing()) {
            AccountLocalStore.init(getApplicationContext());
        }
        // Assigned before initView so subclasses can use it there.
        resources = getResources();
        initView();
        onBackView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving its window.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getClassName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getClassName());
    }

    public void showProgressDialog(String desc) {
        // An existing dialog is reused, so desc only takes effect when a new dialog is created.
        if (mProgressDialog == null)
            mProgressDialog = DialogFactory.progressBuilder(this, desc)
                    .create();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Showing a dialog while the activity is finishing could fail, so it is skipped.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void showProgressDialog(String desc, boolean isCancelable) {
        // Same reuse rule; only the cancel flags change on an existing dialog.
        if (mProgressDialog == null)
            mProgressDialog = DialogFactory.progressBuilder(this, desc)
                    .create();
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.setCanceledOnTouchOutside(isCancelable);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 关闭progressdialog
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next show build a new dialog with its new text.
            mProgressDialog = null;
        }
    }

    /**
     * 将fragment放到指定id的容器里
     *
     * @param containerViewId 容器的viewID
     * @param fragment        fragment
     * @param isAdd           true为add，否则replace
     */
    public final void putFragment(int containerViewId, Fragment fragment, boolean isAdd) {
        try {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            if (isAdd) {
                mFragmentTransaction.add(containerViewId, fragment);
            } else {
                mFragmentTransaction.replace(containerViewId, fragment);
            }
            // Allows committing after state is saved; any exception from the transaction is
            // swallowed.
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }


}
