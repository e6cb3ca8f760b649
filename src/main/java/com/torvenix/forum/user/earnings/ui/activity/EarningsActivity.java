package com.torvenix.forum.user.earnings.ui.activity;

import com.torvenix.gamevideo.mvp.view.activity.GVShortVideoReturnActivity;

/**
 * The earnings the forum user page's bean count opens: the beans one's videos earned, the built
 * game-video revenue screen.
 */
public class EarningsActivity extends GVShortVideoReturnActivity {
}
