package app.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * The title bar of a game video in full screen: a back arrow that leaves full screen and the
 * video's title. It shows only while the player is in full screen and the controls are showing;
 * in the normal (inline) player it stays hidden.
 */
class VideoTitleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), IControlComponent {

    private var controlWrapper: ControlWrapper? = null
    private val bar: LinearLayout
    private val titleView: TextView
    private val backView: ImageView
    private var fullScreen = false

    init {
        visibility = View.GONE
        val pad = dp(12f)
        bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.parseColor("#66000000"))
        }
        backView = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_previous)
            contentDescription = "back"
            setOnClickListener { leaveFullScreen() }
        }
        titleView = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(pad, 0, 0, 0)
        }
        bar.addView(backView, LinearLayout.LayoutParams(dp(24f), dp(24f)))
        bar.addView(titleView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    /** The title shown in the bar; null shows nothing. */
    fun setTitle(title: CharSequence?) {
        titleView.text = title ?: ""
    }

    fun getTitle(): CharSequence = titleView.text

    private fun leaveFullScreen() {
        val wrapper = controlWrapper ?: return
        if (wrapper.isFullScreen) {
            val activity = findActivity(context)
            if (activity != null) wrapper.toggleFullScreen(activity) else wrapper.stopFullScreen()
        }
    }

    private fun findActivity(ctx: Context?): Activity? {
        var c = ctx
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun dp(v: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (!fullScreen) return
        visibility = if (isVisible) View.VISIBLE else View.GONE
        if (anim != null) startAnimation(anim)
    }

    override fun onPlayStateChanged(playState: Int) {
        // Nothing is shown over an error, idle or finished player.
        when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED ->
                visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        fullScreen = playerState == VideoView.PLAYER_FULL_SCREEN
        visibility = if (fullScreen && controlWrapper?.isShowing == true) View.VISIBLE else View.GONE
    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {
        if (fullScreen) visibility = if (isLocked) View.GONE else View.VISIBLE
    }
}
