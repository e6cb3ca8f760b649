/*
 * Shows a prompt for one downloadable app, with a title, name, icon, completion text and a
 * progress button driven by AppInfo records. Callers build it through create, chain setters and
 * callbacks, then call bindInfo to store the app record and set the button's status and progress.
 * Later download events go through updateProgress, which refreshes the button only for the stored
 * app. The start and close buttons run their callbacks before deciding whether to dismiss.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.R.id as ResourceId
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ImageLoader
import app.config4.WindowUtils

class GameDownloadDialog private constructor(
    context: Context,
    val outsideCancelable: Boolean
) : Dialog(context) {

    companion object {
        @JvmStatic
        fun create(
            context: Context,
        ): GameDownloadDialog {
            // By default an outside touch cancels the dialog.
            return GameDownloadDialog(context, outsideCancelable = true)
        }

        @JvmStatic
        fun create(
            context: Context,
            outsideCancelable: Boolean,
        ): GameDownloadDialog {
            return GameDownloadDialog(context, outsideCancelable = outsideCancelable)
        }
    }

    /**
     * Initialized at declaration, which runs before the init block below, so setContentView
     * already has the inflated view; if it were declared after init, it would still be unset at
     * that point.
     */
    private val rootView: View = View.inflate(context, R.layout.dialog_game_loaded, null)
    protected var titleView: AppCompatTextView? = null
    protected var nameView: AppCompatTextView? = null
    protected var iconView: AppCompatImageView? = null
    protected var closeView: AppCompatImageView? = null
    protected var startButton: AppDetailProgressButton? = null
    protected var completeView: AppCompatTextView? = null

    /**
     * Null until bindInfo runs; both the start click and updateProgress read it.
     */
    protected var info: AppInfo? = null
    var closeCallback: ((GameDownloadDialog) -> Unit)? = null
    var startCallback: ((GameDownloadDialog) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            WindowUtils.setup(0, it)
        }
        setContentView(rootView)

        bindViews()
        bindClicks()
    }

    override fun show() {
        this.rootView.requestLayout()
        super.show()
    }

    /**
     * Called from init after setContentView, so findViewById searches the inflated layout; ids
     * missing from it leave fields null, and later setters skip those fields.
     */
    protected open fun bindViews() {
        titleView = findViewById(ResourceId.tv_title)
        nameView = findViewById(ResourceId.item_app_name)
        iconView = findViewById(ResourceId.item_app_icon)
        closeView = findViewById(ResourceId.iv_close)
        completeView = findViewById(ResourceId.item_download_complete)
        startButton = findViewById(ResourceId.tv_start)

        setCanceledOnTouchOutside(outsideCancelable)
    }

    protected open fun bindClicks() {
        closeView?.setOnClickListener {
            closeCallback?.invoke(this)
            dismiss()
        }

        // If bindInfo was never called, info is null, so the sign check compares null with "0" and
        // the dialog is dismissed.
        startButton?.setOnClickListener {
            startCallback?.invoke(this)
            // 标记为 "0" 时保持弹窗显示
            if (info?.sign != "0") {
                dismiss()
            }
        }
    }

    fun withCloseCallback(callback: ((GameDownloadDialog) -> Unit)?): GameDownloadDialog {
        closeCallback = callback
        return this
    }

    fun withStartCallback(callback: ((GameDownloadDialog) -> Unit)?): GameDownloadDialog {
        startCallback = callback
        return this
    }

    fun setIconUrl(url: String?): GameDownloadDialog {
        iconView?.let { ImageLoader.loadImage(context, url, it) }
        return this
    }

    fun setAppName(name: String?): GameDownloadDialog {
        nameView?.text = name
        return this
    }

    fun setDialogTitle(text: String?): GameDownloadDialog {
        titleView?.text = text
        return this
    }

    fun setCompleteText(text: String?): GameDownloadDialog {
        completeView?.text = text
        return this
    }

    /**
     * The stored record is what later updateProgress calls compare against; the button gets status
     * first, then progress.
     */
    fun bindInfo(info: AppInfo): GameDownloadDialog {
        this.info = info

        startButton?.updateStatus(info)
        startButton?.updateProgress(info.progress)

        return this
    }

    /**
     * Events for other apps are dropped: with appid 7 bound, an update for appid 9 changes
     * nothing, and before any bindInfo every update is ignored. The stored record itself is never
     * replaced here.
     */
    fun updateProgress(info: AppInfo) {
        this.info?.let {
            if (info.appid == it.appid) {
                startButton?.updateStatus(info)
                startButton?.updateProgress(info.progress)
            }
        }
    }
}
