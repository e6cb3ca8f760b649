package app.core.video.mvp.view.activity.base;

import app.forum.core.base.BaseActivity;

/**
 * The base of the game-video screens: the forum base (layout, bound views, the initView / initData
 * hooks, progress dialog, swipe back and page timing).
 */
public abstract class BaseVideoActivity extends BaseActivity {
}
