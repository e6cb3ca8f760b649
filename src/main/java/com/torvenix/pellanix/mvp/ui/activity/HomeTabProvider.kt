/*
 * Singleton factory whose invoke builds a new home fragment on every call, with nothing cached.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.appcenter.ui.fragment.home.BmHomeTabFragment

/** 创建首页 Tab 使用的 [BmHomeTabFragment]。 */
internal object HomeTabProvider : () -> BmHomeTabFragment {
    override fun invoke(): BmHomeTabFragment = BmHomeTabFragment()
}
