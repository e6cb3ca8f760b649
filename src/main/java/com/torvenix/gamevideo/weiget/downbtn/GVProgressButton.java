package com.torvenix.gamevideo.weiget.downbtn;

import android.content.Context;
import android.util.AttributeSet;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.download.view.BmProgressButton;

/** The game-video pages' download button: the progress and the app's state on the app's download button. */
public class GVProgressButton extends BmProgressButton {

    public GVProgressButton(Context context) {
        super(context);
    }

    public GVProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateProgress(int progress) {
        setProgress2(progress);
    }

    public void updateStatus(AppInfo appInfo) {
        bindAppInfo(appInfo);
    }
}
