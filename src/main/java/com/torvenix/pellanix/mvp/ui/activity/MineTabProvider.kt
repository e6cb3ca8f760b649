/*
 * Singleton factory building a new mine fragment on every invoke, never reusing one.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.usercenter.ui.fragment.MineFragment

/** 创建我的 Tab 使用的 [MineFragment]。 */
internal object MineTabProvider : () -> MineFragment {
    override fun invoke(): MineFragment = MineFragment()
}
