package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.view.View
import app.common.SharedPrefsHelper
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding

class HideVideoAndShowBottomAction(
    private val dataBinding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity,
) : (View) -> Unit {

    /**
     * Hides the third text view and records per app that the second play happened.
     */
    override fun invoke(v: View) {
        dataBinding.textViewThird.visibility = View.GONE
        // The key joins the appId with "second_play", e.g. 42 gives "42second_play".
        SharedPrefsHelper.putCommonBoolean(activity.appId.toString() + "second_play", true)
        activity.showBottomBar(dataBinding.relativeProgress)
        activity.updateBottomBar(dataBinding)
    }
}
