package app.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import xyz.doikki.videoplayer.controller.IGestureComponent

/**
 * 手势调节进度、亮度、音量时在中间显示当前值
 */
class GestureComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseControlComponent(context, attrs, R.layout.game_video_message), IGestureComponent {

    private val content: View = getChildAt(0)
    private val message: TextView = findViewById(R.id.game_video_message)

    override fun onStartSlide() {
        controlWrapper?.hide()
        content.visibility = View.VISIBLE
    }

    override fun onStopSlide() {
        content.visibility = View.GONE
    }

    override fun onPositionChange(slidePosition: Int, currentPosition: Int, duration: Int) {
        message.text = "${format(slidePosition)}/${format(duration)}"
    }

    override fun onBrightnessChange(percent: Int) {
        message.text = "亮度 $percent%"
    }

    override fun onVolumeChange(percent: Int) {
        message.text = "音量 $percent%"
    }

    private fun format(ms: Int): String {
        val seconds = ms / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
