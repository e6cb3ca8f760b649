/*
 * Action that calls MainActivity.showDialog each time it is invoked.
 */
package com.torvenix.pellanix.mvp.ui.activity

internal class ShowNewerWelfareAction(
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        mainActivity.showDialog()
    }
}
