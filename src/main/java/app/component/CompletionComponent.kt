package app.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import xyz.doikki.videoplayer.player.VideoView

/**
 * 播放完成时显示，点击重新播放
 */
class CompletionComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseControlComponent(context, attrs, R.layout.game_video_message) {

    private val content: View = getChildAt(0)

    init {
        findViewById<TextView>(R.id.game_video_message).text = "重新播放"
        content.setOnClickListener {
            content.visibility = View.GONE
            controlWrapper?.replay(true)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        content.visibility = if (playState == VideoView.STATE_PLAYBACK_COMPLETED) View.VISIBLE else View.GONE
    }
}
