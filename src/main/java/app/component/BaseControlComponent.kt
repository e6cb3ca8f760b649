package app.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * 视频控制组件的公共部分：布局、持有控制器，默认对状态变化不作处理
 */
abstract class BaseControlComponent(
    context: Context,
    attrs: AttributeSet?,
    layoutId: Int,
) : FrameLayout(context, attrs), IControlComponent {

    protected var controlWrapper: ControlWrapper? = null

    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
