/*
 * Singleton factory whose invoke builds a new fragment on every call, never reusing one.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.community.ui.fragment.CommunityFragment

/** 创建社区 Tab 使用的 [CommunityFragment]。 */
internal object CommunityTabProvider : () -> CommunityFragment {
    override fun invoke(): CommunityFragment = CommunityFragment()
}
