/*
 * Drives LoadSir status pages for a screen: each show method takes a LoadService, customises the
 * view of one registered callback class through a transport lambda, and then switches the service
 * to that callback. The private and public bind methods do the view work: they set background,
 * alpha, image and text by layout ID, or show the back bar and make its button finish the host
 * Activity. registerCallbacks must run before any LoadService is created, because it builds the
 * global LoadSir whose callback list the show methods rely on. Every show method is a no-op when
 * its service is null.
 */
package app.common2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import callback.BackDarkCallback
import callback.BackLightCallback
import callback.EmptyCallback
import app.callback.ErrorCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback

/**
 * Stateless singleton, so its methods can be called from any screen without setup beyond
 * registerCallbacks.
 */
object LoadStatusHelper {

    /**
     * Selectors for showStatusByType, where each value picks a different callback class, for
     * example TYPE_BACK_LIGHT picks BackLightCallback; any other value shows nothing.
     */
    const val TYPE_TEXT = 0
    const val TYPE_BACK = 1
    const val TYPE_BACK_FILLED = 2
    const val TYPE_BACK_LIGHT = 3
    const val TYPE_LOADING = 4



    /**
     * Selectors for bindEmptyByType, each mapped to one fixed Chinese message; values outside 0 to
     * 12 leave the layout's text as it is.
     */
    const val NO_RELATED_DATA = 0
    const val NO_COMMENTS = 1
    const val NO_COUPONS = 2
    const val NO_DOWNLOAD_TASKS = 3
    const val NOT_FOLLOWING = 4
    const val NO_MESSAGES = 5
    const val NO_RECORDS = 6
    const val NO_RECYCLABLE_GAMES = 7
    const val NO_SEARCH_RESULTS = 8
    const val NO_GOODS = 9
    const val NO_TRADABLE_GAMES = 10
    const val NO_TRADE_RECORDS = 11
    const val NO_SHARED_RESOURCES = 12
    /**
     * The image argument is the one named loadingTxtColor, which is passed to setImageResource and
     * so is read as a drawable resource ID; 0 keeps the layout's image, and null or empty txt
     * keeps its text. Background and alpha are always applied to empty_root, so an alpha of 0
     * makes that layout invisible.
     */
    fun bindEmptyLayout(background: Int, alpha: Float, loadingTxtColor: Int, txt: String?, context: Context?, rootView: View) {
        val container = rootView.findViewById<LinearLayout>(R.id.empty_root)
        container.setBackgroundColor(background)
        container.alpha = alpha
        val loadingText = rootView.findViewById<TextView>(R.id.nodata_tv)
        val imageView = rootView.findViewById<ImageView>(R.id.nodata_img)
        if (loadingTxtColor != 0) {
            imageView.setImageResource(loadingTxtColor)
        }
        if (!TextUtils.isEmpty(txt)) {
            loadingText.text = txt
        }
    }
    /**
     * 显示空布局
     */

    @JvmStatic
    fun showEmptyMessage(service: LoadService<*>?, txt: String?, loadingTxtColor: Int, alpha: Float, background: Int) {
        // The transport lambda receives the EmptyCallback view and fills it before showCallback
        // swaps it in; a null service skips both calls through the safe-call chain.
        service?.setCallBack(EmptyCallback::class.java) { context: Context?, rootView: View ->
            bindEmptyLayout(background, alpha, loadingTxtColor, txt, context, rootView)
        }?.showCallback(EmptyCallback::class.java)
    }


    /**
     * 显示加载布局
     */
    @JvmStatic
    fun showLoadingState(service: LoadService<*>?, alpha: Float, loadingBackground: Int) {
        // Alpha here goes on the whole callback root view, while the background goes only on
        // ll_loading.
        service?.setCallBack(LoadingCallback::class.java) { context: Context?, rootView: View ->
            bindLoadingView(loadingBackground, alpha, context, rootView)
        }?.showCallback(LoadingCallback::class.java)
    }

    /**
     * Pairs the ErrorCallback2 view with the net_err_* IDs, so that callback's layout must contain
     * them for the bind step to work.
     */
    @JvmStatic
    fun showNetErrorState(service: LoadService<*>?, txt: String?, imgId: Int, alpha: Float, background: Int) {
        service?.setCallBack(ErrorCallback2::class.java) { context: Context?, rootView: View ->
            bindNetErrorView(background, alpha, imgId, txt, context, rootView)
        }?.showCallback(ErrorCallback2::class.java)
    }
    /**
     * Pairs the NoNetworkCallback view with the time_out_* IDs, unlike showNetErrorState, which
     * uses ErrorCallback2.
     */
    @JvmStatic
    fun showTimeOutState(service: LoadService<*>?, txt: String?, imgId: Int, alpha: Float, background: Int) {
        service?.setCallBack(NoNetworkCallback::class.java) { context: Context?, rootView: View ->
            bindTimeOutView(background, alpha, imgId, txt, context, rootView)
        }?.showCallback(NoNetworkCallback::class.java)
    }

    /**
     * Shows text plus an optional back bar; the bar is configured only when both backLayout and
     * backImg exist, so a layout without them simply shows the text.
     */
    fun bindNoDataWithBack(txt: String?, fit: Boolean, back: Context?, context: Context?, rootView: View) {

        val parentLayout: RelativeLayout? = rootView.findViewById(R.id.backLayout)

        val backImg: ImageView? = rootView.findViewById(R.id.backImg)

        if (!txt.isNullOrEmpty()) {
            // Declared non-null, so the layout must contain nodata_tv or this assignment throws.
            val textView: TextView = rootView.findViewById(R.id.nodata_tv)
            textView.text = txt
        }

        if (parentLayout != null && backImg != null) {
            // When fit is true, back must be an Activity or the cast throws; the top padding then
            // equals the status bar height so the bar sits below it.
            if (fit) {
                parentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(back as Activity), 0, 0)
            }
            parentLayout.visibility = View.VISIBLE
            backImg.setOnClickListener {
                finishOnNoDataBack(back, it)
            }
        }

    }

    /**
     * Finishes only when the context is an Activity, so a tap with any other context does nothing.
     */
    private fun finishOnNoDataBack(back: Context?, view:View) {
        if (back is Activity) {
            back.finish()
        }
    }

    /**
     * Like bindEmptyLayout but leaves background and alpha untouched; 0 for the image or null or
     * empty text keeps the layout's defaults.
     */
    fun bindEmptyMessageView(
        imgResourceId: Int,
        textContent: String?,
        ctx: Context?,
        rootView: View
    ) {
        val container: LinearLayout? = rootView.findViewById(R.id.empty_root)
        val label: TextView = rootView.findViewById(R.id.nodata_tv)
        val picture: ImageView = rootView.findViewById(R.id.nodata_img)
        if (imgResourceId != 0) {
            picture.setImageResource(imgResourceId)
        }
        if (!TextUtils.isEmpty(textContent)) {
            label.text = textContent
        }
    }

    fun bindEmptyByType(emptyType: Int, ctx: Context?, nodeView: View) {
        val wrapper: LinearLayout? = nodeView.findViewById(R.id.empty_root)
        val content: TextView = nodeView.findViewById(R.id.nodata_tv)
        // Example: NO_COUPONS (2) sets the text to the coupon message; the image is never changed
        // here.
        when(emptyType) {
            NO_RELATED_DATA -> content.text = "抱歉，当前没有相关数据"
            NO_COMMENTS -> content.text = "评论区空空如也，快来抢沙发吧~"
            NO_COUPONS -> content.text = "暂无代金券"
            NO_DOWNLOAD_TASKS -> content.text = "您还没有下载任务"
            NOT_FOLLOWING -> content.text = "您还未添加关注哦~"
            NO_MESSAGES -> content.text = "您还没有收到信息通知"
            NO_RECORDS -> content.text = "暂无记录"
            NO_RECYCLABLE_GAMES -> content.text = "抱歉，当前没有可回收的游戏"
            NO_SEARCH_RESULTS -> content.text = "未搜索到相关内容"
            NO_GOODS -> content.text = "暂无商品"
            NO_TRADABLE_GAMES -> content.text = "抱歉，当前没有可交易的游戏"
            NO_TRADE_RECORDS -> content.text = "暂无交易记录"
            NO_SHARED_RESOURCES -> content.text = "他还没有分享资源~"
        }
    }

    fun showEmptyWithText(hub: LoadService<*>?, message: String?, drawableRes: Int) {
        hub?.setCallBack(EmptyCallback::class.java) { context: Context?, rootView: View ->
            bindEmptyMessageView(drawableRes, message, context, rootView)
        }?.showCallback(EmptyCallback::class.java)
    }

    fun showEmptyByType(taskMonitor: LoadService<*>?, emptyTypeConstant: Int) {
        taskMonitor?.setCallBack(EmptyCallback::class.java) { boot: Context?, placeholder: View ->
            bindEmptyByType(emptyTypeConstant, boot, placeholder)
        }?.showCallback(EmptyCallback::class.java)
    }

    /**
     * Only classes added here can be used in setCallBack and showCallback; every class those calls
     * use here is in this list. LoadingCallback is the default, so newly registered services start
     * on the loading view.
     */
    fun registerCallbacks() {
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback2())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(NoNetworkCallback())
            .addCallback(ErrorCallback())
            .addCallback(BackLightCallback())
            .addCallback(BackDarkCallback())
            .addCallback(app.core.base.ui.status.EmptyStatus())
            .addCallback(app.core.base.ui.status.ErrorStatus())
            .addCallback(app.core.base.ui.status.LoadFailedStatus())
            .addCallback(app.core.base.ui.status.NetworkErrorStatus())
            .addCallback(app.core.common.view.loadsir.RequestFailedStatus())
            .addCallback(app.modules.base.framework.callback.FailedStatus())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    /**
     * Same back-bar logic as bindNoDataWithBack without the text; the last Context parameter is
     * not read, and root is the context whose Activity is padded and finished.
     */
    fun bindBackButtonTop(includeStatusBar: Boolean, root: Context?, rootView: View, context: Context?) {
        val container: RelativeLayout? = rootView.findViewById(R.id.backLayout)
        val backButton: ImageView? = rootView.findViewById(R.id.backImg)
        if (backButton != null && container != null) {
            // includeStatusBar requires root to be an Activity, because of the cast below.
            if (includeStatusBar) {
                container.setPadding(0, StatusBarUtils.getStatusBarHeight(root as Activity), 0, 0)
            }
            container.visibility = View.VISIBLE
            backButton.setOnClickListener { view ->
                finishOnBackClick(root, view)
            }
        }
    }

    private fun finishOnBackClick(root: Context?, view: View){
        if (root is Activity) {
            root.finish()
        }
    }

    /**
     * Used for BackLightCallback; same rules as bindBackButtonTop, including the Activity cast
     * when adjustStatusPadding is true.
     */
    fun bindBackButtonLight(adjustStatusPadding: Boolean, root: Context?, rootView: View, returnButton: Context?) {
        val container: RelativeLayout? = rootView.findViewById(R.id.backLayout)
        val backButton: ImageView? = rootView.findViewById(R.id.backImg)
        if (container != null && backButton != null) {
            if (adjustStatusPadding) {
                container.setPadding(0, StatusBarUtils.getStatusBarHeight(root as Activity), 0, 0)
            }
            container.visibility = View.VISIBLE
            backButton.setOnClickListener { view ->
                finishOnLightBack(root, view)
            }
        }
    }

    private fun finishOnLightBack(root: Context?,view: View) {
        if (root is Activity) {
            root.finish()
        }
    }
    /**
     * Used for BackDarkCallback by the TYPE_LOADING branch, despite that constant's name.
     */
    fun bindBackButtonDark(adjustStatusPadding: Boolean, root: Context?, rootView: View, btnDark: Context?) {
        val container: RelativeLayout? = rootView.findViewById(R.id.backLayout)
        val returnBtn: ImageView? = rootView.findViewById(R.id.backImg)
        if (container != null && returnBtn != null) {
            if (adjustStatusPadding) {
                container.setPadding(0, StatusBarUtils.getStatusBarHeight(root as Activity), 0, 0)
            }
            container.visibility = View.VISIBLE
            returnBtn.setOnClickListener { view ->
                finishOnDarkBack(root, view)
            }
        }
    }

    private fun finishOnDarkBack(root: Context?, view: View) {
        if (root is Activity) {
            root.finish()
        }
    }

    /**
     * Used for ErrorCallback2 by the TYPE_BACK branch; the first Context, named rootView, is the
     * one padded and finished, and contentLayout is the inflated view.
     */
    fun bindBackButtonPlain(shouldAdjustPadding: Boolean, rootView: Context?, contentLayout: View, host: Context?) {
        val rootContainer: RelativeLayout? = contentLayout.findViewById(R.id.backLayout)
        val backIcon: ImageView? = contentLayout.findViewById(R.id.backImg)
        if (rootContainer != null && backIcon != null) {
            if (shouldAdjustPadding) {
                rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(rootView as Activity), 0, 0)
            }
            rootContainer.visibility = View.VISIBLE
            backIcon.setOnClickListener { view ->
                finishOnPlainBack(rootView, view)
            }
        }
    }

    private fun finishOnPlainBack(rootView: Context?, view: View) {
        if (rootView is Activity) {
            rootView.finish()
        }
    }

    /**
     * Called only from showLoadingState, which supplies the background colour and alpha.
     */
    private fun bindLoadingView(background: Int, alpha: Float, context: Context?, rootView: View) {
        val container = rootView.findViewById<LinearLayout>(R.id.ll_loading)
        container.setBackgroundColor(background)
        rootView.alpha = alpha
    }

    private fun bindNetErrorView(background: Int, alpha: Float, imgId: Int, txt: String?, context: Context?, rootView: View) {
        val rootContainer = rootView.findViewById<RelativeLayout>(R.id.net_err_root)
        rootContainer.setBackgroundColor(background)
        // Unlike the other binders, an alpha of 0 or below leaves the layout's own alpha in place,
        // so callers can pass 0 to mean default.
        if (alpha > 0.0f) {
            rootContainer.alpha = alpha
        }
        val textView = rootView.findViewById<TextView>(R.id.net_err_msg)
        val imgView = rootView.findViewById<ImageView>(R.id.net_err_iv)
        if (imgId != 0) {
            imgView.setImageResource(imgId)
        }
        if (!TextUtils.isEmpty(txt)) {
            textView.text = txt
        }
    }

    /**
     * Applies alpha unconditionally, so passing 0 here hides the time-out layout.
     */
    private fun bindTimeOutView(background: Int, alpha: Float, imgId: Int, txt: String?, context: Context?, rootView: View) {
        val rootContainer = rootView.findViewById<RelativeLayout>(R.id.time_out_root)
        rootContainer.setBackgroundColor(background)
        rootContainer.alpha = alpha
        val textView = rootView.findViewById<TextView>(R.id.time_out_show_message)
        val imgView = rootView.findViewById<ImageView>(R.id.time_out_iv)
        if (imgId != 0) {
            imgView.setImageResource(imgId)
        }
        if (!TextUtils.isEmpty(txt)) {
            textView.text = txt
        }
    }

    /**
     * The outer context, not the lambda's, is passed as the Activity to pad and finish, so it must
     * be an Activity whenever fitStatus is true. Example: TYPE_BACK_LIGHT with fitStatus true pads
     * backLayout by the status bar height, shows it, and a tap on backImg finishes the Activity.
     */
    fun showStatusByType(context: Context?, taskMonitor: LoadService<*>?, type: Int, fitStatus: Boolean, explain: String? = null) {
        if (taskMonitor == null) {
            return
        }
        // Each branch binds and shows a different callback class; explain is used only by
        // TYPE_TEXT.
        when(type){
            TYPE_TEXT -> taskMonitor.setCallBack(EmptyCallback::class.java) { toolHost: Context?, nodeView: View ->
                bindNoDataWithBack(explain, fitStatus, context,toolHost, nodeView)
            }.showCallback(EmptyCallback::class.java)
            TYPE_BACK -> taskMonitor.setCallBack(ErrorCallback2::class.java) { torch: Context?, contentLayout: View ->
                bindBackButtonPlain(fitStatus, context, contentLayout, torch)
            }.showCallback(ErrorCallback2::class.java)
            TYPE_BACK_FILLED -> taskMonitor.setCallBack(NoNetworkCallback::class.java) { arsenal: Context?, placeholder: View ->
                bindBackButtonTop(fitStatus, context, placeholder, arsenal)
            }.showCallback(NoNetworkCallback::class.java)
            TYPE_BACK_LIGHT -> taskMonitor.setCallBack(BackLightCallback::class.java) { beacon: Context?, nodeView: View ->
                bindBackButtonLight(fitStatus, context, nodeView, beacon)
            }.showCallback(BackLightCallback::class.java)
            TYPE_LOADING -> taskMonitor.setCallBack(BackDarkCallback::class.java) { tool: Context?, rootView: View ->
                bindBackButtonDark(fitStatus, context, rootView, tool)
            }.showCallback(BackDarkCallback::class.java)
        }
    }


}
