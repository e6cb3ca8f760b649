/*
 * Renders one row of a download manager list by inflating item_download_manager into itself and
 * looking up each child view on first use, caching it in a nullable field. Callers push AppInfo
 * values in: updateProgress and updateProgressAndRate feed setProgressBar, which shows or hides
 * the DownloadBar, and setRate, which picks a coloured HTML size text and status line from
 * progress, appstatus and state. Action button clicks go through deleteApp to DownloadFlowHelper,
 * while bindApp caches the AppInfo and starts a download through DownloadStarter. lastFakeDownload
 * carries the byte count between setRate calls so formatSpeed can turn successive values into a
 * speed.
 */
package download.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.cache.AppInfoCache
import app.common.ImageLoader2
import app.download2.DownloadStarter
import app.install.DownloadFileUtils
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.util3.NetworkUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.pellanix.download.view.DownloadBar
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R
import java.text.DecimalFormat

class DownloadItemView : LinearLayout{
    var selfContext: Context? = null
    private var icon: ImageView? = null
    private var arrowUp: ImageView? = null
    private var arrowDown: ImageView? = null
    private var actionButton: BmProgressButton? = null //开始/暂停/删除 按钮
    private var titleView: TextView? = null
    private var downloadBar: DownloadBar? = null //进度条
    var oprationView: FrameLayout? = null
        private set
    private var deleteView: TextView? = null //删除
    private var redownloadView: TextView? = null //重下
    private var uninstallView: TextView? = null //卸载
    private var headLayout: RelativeLayout? = null //标题
    private var headButton: TextView? = null
    private var headText: TextView? = null
    var viewHeight: View? = null
        private set
    /**
     * Byte count seen by the previous formatSpeed call; a view reused for another AppInfo computes
     * its first delta from the old item's count, and a negative result is clamped to zero.
     */
    private var lastFakeDownload = 0L
    private var speedBase: Long = 0
    var format = DecimalFormat("0.0")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }
    /**
     * With a null context the layout is never inflated and selfContext and viewHeight stay null,
     * so later findViewById lookups find no children and the safe calls do nothing.
     */
    constructor(context: Context?) : super(context) {
        if (context != null) {
            init(context)
        }
    }


    /**
     * Inflates the row with this view as parent so the children attach directly; only viewHeight
     * is looked up here, the other children are found by the setters that first need them.
     */
    fun init(context: Context) {
        this.selfContext = context
        inflate(context, R.layout.item_download_manager, this)
        viewHeight = findViewById(R.id.view_height)
    }

     /**
      * The speed is the byte delta since the previous call with "/s" appended, e.g. fakeDownload
      * 10,485,760 then 12,582,912 gives 2,097,152 bytes passed to formatFileSize; it is only
      * called from setRate while state is 2.
      */
     fun formatSpeed(info: AppInfo): String {
        val gameSize = info.fakeDownload
        var documentSize = gameSize - lastFakeDownload
        lastFakeDownload = gameSize
        // Clamps the delta to 0..100 MiB, so a counter that drops, such as a restarted download,
        // shows a zero speed instead of a negative one.
        if (documentSize > 100 * 1024 * 1024) documentSize = 100 * 1024 * 1024L
        if (documentSize < 0) documentSize = 0
        return Formatter.formatFileSize(selfContext, documentSize) + "/s"
    }
    /**
     * Puts the info in AppInfoCache before startDownload looks it up in the same cache.
     */
    fun bindApp(info: AppInfo){
        AppInfoCache.cache(info)
        startDownload(info)
    }

    /**
     * 开始下载
     */
     fun startDownload(info: AppInfo){
        // Shadows the parameter with the cached entry, which may be null; a null result is passed
        // on as is to setText and DownloadStarter.
        var info: AppInfo? = AppInfoCache.lookup(info)
        //第一步，更改button状态
        actionButton?.setText(info)
        if(info!=null){
            // Resets appstatus on the cached object before starting, which moves setRate out of
            // its appstatus 2 branches on later updates.
            info.appstatus = 0
        }
        DownloadStarter.getInstance().startDownload(getContext(), info, true)
    }

    /**
     * 设置按钮状态
     */
    fun bindAction(listener: View.OnClickListener?,info: AppInfo?){
        if (actionButton == null) {
            actionButton = findViewById(R.id.item_download_list_action)
        }
        actionButton?.setText(info)
        actionButton?.setOnClickListener(listener)
    }

    /**
     * header设置
     */
    fun setHeader(head: String, listener: OnClickListener?) {
        if (headLayout == null) {
            headLayout = findViewById(R.id.down_app_item_head_layout)
            headButton = findViewById(R.id.down_app_item_header_button)
            headText = findViewById(R.id.down_app_item_header_text)
        }
        headLayout?.visibility = VISIBLE
        // The header button is shown only for the exact header text "已安装"; any other text hides
        // it, so a reused row does not keep a stale button or listener.
        if (head == "已安装") {
            headButton?.visibility = VISIBLE
            headButton?.setOnClickListener(listener)
        } else {
            headButton?.visibility = GONE
        }
        headText?.text = head
    }

    fun updateProgress(info: AppInfo) {
        setProgressBar(info.progress)
        actionButton?.setText(info)
    }

    /**
     * 按钮点击：无网络时清空状态，然后交给下载流程处理
     */
    fun deleteApp(info: AppInfo?) {
        // Without a connection the size and status texts are cleared first, then the click is
        // handed to the download flow either way.
        if (!NetworkUtils.isConnected) {
            if (downloadBar == null) {
                downloadBar =  findViewById<View>(R.id.item_download_list_progressbar) as DownloadBar?
            }
            downloadBar?.setStatus("")
            downloadBar?.setSize("")
        }
        // Runs only when init ran, since selfContext is set nowhere else.
        selfContext?.let {
            DownloadFlowHelper.onStartDownloadClicked(it, info, true)
        }
    }
    /**
     * 设置下载进度
     */
    fun updateProgressAndRate(info: AppInfo) {
        setProgressBar(info.progress)
        setRate(info)
        actionButton?.setText(info)
    }

     fun setButtonDeleteListener(listener: View.OnClickListener?) {
        if (deleteView == null) {
            deleteView = findViewById(R.id.item_download_delete)
        }
        deleteView?.setOnClickListener(listener)
    }

    @SuppressLint("CheckResult")
     fun setButtonListener(info: AppInfo?){
         if (actionButton == null) {
             actionButton = findViewById(R.id.item_download_list_action)
         }
         actionButton?.setText(info)
         // Clicks within 2000 ms of the last handled one are dropped; the lambda captures this
         // info reference, so rebinding to another AppInfo needs another call.
         actionButton?.setThrottledClickListener(2000){
             deleteApp(info)
         }
    }

     fun setIcon(url: String?) {
        if (icon == null) {
            icon =  findViewById(R.id.item_download_list_icon)
        }
        ImageLoader2.loadImageSimple(selfContext, url, icon)
    }

    fun setIconListener(listener: View.OnClickListener?) {
        if (icon == null) {
            icon =  findViewById(R.id.item_download_list_icon)
        }
        icon?.setOnClickListener(listener)
    }

/**
 * Each call flips the operation panel: visible becomes gone with the down arrow shown, and
 * anything else becomes visible with the up arrow shown.
 */
fun setOprationViewVisibility(showUninstall: Boolean) {
    if (oprationView == null) {
        oprationView =  findViewById(R.id.item_download_opration)
        arrowUp =  findViewById(R.id.item_arrow_up)
        arrowDown =  findViewById(R.id.item_arrow_down)
    }
    if (oprationView != null && oprationView?.visibility == VISIBLE) {
        oprationView?.visibility = GONE
        arrowDown?.visibility = VISIBLE
        arrowUp?.visibility = GONE
    } else {
        oprationView?.visibility = VISIBLE
        arrowDown?.visibility = GONE
        arrowUp?.visibility = VISIBLE
    }
    // The delete, redownload and uninstall views are changed only when their listener setters have
    // already looked them up; a still-null field is left alone.
    if (showUninstall) {
        if (deleteView != null) {
            deleteView?.visibility = GONE
        }
        if (redownloadView != null) {
            redownloadView?.visibility = GONE
        }
        if (uninstallView != null) {
            uninstallView?.visibility = VISIBLE
        }
    } else {
        if (deleteView != null) {
            deleteView?.visibility = VISIBLE
        }
        if (redownloadView != null) {
            redownloadView?.visibility = VISIBLE
        }
        if (uninstallView != null) {
            uninstallView?.visibility = GONE
        }
    }
}

 fun setProgressBar(progress: Int) {
    if (downloadBar == null) {
        downloadBar = findViewById(R.id.item_download_list_progressbar)
    }
    // At exactly 100 the bar's progress part is hidden instead of being set to 100; any other
    // value, including above 100, is shown and set.
    if (progress == 100) {
        downloadBar?.setmProgressBarVisibility(false)
    } else {
        downloadBar?.setmProgressBarVisibility(true)
        downloadBar?.setProgressBar(progress)
    }
}

    /**
     * At progress 100 the branches pick, in order, a completed or deleted-package message, version
     * plus size for appstatus 2 or state 5, or a failure status for states 3 and 4; below 100 it
     * shows downloaded/total bytes with either a speed or a paused status.
     */
    fun setRate(appInfo: AppInfo) {
        val progress = appInfo.progress
        val downStatus = appInfo.appstatus
        val state = appInfo.state
        var sizeText: String = ""
        if (progress == 100) {
            if (downloadBar == null) {
                downloadBar = findViewById(R.id.item_download_list_progressbar)
            }
            val appstatus = appInfo.appstatus
            val state1 = appInfo.state
            // A complete download is trusted only while apksavedpath passes isValidUrl; otherwise
            // the info itself is changed below.
            if (DownloadStateHelper.isDownloadComplete(state1,appstatus)) {
                val filePath = appInfo.apksavedpath
                if (DownloadFileUtils.isValidUrl(filePath)) {
                    sizeText = "<font color='#323232'>已下载完成,期待您的安装!</font>"
                } else {
                    // Writes state 8 with appstatus 0 back into the AppInfo, the same pair the
                    // next branch maps to the deleted-package message on later calls.
                    appInfo.appstatus = 0
                    appInfo.state = 8
                    sizeText = "<font color='#E63946'>安装包已删除，请重新下载!</font>"
                }
            } else if (state1 == 8 && appstatus == 0) {
                sizeText = "<font color='#E63946'>安装包已删除，请重新下载!</font>"
            } else if (appstatus == 2 || state1 == 5) {
                val gameSize = DownloadFileUtils.formatSize(appInfo.gameSize)
                var version = appInfo.version
                // A version stored as the literal text "null" is treated like an empty one, giving
                // e.g. "<font color='#323232'> </font>" before the size.
                if (TextUtils.isEmpty(version) || "null" == version || null == version) {
                    version = ""
                }
                // When the formatted size is empty or exactly "0M" the empty sizeText is used
                // instead, so only the version remains.
                sizeText =
                    "<font color='#323232'>" + version + " " + "</font>" + "<font color='#9E9E9E'>" + (if (TextUtils.isEmpty(
                            gameSize
                        ) || TextUtils.equals("0M", gameSize)
                    ) sizeText else gameSize) + "</font>"
            } else if (state1 == 3 || state1 == 4) {
                sizeText =
                    "<font color='#323232'>" + DownloadFileUtils.formatSize(appInfo.fakeDownload) + "/" +
                            "</font>" + "<font color='#9E9E9E'>" + DownloadFileUtils.formatSize(appInfo.gameSize) +
                            "</font>"
                // Sets the failure status but still shows downloaded/total sizes through setSize
                // below.
                downloadBar?.setStatus("下载失败")
            }
            // Runs for every progress 100 case; when no branch matched, sizeText is empty and the
            // size text is cleared.
            downloadBar?.setSize(sizeText) //显示文件大小
        } else {
            if (downStatus != 2) {
                if (downloadBar == null) {
                    downloadBar = findViewById(R.id.item_download_list_progressbar)
                }
                val gameSize =
                    "<font color='#323232'>" + DownloadFileUtils.formatSize(appInfo.fakeDownload) + "/" +
                            "</font>" + "<font color='#9E9E9E'>" + DownloadFileUtils.formatSize(appInfo.gameSize) +
                            "</font>"
                downloadBar?.setSize(gameSize)
                // Only state 2 calls formatSpeed, so lastFakeDownload advances only while this
                // branch runs; other states show the paused text.
                if (state == 2) {
                    val format: String = formatSpeed(appInfo)
                    downloadBar?.setStatus(format)
                } else {
                    downloadBar?.setStatus("已暂停")
                }
            } else {
                // Below 100 with appstatus 2, the size shown is the downloaded byte count rather
                // than gameSize, with the same empty or "0M" fallback.
                if (downStatus == 2) {
                    if (downloadBar == null) {
                        downloadBar = findViewById(R.id.item_download_list_progressbar)
                    }
                    var version = appInfo.version
                    if (TextUtils.isEmpty(version) || "null" == version || null == version) {
                        version = ""
                    }
                    val gameSize = DownloadFileUtils.formatSize(appInfo.fakeDownload)
                    sizeText = "<font color='#323232'>" + version + " " +
                            "</font>" + "<font color='#9E9E9E'>" + (if (TextUtils.isEmpty(
                            gameSize
                        ) || TextUtils.equals("0M", gameSize)
                    ) sizeText else gameSize) + "</font>"
                    downloadBar?.setSize(sizeText) //显示文件大小
                }
            }
        }
    }


     fun setRedownloadListener(listener: View.OnClickListener?) {
        if (redownloadView == null) {
            redownloadView = findViewById(R.id.item_download_redownload)
        }
        redownloadView?.setOnClickListener(listener)
    }

    /**
     * Sets raw size text, bypassing the HTML formatting setRate builds.
     */
    fun setSize(size: String?) {
        if (downloadBar == null) {
            downloadBar = findViewById(R.id.item_download_list_progressbar)
        }
        downloadBar?.setSize(size)
    }

    fun setTitle(title: String?) {
        if (titleView == null) {
            titleView =  findViewById(R.id.item_download_list_title)
        }
        titleView?.text = title
    }

    fun setUninstallListener(listener: View.OnClickListener?) {
        if (uninstallView == null) {
            uninstallView =  findViewById(R.id.item_download_uninstall)
        }
        uninstallView?.setOnClickListener(listener)
    }


    /**
     * Sets the status text directly, without touching lastFakeDownload or the speed calculation.
     */
    fun setRate(status: String?) {
        if (downloadBar == null) {
            downloadBar = findViewById(R.id.item_download_list_progressbar)
        }
        downloadBar?.setStatus(status)
    }

}
