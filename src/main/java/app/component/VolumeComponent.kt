package app.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvenix.pellanix.basecommons.R
import xyz.doikki.videoplayer.controller.ControlWrapper

/**
 * 静音开关（右下角）
 */
class VolumeComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseControlComponent(context, attrs, R.layout.game_video_volume) {

    private val muteView: ImageView = findViewById(R.id.game_video_mute)
    private var vertical = false
    private var withSwitcher = false

    init {
        muteView.setOnClickListener {
            val wrapper = controlWrapper ?: return@setOnClickListener
            wrapper.setMute(!wrapper.isMute)
            updateIcon()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        updateIcon()
    }

    override fun onPlayStateChanged(playState: Int) = updateIcon()

    private fun updateIcon() {
        val mute = controlWrapper?.isMute ?: true
        muteView.setImageResource(if (mute) R.drawable.icon_mod_secondplay_stop else R.drawable.icon_mod_secondplay_start)
    }

    /** 竖屏视频时按钮离边缘更远 */
    fun setVertical(isVertical: Boolean) {
        vertical = isVertical
        updateMargins()
    }

    /** 下方有切换按钮时按钮上移 */
    fun setContainerMargins(hasSwitcher: Boolean) {
        withSwitcher = hasSwitcher
        updateMargins()
    }

    private fun updateMargins() {
        val density = resources.displayMetrics.density
        val params = muteView.layoutParams as FrameLayout.LayoutParams
        params.rightMargin = ((if (vertical) 20 else 10) * density).toInt()
        params.bottomMargin = ((if (withSwitcher) 50 else 10) * density).toInt()
        muteView.layoutParams = params
    }
}
