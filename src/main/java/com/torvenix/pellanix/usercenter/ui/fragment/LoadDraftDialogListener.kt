/*
 * Handles the buttons of a dialog about an existing draft. Both buttons open the forum post screen
 * by route with the same forum id and name, request code 1 and the same tracking event. They
 * differ only in whether the draft is loaded.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import app.common.EventTracker
import app.dialog2.MessageDialog

class LoadDraftDialogListener(
    private val bundle: Bundle,
    private val context: Context
) : MessageDialog.ConfirmDialogListener{
    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        when (which) {
            // Button 2 starts a new post and button 3 loads the draft; any other value does
            // nothing. The passed bundle is written to in place, and context must be an Activity
            // for the cast to succeed.
            2 -> {
                bundle.putBoolean("isLoadDraft",false)
                bundle.putString("forumId", "1365")
                bundle.putString("forumName", "意见反馈")
                ActivityLauncher.startActivityForResult(context as Activity, bundle, 1, "/forum/AddDiscussActivity")
                EventTracker.helper
                    .onEventWithValue(context, "我的_更多服务", "意见反馈")
            }
            3 -> {
                bundle.putBoolean("isLoadDraft",true)
                bundle.putString("forumId", "1365")
                bundle.putString("forumName", "意见反馈")
                ActivityLauncher.startActivityForResult(context as Activity, bundle, 1, "/forum/AddDiscussActivity")
                EventTracker.helper
                    .onEventWithValue(context, "我的_更多服务", "意见反馈")
            }
        }
    }

}
