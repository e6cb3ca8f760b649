package com.torvenix.pellanix.sandbox.ui.fragment

import app.common.EventTracker
import xyz.doikki.videoplayer.player.BaseVideoView

// lambda实现方法调用
class StartPlayListener(
    private val position: Int,
    private val fragment: SandboxHomeFragment
) : BaseVideoView.SimpleOnStateChangeListener() {

    override fun onPlayStateChanged(playState: Int) {
        if (playState == BaseVideoView.STATE_PLAYING) {
            // Reports only while playing, and only for positions below size. With 5
            // items, positions 0 to 4 report; with no adapter the bound is 0, so nothing is sent.
            if (position >= 0 && position < (fragment.mBannerAdapter?.data?.size ?: 0)) {
                EventTracker.sendEventWithValue(
                    fragment.context,
                    "沙箱主页视频展示",
                    fragment.mBannerAdapter?.getItem(position)?.app?.name
                )
            }
        }
    }
}
