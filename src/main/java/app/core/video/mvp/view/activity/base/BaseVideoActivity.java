package app.core.video.mvp.view.activity.base;

import app.forum.core.base.BaseActivity;

/**
 * The base of the game-video screens: the forum base (layout, bound views, the initView / initData
 * hooks, progress dialog, swipe back and page timing), and the title bar hook, called once the layout
 * is set, before initView.
 */
public abstract class BaseVideoActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }

    public void initTitleBar() {
    }
}
