/*
 * Base activity that listens on the default EventBus for download exception, deletion and progress
 * events, and keeps itself as the context held by the DownloadMessenger singleton. onCreate
 * registers on the bus and sets the context, onResume sets it again, and onDestroy unregisters and
 * clears the context only if this instance still holds it. Each event handler passes the event's
 * data to a hook that does nothing by default, so subclasses override only the hooks they need. It
 * also turns a stored permission string into a button status code from 1 to 5.
 */
package com.torvenix.downframework.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;

import app.common.SharedPrefsHelper;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import app.download2.DownloadMessenger;

import app.info.AppDeleteEvent;
import app.info.ExceptionEvent;
import app.info.ProgressEvent;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseObserverFragmentActivity<T extends ViewDataBinding> extends BmBaseActivity<T> {


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration happens once per creation; the matching unregister in onDestroy stops the
        // bus from holding this activity after it is destroyed.
        EventBus.getDefault().register(this);
        DownloadMessenger.getInstance().setContext(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so when another activity has taken the messenger's context
        // and this one returns to the front, this one becomes the context again.
        DownloadMessenger.getInstance().setContext(this);
    }


    /**
     * 根据评论权限列表返回按钮状态
     *
     * @return downStatusStr
     */
    public int btnStatusOrDownLoadStatus() {


        // A missing key yields an empty string, which leaves the status at 1.
        String commentAuthorityList = SharedPrefsHelper.getStringOrEmpty("comment_authority_list");
        int downStatusStr = 1;
        // Without the substring "login" the result is always 1. Later checks overwrite earlier
        // ones: "login,install" gives 2, "login,install,phone" gives 3, "login,realName" gives 4,
        // and "login,phone,realName" passes 3, then 4, and ends at 5. Matching is by substring,
        // not by list item.
        if (!TextUtils.isEmpty(commentAuthorityList) && commentAuthorityList.contains("login")) {
            if (commentAuthorityList.contains("install")) {
                downStatusStr = 2;
            }
            if (commentAuthorityList.contains("phone")) {
                downStatusStr = 3;
            }
            if (commentAuthorityList.contains("realName")) {
                downStatusStr = 4;
            }
            if (commentAuthorityList.contains("phone") &&
                    commentAuthorityList.contains("realName")) {
                downStatusStr = 5;
            }
        }

        return downStatusStr;
    }

    // 异常
    @Subscribe
    public void onEvent(ExceptionEvent event) {
        // The default thread mode delivers on the thread that posted the event, so overrides of
        // handleExcption and handleAppDelete may run off the main thread.
        handleExcption(event.data);
    }

    public void handleExcption(Object data) {
    }

    // 删除下载
    @Subscribe
    public void onEvent(AppDeleteEvent event) {
        handleAppDelete(event.data);
    }

    public void handleAppDelete(Object data) {
    }

    // 进度通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent event) {
        // Delivered on the main thread because of the annotation, so overrides may touch views;
        // the int returned by updateProgress is discarded here.
        updateProgress(event.data);
    }

    public int updateProgress(Object data) {
        return 0;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cleared only if this instance still holds the context; an activity created or resumed
        // later may already have replaced it, and its context is kept.
        if (DownloadMessenger.getInstance().getContext() == this) {
            DownloadMessenger.getInstance().clearContext();
        }
    }
}
