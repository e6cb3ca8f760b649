package com.torvenix.gamevideo.mvp.view.activity;

import app.core.video.mvp.view.activity.base.BaseVideoActivity;

/**
 * Where the release screen links its video to a game (it answers with a GVSearchBus). The screen is not in the
 * tree; written from its caller, which only opens it.
 */
public class GVGameSearchActivity extends BaseVideoActivity {

    @Override
    public String getClassName() {
        return "GVGameSearchActivity";
    }
}
