/*
 * Singleton factory returning a new short-video fragment on each invoke, so every tab creation
 * gets its own instance.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.appcenter.ui.fragment.gameLibrary.GameShortVideoFragment

/** 创建短视频 Tab 使用的 [GameShortVideoFragment]。 */
internal object ShortVideoTabProvider : () -> GameShortVideoFragment {
    override fun invoke(): GameShortVideoFragment = GameShortVideoFragment()
}
