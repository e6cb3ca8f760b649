package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.view.View
import androidx.core.content.ContextCompat
import app.video.VideoCacheHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import app.header.HeaderMaps

/**
 * Switches the player to the machine demo video.
 */
class MachineDemoVideoTabClickAction(
    private val dataBinding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity,
) : (View) -> Unit {

    /**
     * Mirror of PrimaryVideoTabClickAction: the sixth tab is highlighted and the demo URL is
     * played.
     */
    override fun invoke(v: View) {
        dataBinding.textViewEighth.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        dataBinding.textViewEighth.setBackgroundResource(0)
        dataBinding.textViewSixth.setTextColor(ContextCompat.getColor(activity, R.color.color_323232))
        dataBinding.textViewSixth.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
        // Releasing before setUrl stops the current video before the demo loads.
        dataBinding.videoView.release()
        val proxy = VideoCacheHelper.getProxy(activity)
        // Uses machineDemoVideoUrl, which may be null when there is no video.
        val demoUrl = BmAppDetailActivity.getAppVideo(activity)?.machineDemoVideoUrl
        val proxyUrl = proxy.getProxyUrl(demoUrl)
        val headers = HeaderMaps.headerOf("Referer", "video.example")
        dataBinding.videoView.setUrl(proxyUrl, headers)
        dataBinding.videoView.start()
    }
}
