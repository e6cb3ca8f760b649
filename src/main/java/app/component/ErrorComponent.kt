package app.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import xyz.doikki.videoplayer.player.VideoView

/**
 * 播放出错时显示，点击重试
 */
class ErrorComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseControlComponent(context, attrs, R.layout.game_video_message) {

    private val content: View = getChildAt(0)

    init {
        findViewById<TextView>(R.id.game_video_message).text = "视频加载失败，点击重试"
        content.setOnClickListener {
            content.visibility = View.GONE
            controlWrapper?.replay(false)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        content.visibility = if (playState == VideoView.STATE_ERROR) View.VISIBLE else View.GONE
    }
}
