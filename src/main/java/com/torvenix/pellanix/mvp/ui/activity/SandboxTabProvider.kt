/*
 * Singleton factory whose invoke constructs a new sandbox fragment on every call, never a cached
 * one.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment

/** 创建沙盒 Tab 使用的 [SandboxHomeFragment]。 */
internal object SandboxTabProvider : () -> SandboxHomeFragment {
    override fun invoke(): SandboxHomeFragment = SandboxHomeFragment()
}
