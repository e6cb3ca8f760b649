/*
 * Singleton factory returning a fresh indicator fragment on each invoke, so no instance is shared
 * between tabs.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.ui.fragment.AppCommonIndicatorFragment

/** 创建 Tab 使用的 [AppCommonIndicatorFragment]。 */
internal object IndicatorTabProvider : () -> AppCommonIndicatorFragment {
    override fun invoke(): AppCommonIndicatorFragment = AppCommonIndicatorFragment()
}
