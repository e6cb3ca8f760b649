package component

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.component.BaseControlComponent
import com.torvenix.pellanix.appcenter.R
import xyz.doikki.videoplayer.player.VideoView

/**
 * The cover of a list video: its thumbnail shows until the video plays, and again once the player
 * is back to idle.
 */
class VideoThumbComponent(context: Context) :
    BaseControlComponent(context, null, R.layout.layout_video_thumb_component) {

    val thumb: ImageView = findViewById(R.id.thumb)

    override fun onPlayStateChanged(playState: Int) {
        thumb.visibility = when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_PREPARING -> View.VISIBLE
            else -> View.GONE
        }
    }
}
