package app.controller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * 游戏视频的控制器：封面、加载中、播放按钮与可选的标题；其它控件以组件加入
 */
class GameVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GestureVideoController(context, attrs, defStyleAttr) {

    /** 封面图 */
    val thumb: ImageView get() = findViewById(R.id.game_video_thumb)

    private val titleView: TextView get() = findViewById(R.id.game_video_title)
    private val playView: ImageView get() = findViewById(R.id.game_video_play)
    private val loadingView: ProgressBar get() = findViewById(R.id.game_video_loading)

    override fun getLayoutId(): Int = R.layout.game_video_controller

    override fun initView() {
        super.initView()
        setEnableInNormal(false)
        findViewById<View>(R.id.game_video_play).setOnClickListener { mControlWrapper?.togglePlay() }
    }

    /** 标题；show 为 false 时不显示 */
    fun setGameTitle(title: String?, show: Boolean) {
        titleView.text = title
        titleView.visibility = if (show && !title.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** 是否静音 */
    fun getSilence(): Boolean = mControlWrapper?.isMute == true

    /** 竖屏视频的封面完整显示，横屏视频裁剪铺满 */
    fun setPortrait(portrait: Boolean) {
        thumb.scaleType = if (portrait) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    }

    /** 下方有切换按钮时给播放按钮留出位置 */
    fun setContainerMargins(withSwitcher: Boolean) {
        val bottom = if (withSwitcher) (40 * resources.displayMetrics.density).toInt() else 0
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_IDLE -> {
                thumb.visibility = View.VISIBLE
                playView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                playView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }
            VideoView.STATE_PREPARED, VideoView.STATE_BUFFERED -> loadingView.visibility = View.GONE
            VideoView.STATE_PLAYING -> {
                thumb.visibility = View.GONE
                playView.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
            VideoView.STATE_PAUSED -> playView.visibility = View.VISIBLE
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                thumb.visibility = View.VISIBLE
                playView.visibility = View.VISIBLE
            }
            VideoView.STATE_ERROR -> loadingView.visibility = View.GONE
        }
    }
}
