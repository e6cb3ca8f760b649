package com.torvenix.gamevideo.weiget;

import app.common.ui.listener.AppBarStateChangeListener;

/** The game-video pages' name for the app bar state listener (expanded, collapsed, in between). */
public abstract class GVAppBarStateChangeListener extends AppBarStateChangeListener {
}
