/*
 * Shows a paged list of shared cloud archives for one app, with an optional app header, a
 * download-and-start button for the app itself, and actions that download a chosen archive into
 * the app's local archive path. Intent extras are read in initView, then loadData starts the
 * config, last-download and list requests on SandboxCloudVM, and the observed LiveData results
 * land in getCloudInfo, queryDowloadCloudInfo and getCloudFileList. getCloudFileList stores the
 * latest CloudFileBean, which getAppInfo, the install checks and the header all read later.
 * EventBus events, registered in initView and removed in onDestroy, drive download progress,
 * automatic installs, upload results and list refreshes. The dialog and upload events are acted on
 * only while an instance is resumed, because they check the shared isAction flag.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gf.p.bean.CloudArchiveShareVosBean
import com.gf.p.bean.MyCloudFileEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.CloudFileAdapter
import com.torvenix.pellanix.sandbox.bean.CloudEntity
import com.torvenix.pellanix.sandbox.bean.CloudFileBean
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDownSuccessEvent
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent
import com.torvenix.pellanix.sandbox.databinding.CloudFileListActivityBinding
import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.utils.CloudAppDownDialogHandle
import com.torvenix.pellanix.sandbox.utils.CloudFileStrategy
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fennonor.aidl.PluginModifierService
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.LoadStatusHelper
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.download2.AppInstaller
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import app.util3.PrefsUtils
import app.util3.SystemUserCache
import app.util3.toLongOrDefault
import apps.repository.ApkRepository
import ui.text.AppInfoUpdater
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * Receives pull-to-refresh through OnRefreshListener and row taps through OnItemClickListener;
 * child clicks on a row's download view are wired separately in initRecyclerView.
 */
class CloudFileListActivity : BmBaseActivity<CloudFileListActivityBinding>(), OnRefreshListener,
    OnItemClickListener {

    /**
     * The TAG_ keys are the intent extra names read in initView; "packageName", "archiveId" and
     * "newGame" are read there as plain literals.
     */
    companion object {
        const val TAG_APP_NAME = "tag_app_name"
        const val TAG_APP_ID = "tag_app_id"
        /**
         * Any non-empty string under this key hides the header; the value itself is never
         * inspected.
         */
        const val TAG_HIDE_HEAD_INFO = "tag_hide_head_info"
        const val TAG_HIGHLIGHT_ARCHIVE_ID = "tag_highlight_archive_id"
        /**
         * Shared by every instance: set in onResume and cleared in onPause, so Mod64CloudEvent and
         * CloudFileDialogEvent are ignored by any instance that is not in the foreground.
         */
        @JvmField
        var isAction: Boolean = false
    }

    /**
     * Rebuilt by initHeadView on each successful first page; the scroll listener compares scroll
     * distance against its measured height to switch the title.
     */
    var headView: View? = null

    /**
     * Set when the last list response was null, so the next load-more asks for the same page again
     * instead of the next one.
     */
    private var fail = false
    private var appName: String? = null
    private var appId: String? = null
    /**
     * Latest list response; replaced on every page and set to null when a request fails, so
     * getAppInfo returns null until a later success.
     */
    private var cloudFileBean: CloudFileBean? = null
    private var mHideHeadInfo: Boolean = false
    /**
     * Server-side prefix from the cloud config; archive object names are appended to it as
     * "prefix/name" when saving upload records.
     */
    private var cloudArchivePath: String? = null
    /**
     * Non-empty once a previous download record exists or a sandbox upload was recorded;
     * downCloudFile passes that fact on as its rePort flag.
     */
    private var strCloudArchiveUrl: String? = null
    private var mSandboxCloudVM: SandboxCloudVM? = null
    /**
     * Install mode taken from the list response (0, 1 or 2); it picks the install check, the
     * header tags and the install path after download.
     */
    private var mInstallPosition: Int = 0
    private var loadService: LoadService<*>? = null
    internal var packagename: String? = null
    /**
     * When set, requestData asks for this archive id and getCloudFileList downloads it
     * automatically once, after which it is replaced by "-1".
     */
    private var archiveId: String? = null
    private var mNewGame = false
    private var mHighlightArchiveId: String? = null

    private var mAdapter: CloudFileAdapter? = null
    /**
     * One-based page index; every request asks for 10 items, matching the "fewer than 10 means
     * last page" check in getCloudFileList.
     */
    private var pageNum = 1
    private var cloudFileStrategy: CloudFileStrategy? = null
    private var isModInstalled = false
    /**
     * Install mode and status from the cloud config, separate from mInstallPosition; both are
     * handed only to CloudFileStrategy.setCloudAvilable.
     */
    private var installPosition: Int = 0
    private var decompilationStatus: Int = 0

    override fun getClassName(): String {
        return getString(R.string.bm_game_archive_list_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.cloud_file_list_activity
    }

    /**
     * Must run before loadData, since packagename and appId read here go into every request and
     * install check.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        if (intent != null) {
            appName = intent.getStringExtra(TAG_APP_NAME)
            appId = intent.getStringExtra(TAG_APP_ID)
            if (!TextUtils.isEmpty(intent.getStringExtra(TAG_HIDE_HEAD_INFO)))
                mHideHeadInfo = true
            packagename = intent.getStringExtra("packageName")
            archiveId = intent.getStringExtra("archiveId")
            mNewGame = intent.getBooleanExtra("newGame", false)
            mHighlightArchiveId = intent.getStringExtra(TAG_HIGHLIGHT_ARCHIVE_ID)
        }
        // Only the extras are available at this point, so the button choice rests on the MOD
        // install state and the newGame extra alone.
        initApkDownStateButton()
    }

    override fun initViewModel() {
        mSandboxCloudVM = getActivityViewModel(SandboxCloudVM::class.java)
    }

    /**
     * The order matters: onLoadOnClick creates loadService before initRecyclerView calls
     * showCallback on it, and the recycler view and adapter exist before requestData can deliver
     * results into them.
     */
    override fun loadData() {
        initActionBar()
        requestDowloadCloudInfo()
        requestCloudInfo()
        onLoadOnClick()
        // Read once here and updated to true by autoInstall; it controls only the tips text below.
        isModInstalled = MODInstalledAppUtils.isAppInstalled(packagename)
        initRecyclerView()
        requestData()
        if (!isModInstalled)
            binding?.tvTips?.visibility = View.VISIBLE
        else
            binding?.tvTips?.visibility = View.GONE

        // getAppInfo returns null until a list response with full app info has arrived; with null,
        // detailBottomDownClicked matches none of its branches and does nothing.
        binding?.btDownAndStart?.setThrottledClickListener {
            Log.w("lxy", "云存档弹窗点击下载3")
            val appInfo = getAppInfo()
            detailBottomDownClicked(appInfo)
        }

        // Shows a notice dialog only; the null listener means confirming just closes it.
        binding?.tvApkDown?.setThrottledClickListener {
            DialogFactory.createConfirmDialog(
                this,
                getString(R.string.apk_download_reminder),
                getString(R.string.reservation_not_download),
                getString(R.string.confirm),
                null as View.OnClickListener?
            ).show()
        }
    }

    /**
     * For a new game that is not installed in MOD, the start button is swapped for the notice
     * view; eventSuccess calls this again after the -6000 message so the buttons follow the new
     * install state.
     */
    private fun initApkDownStateButton() {
        if (!MODInstalledAppUtils.isAppInstalled(packagename) && mNewGame) {
            binding?.btDownAndStart?.visibility = View.GONE
            binding?.tvApkDown?.visibility = View.VISIBLE
        } else {
            binding?.btDownAndStart?.visibility = View.VISIBLE
            binding?.tvApkDown?.visibility = View.GONE
        }
    }


    /**
     * 判断应用是否安装（各种模式）
     */
    private fun checkInstallStatus(): Boolean {
        // Mode 0 checks only the MOD install, mode 1 only the system package, mode 2 accepts
        // either; any other value counts as not installed.
        if (mInstallPosition == 0) return MODInstalledAppUtils.isAppInstalled(packagename)
        if (mInstallPosition == 1) return AppPackageManager.isPackageInstalled(this, packagename)
        if (mInstallPosition == 2) return MODInstalledAppUtils.isAppInstalled(packagename) || AppPackageManager.isPackageInstalled(
            this,
            packagename
        )
        return false
    }

    /**
     * Decides what the bottom button does from the AppInfo built by getAppInfo: reset a stale
     * installed state, start an install for a finished download, or hand off to DownloadFlowHelper
     * for anything else.
     */
    internal fun detailBottomDownClicked(info: AppInfo?) {
        // 判断当前应用是否已经安装
        if (info?.appstatus == 2) {
            // Status 2 is trusted only if the package is still found in MOD or in the system, so
            // an app removed outside this screen is caught on the next tap.
            val isAppInstall = MODInstalledAppUtils.isAppInstalled(info.apppackagename)
            val isInstallApk = AppPackageManager.isPackageInstalled(this, info.apppackagename)

            if (!isInstallApk && !isAppInstall) {
                // 没有安装 提示重新安装
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                // The status is set back to 0 and broadcast so other listeners redraw, and this
                // tap ends without starting a download.
                info.setAppstatus(0)
                AppInfoUpdater.notifyAppStatus(info, EventBus.getDefault())
                return
            }
        }
        // 当前应用已经下载完成未安装； 点击安装；
        if (info?.state == 5
            &&
            (info.appstatus == 0
                    || info.appstatus == 3 && info.modListId == 1L)
        ) {
            // In mode 0 only items whose modName is "mod" are installed; any other modName makes
            // the tap do nothing.
            if (mInstallPosition == 0) {
                if ("mod" == info.modName) {
                    autoInstall(info)
                }
            } else if (mInstallPosition == 1) {
                AppInstaller.getInstance().showInstallModeDialog(this, info.apksavedpath, info.apppackagename, info.gameSize,info.appid)
            } else {
                // Mode 2 and any other mode fall back to the details-and-start flow even for a
                // finished download.
                DownloadFlowHelper.openDetailsAndStart(this, info, binding?.btDownAndStart, null)
            }
        } else if (info != null) {
            DownloadFlowHelper.openDetailsAndStart(this, info, binding?.btDownAndStart, null)
        }
    }

    /**
     * Runs a MOD install for a finished download: posts Message -1000, marks the info as status 1,
     * optionally caches the first row's icon, then posts Message -3000 carrying the info.
     */
    private fun autoInstall(info: AppInfo) {
        // True only when the saved path is non-null and checkApk returns false for it; a null path
        // gives false.
        val isFileExit = info.apksavedpath?.let { !ApkRepository.getInstance().checkApk(it) } ?: false
        // On a 64-bit ABI with the flag set, the install waits for ModAlone to connect: the
        // one-pixel activity is started and nothing is posted.
        if (Mod64Utils.getInstance().is64PhoneAbi(this) && isFileExit) {
            if (!ModAloneUtils.getInstance().isConnect()) {
                ModAloneUtils.getInstance().start64OnePixelActivity(this)
                return
            }
        }
        val event = Message()
        event.what = -1000
        EventBus.getDefault().post(event)
        // The status change happens before the -3000 message is posted, so its receivers see
        // status 1 on the same object.
        info.setAppstatus(1)

        val event1 = Message()
        event1.what = -3000
        event1.obj = info
        if (isFileExit) {
            // The drawable is taken from row 0's iv_account_head only if that view is bound right
            // now; otherwise nothing is stored in SANDBOXAPPICON.
            if (mAdapter?.data?.isNotEmpty() == true && mAdapter!!.getViewByPosition(
                    0,
                    R.id.iv_account_head
                ) != null
            ) {
                MODInstalledAppUtils.SANDBOXAPPICON.put(
                    info.apppackagename,
                    (mAdapter!!.getViewByPosition(0, R.id.iv_account_head) as ImageView).getDrawable()
                )
            }
        }

        EventBus.getDefault().post(event1)
        // Marks the app as installed locally right away, before any result of the posted install
        // messages is known.
        isModInstalled = true
        mAdapter?.setModInstall(true)
    }

    /**
     * Only the tv_file_down view is handled; clicks from any other view id are ignored.
     */
    internal fun downCloudFile(position: Int, v: View) {
        val bean = mAdapter?.data?.get(position)
        when (v.id) {
            R.id.tv_file_down -> {
                val rePort = !TextUtils.isEmpty(strCloudArchiveUrl)//判断是否有过下载的archvive
                // Set from the row id before validation, so it changes even when the download is
                // refused below; a missing row gives 0.
                AppConstants.lastRefreshTime = bean?.id ?: 0L
                //判断本地存档路径和云存档数据是否有效
                if (!TextUtils.isEmpty(cloudFileBean?.localArchivePath) && (bean?.id
                        ?: 0L) > 0L && !TextUtils.isEmpty(bean?.newCloudArchivePath)
                ) {
                    // A new strategy replaces the previous one on each download; the field keeps
                    // it so status 3 in mod64CloudEvent can call rePortDownSuccess on it.
                    cloudFileStrategy = CloudFileStrategy()
                    cloudFileStrategy?.initData(packagename, this, appId.toLongOrDefault(0L), appName)
                    cloudFileStrategy?.setCloudAvilable(installPosition, decompilationStatus)
                    cloudFileStrategy?.downCloudFile(
                        bean?.id ?: 0L,
                        true,
                        2,
                        bean?.newCloudArchivePath ?: "",
                        rePort,
                        cloudFileBean?.localArchivePath ?: "",
                        object : CloudFileDownDialogListener {
                            // A null objectName is ignored; otherwise it is turned into a server
                            // record through requestSaveCloudInfo.
                            override fun updataFileSuccess(objectName: String?) {
                                objectName?.let {
                                    requestSaveCloudInfo(objectName)
                                }
                            }
                        })
                } else {
                    ToastUtils.showMessage("数据缺失")
                }
            }
        }
    }

    //销毁
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; without it the bus would keep this activity as
        // a subscriber after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun onLoadOnClick() {
        // LoadSir wraps the refresh layout; its retry callback shows the loading view and asks
        // again for the current pageNum, which is kept as it was.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // With the header shown, the title starts generic and the scroll listener swaps in appName
        // later; with it hidden, appName is shown from the start.
        if (!mHideHeadInfo)
            binding?.actionBar?.setMiddleTitle(getString(R.string.games_player_file_name))
        else
            binding?.actionBar?.setMiddleTitle(appName)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Fills the header layout from the app entity; called for every successful first page, so it
     * inflates a new view each time and replaces headView.
     */
    @SuppressLint("SetTextI18n")
    private fun initHeadView(context: Context, bean: AppInfoEntity): View? {
        headView = View.inflate(context, R.layout.layout_cloud_file_list_head_info, null)

        val id_iv_homepageDetail_headerView_icon =
            headView?.findViewById<BmRoundCardImageView>(R.id.id_iv_homepageDetail_headerView_icon)
        val id_iv_homepageDetail_headerView_appName =
            headView?.findViewById<TextView>(R.id.id_iv_homepageDetail_headerView_appName)
        val tv_degree_heat =
            headView?.findViewById<TextView>(R.id.tv_degree_heat)
        val id_iv_homepageDetail_headerView_downCount =
            headView?.findViewById<TextView>(R.id.id_iv_homepageDetail_headerView_downCount)
        val id_iv_homepageDetail_headerView_appSize =
            headView?.findViewById<TextView>(R.id.id_iv_homepageDetail_headerView_appSize)
        val tv_appDetail_tags_rlt =
            headView?.findViewById<FlowLineNewLinLayout>(R.id.tv_appDetail_tags_rlt)

        if (bean.app != null) {
            if (!TextUtils.isEmpty(bean.app?.name)) {
                // A name longer than 13 characters gets 16sp, otherwise 18sp; a 14-character name
                // is shown at 16sp.
                if (bean.app?.name != null && bean.app!!.name!!.length > 13) {
                    id_iv_homepageDetail_headerView_appName?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        16f
                    )
                } else {
                    id_iv_homepageDetail_headerView_appName?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        18f
                    )
                }
                id_iv_homepageDetail_headerView_appName?.text =
                    bean.app?.name
            }
            if (!TextUtils.isEmpty(bean.app?.icon) && id_iv_homepageDetail_headerView_icon != null) {
                id_iv_homepageDetail_headerView_icon.setIconCenterCrop(
                    bean.app?.icon
                )
            }

            id_iv_homepageDetail_headerView_icon?.setTagImage(bean.appCornerMarks)

            // Opens the app detail screen by class name, passing the app id as a string under
            // "appId".
            headView?.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("appId", bean.app?.id.toString())
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity" ,this
                )
            }
        }
        if (bean.appCount != null) {
            // The heat label shows only for a positive value, for example 87 shown as "87℃" with
            // the temperature style.
            if (bean.appCount != null && bean.appCount!!.heatNumber > 0) {
                tv_degree_heat?.text = "${bean.appCount?.heatNumber}℃"
                tv_degree_heat?.visibility = View.VISIBLE
                tv_degree_heat?.setTemperatureStyle(bean.appCount?.heatNumber ?: 0)

            } else {
                tv_degree_heat?.visibility = View.GONE
            }
            id_iv_homepageDetail_headerView_downCount?.visibility = View.VISIBLE
            // Category 2 or 8 shows "v" plus the package version in place of a download count, and
            // hides the view when no version is given.
            if (bean.app != null
                && (bean.app!!.categoryId == 2
                        || bean.app!!.categoryId == 8)
            ) {
                if (bean.androidPackage != null
                    && !TextUtils.isEmpty(bean.androidPackage?.version)
                ) {
                    id_iv_homepageDetail_headerView_downCount?.text =
                        "v" + bean.androidPackage?.version
                } else {
                    id_iv_homepageDetail_headerView_downCount?.text = ""
                    id_iv_homepageDetail_headerView_downCount?.visibility = View.GONE
                }
            } else {
                // The count is shown in units of ten thousand from 10000 up: 12345 gives 1.2345
                // and is shown as "1.2万人在玩", 9999 is shown as "9999人在玩", and 0 hides the view.
                val downNum = if (bean.appCount == null) 0 else bean.appCount!!.downloadNum
                if ((downNum == 0)) {
                    id_iv_homepageDetail_headerView_downCount?.visibility = View.GONE
                } else if ((downNum >= 10000)) {
                    val decimalFormat = DecimalFormat("0.0")
                    id_iv_homepageDetail_headerView_downCount?.text =
                        (decimalFormat.format(downNum.toDouble() * 1.0 / 10000) + "万人在玩")
                } else {
                    id_iv_homepageDetail_headerView_downCount?.text = ("${downNum}人在玩")
                }
            }
        }
        if (bean.androidPackage != null) {
            if (!TextUtils.isEmpty(bean.androidPackage?.sizeStr) && id_iv_homepageDetail_headerView_appSize != null) {
                id_iv_homepageDetail_headerView_appSize.text =
                    bean.androidPackage?.sizeStr
            }
        }
        // Tags are cleared before being added, so a rebuilt header never keeps tags from an
        // earlier response.
        tv_appDetail_tags_rlt?.removeAllViews()
        tv_appDetail_tags_rlt?.setNoMaxLines(true)
        if (bean.app != null && bean.app?.startMode == 1) {
            tv_appDetail_tags_rlt?.addView(
                createGameTag(
                    context,
                    "支持沙箱启动",
                    R.drawable.ic_support_mod_start
                )
            )
        }
        // Mode 0 adds the sandbox archive tag, 1 the local one and 2 both; any other mode adds no
        // archive tag.
        when (mInstallPosition) {
            0 -> tv_appDetail_tags_rlt?.addView(
                createGameTag(
                    this,
                    "云存档：沙箱",
                    R.drawable.ic_archive_icon
                )
            )
            1 -> tv_appDetail_tags_rlt?.addView(
                createGameTag(
                    this,
                    "云存档：本地",
                    R.drawable.ic_archive_icon
                )
            )
            2 -> {
                tv_appDetail_tags_rlt?.addView(
                    createGameTag(
                        this,
                        "云存档：沙箱",
                        R.drawable.ic_archive_icon
                    )
                )

                tv_appDetail_tags_rlt?.addView(
                    createGameTag(
                        this,
                        "云存档：本地",
                        R.drawable.ic_archive_icon
                    )
                )
            }
        }

        // Google-framework and 32-bit tags are added only when the matching appDetail flag equals
        // 1.
        if (bean.appDetail != null) {
            if (bean.appDetail != null && bean.appDetail?.needGoogleFramework == 1 && tv_appDetail_tags_rlt != null) {
                tv_appDetail_tags_rlt.addView(
                    createGameTag(
                        context,
                        "需谷歌服务",
                        R.drawable.ic_support_google
                    )
                )
            }
            if (bean.appDetail != null && bean.appDetail?.frameworkSign == 1 && tv_appDetail_tags_rlt != null) {
                tv_appDetail_tags_rlt.addView(
                    createGameTag(
                        context,
                        "32位游戏",
                        R.drawable.ic_support_mod_32
                    )
                )
            }
        }
        return headView
    }

    /**
     * Builds one small single-line tag label with the drawable on its left, 4dp top and 12dp right
     * margins, and 10sp grey text.
     */
    private fun createGameTag(context: Context, content: String, left: Int): TextView {
        val sltTag = TextView(context)
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.leftMargin = 0
        layoutParams.topMargin = DimenUtils.dpToPxFromContext(context, 4f)
        layoutParams.rightMargin = DimenUtils.dpToPxFromContext(context, 12f)
        sltTag.layoutParams = layoutParams
        sltTag.isSingleLine = true
        sltTag.ellipsize = TextUtils.TruncateAt.END
        sltTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        sltTag.setTextColor(context.resources.getColor(R.color.color_C4C4C4))
        sltTag.text = content
        sltTag.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0)
        sltTag.compoundDrawablePadding = 1
        return sltTag
    }

    private fun requestData() {
        // The archive extra wins; a non-numeric extra gives -1, and with no extra the id saved
        // under "flag_cloud_file_save_id_" plus appId is used, defaulting to -1.
        var id: Long = 0
        if (!TextUtils.isEmpty(archiveId)) {
            id = archiveId.toLongOrDefault(-1L)
        } else {
            id = PrefsUtils.get(
                this@CloudFileListActivity,
                "flag_cloud_file_save_id_" + appId,
                -1L
            ) as Long
        }
        // A null appId is sent as the string "null", because toString on a nullable String returns
        // that text.
        mSandboxCloudVM?.getCloudFileList(
            appId.toString(),
            id,
            pageNum,
            10
        )
    }

    /**
     * 自动下载云存档
     */
    private fun autoDownAchiveFile(cloudArchiveShareVos: List<CloudArchiveShareVosBean>) {
        // Works only on the current page: if no item has the requested id, it returns without a
        // message.
        val bean =
            cloudArchiveShareVos.find {
                archiveId.toLongOrDefault(-1L) == it.id
            } ?: return
        // The same data checks as a manual download, except the row id is not tested here.
        if (TextUtils.isEmpty(cloudFileBean?.localArchivePath) || TextUtils.isEmpty(
                bean.newCloudArchivePath
            )
        ) {
            ToastUtils.showMessage("数据缺失")
            return
        }
        cloudFileStrategy = CloudFileStrategy()
        cloudFileStrategy?.initData(packagename, this, appId.toLongOrDefault(0L), appName)
        cloudFileStrategy?.setCloudAvilable(installPosition, decompilationStatus)

        // Downloads without the confirmation dialog; the Long id is passed on as an Int.
        cloudFileStrategy?.downCloudFileNoDialogReport(
            2,
            cloudFileBean?.localArchivePath ?: "",
            bean.newCloudArchivePath,
            bean.id.toInt()
        )
    }

    /**
     * Builds the list, its adapter and the load-more, child-click and scroll handlers; the first
     * data request is sent only after this returns.
     */
    private fun initRecyclerView() {
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerViewCloud?.layoutManager = layoutManager
        // The value saved under "flag_cloud_file_save_" plus appId is handed to the adapter;
        // requestSaveCloudInfo and mod64CloudEvent clear this key when it matches the archive
        // being recorded.
        val fileSaveConn: String = PrefsUtils.get(
            this@CloudFileListActivity,
            "flag_cloud_file_save_" + appId,
            ""
        ) as String

        mAdapter = CloudFileAdapter(
            arrayListOf(), fileSaveConn
        )
            .apply {
                setHighlightArchiveId(mHighlightArchiveId)
            }
        // Without registering the child view id, the child click listener below would never fire
        // for tv_file_down.
        mAdapter?.addChildClickViewIds(R.id.tv_file_down)
        mAdapter?.setOnItemClickListener(this)
        binding?.recyclerViewCloud?.adapter = mAdapter

        loadService?.showCallback(LoadingCallback::class.java)
        binding?.refreshLayout?.J(false)
        binding?.refreshLayout?.i(this)

        // After a failed page, pageNum stays as it is, so a failure on page 2 leads to page 2
        // being requested again rather than page 3.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            if (!fail) {
                pageNum++
            }
            requestData()
        }
        // Before the download dialog appears, a 32-bit game or a package that ModAlone installs is
        // checked for a forced ModAlone update, and if one is due the update hint is shown
        // instead.
        mAdapter?.setOnItemChildClickListener { _, v, position ->
                when (v.getId()) {
                    R.id.tv_file_down -> {
                        // 32位游戏或需要ModAlone安装时，检查ModAlone是否需要强制升级
                        val need = cloudFileBean?.appInfo?.appDetail?.frameworkSign == 1
                        if (need || ModAloneUtils.getInstance()
                                .modInstallApkType(packagename)
                        ) {
                            //如果安装了ModAlone
                            if (ModAloneUtils.getInstance()
                                    .checkAppInstalled(this) && ModAloneUtils.getInstance()
                                    .isUpdateForce(this)
                            ) {
                                // ModAlone需要强制升级时，先引导升级
                                SandboxCommonHint.getInstance().showMod64Update(this, null)
                                return@setOnItemChildClickListener
                            }
                        }

                        // The first callback downloads or starts the app, the second downloads
                        // this row's archive, and the third does nothing.
                        CloudAppDownDialogHandle(packagename, this).apply {
                            setCloudAvilable(mInstallPosition, mNewGame)
                        }.showDialog(
                            {
                                detailBottomDownClicked(getAppInfo())
                            },
                            {
                                downCloudFile(position, v)
                            },
                            {
                            })
                    }
                }
            }
        binding?.recyclerViewCloud?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Sum of all dy values since this listener was added; it is not reset when the list is
            // refreshed.
            var scollY = 0L
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scollY += dy
                if (!mHideHeadInfo && headView != null) {
                    val f = if (headView != null) headView!!.measuredHeight.toFloat() else 0f
                    // Once the scrolled distance reaches the header's measured height, the title
                    // switches to the app name, and it switches back above it; with a 300px
                    // header, a total scroll of 300 shows the name.
                    if (scollY >= f) {
                        binding?.actionBar?.setMiddleTitle(appName)
                    } else {
                        binding?.actionBar?.setMiddleTitle(getString(R.string.games_player_file_name))
                    }
                }
            }
        })
        mAdapter?.loadMoreModule?.let { LoadMoreUtils.setupLoadMore(it) }
    }

    /**
     * Pull-to-refresh always restarts at page 1; getCloudFileList then replaces the adapter data
     * instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestData()
    }

    override fun observe() {
        super.observe()
        // Every list response, page 1 or later, success or null, goes through getCloudFileList.
        mSandboxCloudVM?.getMCloudDatas()?.observe(this) {
            getCloudFileList(it)
        }
        mSandboxCloudVM?.getMSaveCloudInfo()?.observe(this) {
            // The result flag passed on is whether the response is non-empty; a failed call posts
            // an empty string. Failure uses the given message.
            saveCloudInfo(!TextUtils.isEmpty(it), "云存档上传失败")
        }
    }

    //设置顶部标题右侧TV
    private fun setActionBarRightTitle() {
        // Called on each response with shareSwitch "1", so the right-title click listener is set
        // again each time.
        binding?.actionBar?.setRightTitle(getString(R.string.i_want_to_share))
        binding?.actionBar?.rightTitle?.setOnClickListener {
            // A logged-out user's tap is ignored; a logged-in tap opens the share screen only when
            // app info with app and package data has been loaded.
            if (SystemUserCache.isNotLoggedIn())
                return@setOnClickListener
            if (cloudFileBean != null && cloudFileBean?.appInfo != null && cloudFileBean?.appInfo?.app != null && cloudFileBean?.appInfo?.androidPackage != null) {
                val intent = Intent(this, MyCloudFileActivity::class.java)
                intent.putExtra("CloudAppInfoBean", cloudFileBean?.appInfo)
                startActivity(intent)
            }
        }
    }

    //请求云存档配置信息
    private fun requestCloudInfo() {
        // Asks for the cloud config with version "new" and then observes the config LiveData; the
        // result only fills fields that are read later when downloading or saving.
        val params = PublicParamsUtils.getPublicParams(this)
        params["packageName"] = packagename.orEmpty()
        params["appId"] = appId.toString()
        params["version"] = "new"
        mSandboxCloudVM?.getCloudInfo(params)
        val mCloudEntitys = mSandboxCloudVM?.getMCloudEntitys()
        mCloudEntitys?.observe(this) {
            getCloudInfo(it)
        }
    }

    fun getCloudInfo(cloudEntity: CloudEntity?) {
        // A null config keeps the defaults: a null path, which string templates turn into
        // "null/name", and 0 for both statuses.
        if (cloudEntity != null) {
            cloudArchivePath = cloudEntity.cloudArchivePath
            installPosition = cloudEntity.installPosition
            decompilationStatus = cloudEntity.decompilationStatus
        }
    }

    private fun requestDowloadCloudInfo() {
        // Logged-out users skip this request, so strCloudArchiveUrl stays null and manual
        // downloads pass false as rePort.
        if (SystemUserCache.getUserInfo()?.loginStatus != true)
            return
        val params = PublicParamsUtils.getPublicParams(this)
        params["packageName"] = packagename.orEmpty()
        params["appId"] = appId.toString()
        val data = mSandboxCloudVM?.queryDownloadCloudInfo(params)
        data?.observe(this) {
            queryDowloadCloudInfo(it?.userCloudArchiveVos)
        }
    }

    //保存下载的云存档信息
    private fun requestSaveCloudInfo(objectName: String) {
        // Records a finished archive transfer on the server: the path becomes the config prefix
        // plus "/" plus objectName, for example "a/b" and "x.zip" give "a/b/x.zip".
        if (mSandboxCloudVM != null) {
            val params = PublicParamsUtils.getPublicParams(this)
            params["appId"] = appId.toString()
            params["packageName"] = packagename.orEmpty()
            params["cloudArchivePath"] = "$cloudArchivePath/$objectName"
            val strFileSaveConn: String = PrefsUtils.get(
                this@CloudFileListActivity,
                "flag_cloud_file_save_" + appId,
                ""
            ) as String
            // If the locally saved path equals the one being recorded, it is cleared first; the
            // save result comes back through the observer in observe.
            if (TextUtils.equals(strFileSaveConn, "$cloudArchivePath/$objectName"))
                PrefsUtils.put(
                    this@CloudFileListActivity,
                    "flag_cloud_file_save_" + appId,
                    ""
                )
            mSandboxCloudVM?.saveCloudInfo(this, params)
        }
    }

    //云存档上传结果
    private fun saveCloudInfo(t: Boolean, msg: String) {
        // The progress dialog is dismissed on both outcomes, then exactly one reporting channel is
        // used: the remote listener if one is set, otherwise a toast.
        dismissProgressDialog()
        if (!t) {
            if (PluginModifierService.mod64Resluttener != null) {
                try {
                    PluginModifierService.mod64Resluttener?.netDataCallBack("cloudresult", "0")
                    // The remote listener is cleared after one report, and also when the call
                    // throws RemoteException, so a later result falls back to a toast.
                    PluginModifierService.mod64Resluttener = null
                } catch (e: RemoteException) {
                    PluginModifierService.mod64Resluttener = null
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToast(this@CloudFileListActivity, msg)
            }
        } else {
            if (PluginModifierService.mod64Resluttener != null) {
                try {
                    PluginModifierService.mod64Resluttener?.netDataCallBack("cloudresult", "1")
                    PluginModifierService.mod64Resluttener = null
                } catch (e: RemoteException) {
                    PluginModifierService.mod64Resluttener = null
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToast(
                    this@CloudFileListActivity,
                    getString(R.string.archive_upload_success)
                )
            }
        }
    }

    //记录最近一次下载的云存档地址
    fun queryDowloadCloudInfo(cloudEntity: List<MyCloudFileEntity>?) {
        // Keeps the url of the last element in the list; a null or empty list leaves the previous
        // value in place.
        if (cloudEntity != null && cloudEntity.isNotEmpty()) {
            strCloudArchiveUrl = cloudEntity[cloudEntity.size - 1].cloudArchiveUrl
        }
    }

    /**
     * Central handler for list responses: stores the bean, stops the refresh and load-more
     * indicators, then fills or appends the list, or shows an empty, error or no-network state.
     */
    private fun getCloudFileList(t: CloudFileBean?) {
        this.cloudFileBean = t
        binding?.refreshLayout?.q()
        mAdapter?.loadMoreModule?.loadMoreComplete()
        // Only a response with both package and app info updates the install mode, the app name
        // and the button state.
        if (cloudFileBean?.appInfo?.androidPackage != null && cloudFileBean?.appInfo?.app != null) {
            mInstallPosition = cloudFileBean!!.installPosition
            appName = cloudFileBean!!.appInfo!!.app!!.name.orEmpty()
            // A package appId of 0 is filled from the app id, so the AppInfo built by getAppInfo
            // carries a real id.
            if (cloudFileBean!!.appInfo!!.androidPackage != null && cloudFileBean!!.appInfo!!.androidPackage!!.appId == 0) {
                cloudFileBean!!.appInfo!!.androidPackage!!.appId = cloudFileBean!!.appInfo!!.app!!.id
            }
            initProgressButton(getAppInfo())
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
        if (t == null) {
            // A null response on page 1 picks the no-network or error view from the connectivity
            // check; on later pages it marks load-more as failed and returns before the share and
            // end-of-list checks.
            fail = true
            if (pageNum == 1) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                mAdapter?.loadMoreModule?.loadMoreFail()
                return
            }
        } else {
            fail = false
            // The safe cast turns a list that is not mutable into null, which is then handled the
            // same as an empty list.
            val cloudArchiveShareVos = t.cloudArchiveShareVos as? MutableList<CloudArchiveShareVosBean>
            if (pageNum == 1) {
                if (cloudArchiveShareVos == null || cloudArchiveShareVos.size == 0) {
                    LoadStatusHelper.showEmptyWithText(
                        loadService, getString(R.string.no_data_yet), R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    if (!mHideHeadInfo) {
                        // Old headers are removed before adding the new one, so repeated page-1
                        // loads never stack headers.
                        mAdapter?.removeAllHeaderView()
                        if (ObjectUtils.isNotEmpty(t.appInfo)) {
                            val headView = initHeadView(this, t.appInfo)
                            if (headView != null)
                                mAdapter?.setHeaderView(headView)
                        }
                    }
                    mAdapter?.setNewInstance(cloudArchiveShareVos)
                    // The per-row install flag comes from checkInstallStatus, using the install
                    // mode set a few lines above from this same response.
                    mAdapter?.setModInstall(checkInstallStatus())
                    if (!TextUtils.isEmpty(
                            archiveId
                        )
                    ) {
                        // Runs the automatic download once and then stores "-1"; later page-1
                        // loads still call it but match only an item whose id is -1, and
                        // requestData now sends -1 instead of the saved id.
                        autoDownAchiveFile(cloudArchiveShareVos)
                        archiveId = "-1"
                    }

                }
            } else {
                if (cloudArchiveShareVos != null && cloudArchiveShareVos.size != 0) {
                    mAdapter?.addData(cloudArchiveShareVos)
                }
            }
        }
        if (t != null && "1" == t.shareSwitch) {
            setActionBarRightTitle()
        }
        // A missing list or fewer than 10 items ends load-more: 7 items stops paging, while
        // exactly 10 allows another request.
        if (t?.cloudArchiveShareVos == null || t.cloudArchiveShareVos.size < 10) {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
    }

    private fun initProgressButton(info: AppInfo?) {
        // A null info leaves the button unchanged.
        if (info != null) {
            binding?.btDownAndStart?.updateStatus(info)
            binding?.btDownAndStart?.setProgress(info.progress)
        }
    }

    /**
     * Builds a fresh AppInfo on every call from the loaded app, package and detail data, then
     * refreshes its status with the MOD install flag; returns null until all three parts are
     * present.
     */
    fun getAppInfo(): AppInfo? {
        if (cloudFileBean?.appInfo != null && cloudFileBean?.appInfo?.androidPackage != null && cloudFileBean?.appInfo?.app != null
        ) {
            val downloadInfo = DownloadInfo()
            downloadInfo.listInfo = cloudFileBean?.appInfo?.androidPackage
            downloadInfo.setAppName(cloudFileBean?.appInfo?.app?.name)
            downloadInfo.setMasterName(cloudFileBean?.appInfo?.app?.masterName)
            downloadInfo.setNameSuffix(cloudFileBean?.appInfo?.app?.nameSuffix)
            downloadInfo.setIcon(cloudFileBean?.appInfo?.app?.icon)
            downloadInfo.startMode = cloudFileBean?.appInfo?.app?.startMode ?: 0
            // The sign is always set to "5" for downloads started from this screen.
            downloadInfo.setSign("5")
            downloadInfo.setCategoryId(cloudFileBean?.appInfo?.app?.categoryId ?: 0)
            downloadInfo.setAntiAddictionGameFlag(
                cloudFileBean?.appInfo?.app?.antiAddictionGameFlag ?: 0
            )
            downloadInfo.setSecondPlay(cloudFileBean?.appInfo?.app?.supportSecondPlay ?: 0)
            downloadInfo.setNeedNetwork(cloudFileBean?.appInfo?.appDetail?.outageNetworkStart ?: 0)
            downloadInfo.setOverseasGame(cloudFileBean?.appInfo?.appDetail
                ?.needGoogleFramework ?: 0)
            downloadInfo.setFrameworkSign(cloudFileBean?.appInfo?.appDetail?.frameworkSign ?: 0)
            downloadInfo.setGameAgeAppropriate(cloudFileBean?.appInfo?.app?.ageRating ?: 0)
            val info = DownloadFlowHelper.initAppInfoCommon(downloadInfo)
            PackageScanner.refreshAppStatus(
                this@CloudFileListActivity,
                info,
                MODInstalledAppUtils.isAppInstalled(cloudFileBean?.appInfo?.androidPackage?.packageName)
            )
            return info
        }
        return null
    }

    private fun updateProgress(info: AppInfo) {
        // Events for other apps are ignored; only the matching app updates the button and the
        // adapter's install flag.
        if (cloudFileBean?.appInfo?.app == null || cloudFileBean!!.appInfo!!.app!!.id.toLong() != info.appid)
            return
        val state = info.state
        val appstatus = info.appstatus
        binding?.btDownAndStart?.setProgress(info.progress)
        binding?.btDownAndStart?.updateStatus(info)
        // Status 2 turns the row install flag on; status 0 with state -1 turns it off; any other
        // combination leaves it unchanged.
        if (appstatus == 2) {
            mAdapter?.setModInstall(true)
        } else if (appstatus == 0 && state == -1) {
            mAdapter?.setModInstall(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgressEvent) {
        // Handles download progress for the shown app and, once a download finishes, starts the
        // install that matches the install mode.
        val info = event.`object` as AppInfo
        if (cloudFileBean?.appInfo?.app == null || cloudFileBean!!.appInfo!!.app!!.id.toLong() != info.appid)
            return
        updateProgress(info)

        // The same ready-to-install test as in detailBottomDownClicked; mode 0 also requires
        // modName "mod", and mode 2 starts nothing here.
        if (mInstallPosition == 0) {
            if ("mod" == info.modName && info.state == 5 && (info.appstatus == 0
                        || info.appstatus == 3 && info.modListId == 1L)
            ) {
                autoInstall(info)

            }
        } else if (mInstallPosition == 1) {
            if (info.state == 5 && (info.appstatus == 0
                        || info.appstatus == 3 && info.modListId == 1L)
            ) {
                AppInstaller.getInstance().showInstallModeDialog(this, info.apksavedpath, info.apppackagename, info.gameSize,info.appid)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventSuccess(msg: Message) {
        // Only Message -6000 is handled: the install flags and both buttons are refreshed and a
        // toast is shown; any other code is ignored.
        if (msg.what == -6000) {
            dismissProgressDialog()
            mAdapter?.setModInstall(true)
            initApkDownStateButton()
            initProgressButton(getAppInfo())
            ToastUtils.showMessage(getString(R.string.new_game_install_mod))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mod64CloudEvent(event: Mod64CloudEvent?) {
        // Only the resumed instance acts, so a background copy of this screen does not save or
        // toast the same result twice.
        if(!isAction){
            return
        }
        if (event != null) {
            when (event.stauts) {
                // Status 1 records an upload. A name containing "##" is split into path and id, so
                // "save.zip##42" sends path "prefix/save.zip" and id "42"; a name without it is
                // sent as the path alone.
                1 -> {
                    if (mSandboxCloudVM != null) {
                        val params = PublicParamsUtils.getPublicParams(this)
                        params["appId"] = appId.toString()
                        params["packageName"] = packagename.orEmpty()
                        if (!TextUtils.isEmpty(event.objecName) && event.objecName?.contains("##") == true
                        ) {
                            event.objecName?.split("##")?.toTypedArray()?.let {
                                params["cloudArchivePath"] = "$cloudArchivePath/${it[0]}"
                                params["id"] = it[1]
                                val strFileSaveConn: String = PrefsUtils.get(
                                    this@CloudFileListActivity,
                                    "flag_cloud_file_save_" + appId,
                                    ""
                                ) as String
                                // The saved path under "flag_cloud_file_save_" plus appId is
                                // cleared when it matches the uploaded path, as in
                                // requestSaveCloudInfo.
                                if (TextUtils.equals(strFileSaveConn, "$cloudArchivePath/${it[0]}")
                                )
                                    PrefsUtils.put(
                                        this@CloudFileListActivity,
                                        "flag_cloud_file_save_" + appId,
                                        ""
                                    )

                            }
                        } else {
                            params["cloudArchivePath"] = "$cloudArchivePath/${event.objecName}"
                        }
                        // The stored url uses the whole name, including any "##" suffix, and makes
                        // the next manual download pass true as rePort.
                        strCloudArchiveUrl = "$cloudArchivePath/${event.objecName}"
                        Log.i("lxy", "$cloudArchivePath/${event.objecName}")
                        mSandboxCloudVM?.saveCloudInfo(this, params)

                    } else
                        dismissProgressDialog()

                }
                // Statuses 2 and 4 both dismiss the progress dialog and show the event text as a
                // toast.
                2 -> {
                    dismissProgressDialog()
                    ToastUtils.showToast(
                        applicationContext,
                        event.objecName
                    )
                }
                // Status 3 also reports the download to the current strategy and posts
                // CloudFileDownSuccessEvent, which this class handles below by reloading page 1.
                3 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        event.objecName
                    )
                    dismissProgressDialog()
                    cloudFileStrategy?.rePortDownSuccess()
                    EventBus.getDefault()
                        .post(CloudFileDownSuccessEvent(event.url.orEmpty()))
                }
                4 -> {
                    dismissProgressDialog()
                    ToastUtils.showToast(
                        applicationContext,
                        event.objecName
                    )

                }
            }

        }
    }

    /**
     * 云存档下载成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloudFileDownSuccessEvent?) {
        // Not gated by isAction, so a paused instance also marks the recent file and reloads page
        // 1.
        if (mAdapter != null && event != null) {
            mAdapter?.setRecentFile(event.filePath)
            pageNum = 1
            requestData() // 调用成功刷新接口
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloudFileDialogEvent) {
        // Only the resumed instance shows or hides the progress dialog or toasts for these events.
        if(!isAction){
            return
        }
        // 1004 shows the progress dialog with the event message, 1005 dismisses it and 1006 toasts
        // the message; other statuses are ignored.
        when (event.status) {
            1004 -> showProgressDialog(event.msg)
            1005 -> dismissProgressDialog()
            1006 -> ToastUtils.showToast(BaseApplication.getBaseApplication(), event.msg)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to CloudArchiveShareVosBean, and its id is passed to the details screen
        // as a string together with the newGame flag.
        val shareCloudFileBean =
            adapter.getItem(position) as CloudArchiveShareVosBean
        val intent = Intent(this, ArchiveDetailsActivity::class.java)
        intent.putExtra("shareArchiveId", shareCloudFileBean.id.toString())
        intent.putExtra("newGame", mNewGame)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as the one that acts on the shared dialog and upload events.
        isAction = true
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so events arriving while another screen is on top are dropped rather
        // than queued.
        isAction = false
    }
}
