package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.view.View
import androidx.core.content.ContextCompat
import app.video.VideoCacheHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import app.header.HeaderMaps

/**
 * Switches the player to the app video.
 */
class PrimaryVideoTabClickAction(
    private val dataBinding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity,
) : (View) -> Unit {

    /**
     * Highlights the eighth tab and clears the sixth, then switches the player.
     */
    override fun invoke(v: View) {
        dataBinding.textViewEighth.setTextColor(ContextCompat.getColor(activity, R.color.color_323232))
        dataBinding.textViewEighth.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
        dataBinding.textViewSixth.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        dataBinding.textViewSixth.setBackgroundResource(0)
        // The player is released before a new URL is set so the old stream stops.
        dataBinding.videoView.release()
        val proxy = VideoCacheHelper.getProxy(activity)
        // A null video or URL is still passed on to the proxy.
        val videoUrl = BmAppDetailActivity.getAppVideo(activity)?.url
        val proxyUrl = proxy.getProxyUrl(videoUrl)
        // The same Referer header goes with every request through the proxy.
        val headers = HeaderMaps.headerOf("Referer", "video.example")
        dataBinding.videoView.setUrl(proxyUrl, headers)
        dataBinding.videoView.start()
    }
}
