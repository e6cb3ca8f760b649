/*
 * Base activity that, on creation, wraps the content view in a swipe panel so a full swipe from
 * either edge finishes the page. It also reports page begin and end to TalkingData from onResume
 * and onPause under the subclass-supplied getClassName, and dismisses a still-showing dialog on
 * destroy.
 */
package com.torvenix.pellanix.basecommons.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.swipepanel.SwipePanel;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.util.DpConverter;

public abstract class BaseImmersiveActivity<Y extends ViewDataBinding> extends BmBaseActivity<Y> {
    public Context activity;
    /**
     * A subclass may assign this dialog; onDestroy dismisses it and clears the reference only when
     * it is still showing.
     */
    public Dialog dialog;

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /**
     * Wraps the content view in a swipe panel; a full swipe from the left or right edge closes the page.
     */
    @Override
    public void onBackView() {
        final SwipePanel swipePanel = new SwipePanel(this, null);
        // The edge width is 15 dp on each side, converted to pixels for the screen density.
        swipePanel.setLeftEdgeSize(DpConverter.dp2px(this,15.0));
        swipePanel.setLeftDrawable(com.torvenix.pellanix.basecommons.R.drawable.logo);
        swipePanel.setRightEnabled(true);
        swipePanel.setRightEdgeSize(DpConverter.dp2px(this,15.0));
        swipePanel.setRightDrawable(com.torvenix.pellanix.basecommons.R.drawable.logo);
        swipePanel.wrapView(findViewById(android.R.id.content));
        swipePanel.setOnFullSwipeListener(i -> {
            finish();
            swipePanel.close(i);
        });
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        onBackView();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public abstract String getClassName();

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

}
