package com.torvenix.gamevideo.mvp.view.activity;

import app.core.video.mvp.view.activity.base.BaseVideoActivity;

/**
 * Where beans are rewarded to a video's author (after the real-name check). The screen is not in the tree;
 * written from its caller, the video's detail page, which only opens it.
 */
public class GVShangActivity extends BaseVideoActivity {

    @Override
    public String getClassName() {
        return "GVShangActivity";
    }
}
