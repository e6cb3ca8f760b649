/*
 * Action that forwards the given parameters to mainVM.newbieExpireWelfare and does nothing when
 * mainVM is null.
 */
package com.torvenix.pellanix.mvp.ui.activity

internal class MainVmRequestAction(
    private val mainActivity: MainActivity,
    private val params: MutableMap<String, String>,
) : () -> Unit {
    override fun invoke() {
        mainActivity.mainVM?.newbieExpireWelfare(params)
    }
}
