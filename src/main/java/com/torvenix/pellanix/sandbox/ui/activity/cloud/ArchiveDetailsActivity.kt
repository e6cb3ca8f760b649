/*
 * Shows one shared cloud archive for a game and lets the user start the game, download the archive
 * or share it. initView reads the share id from an extra or a deep-link query, registers on
 * EventBus and asks SandboxCloudVM for the details, whose LiveData result fills the header, tags,
 * screenshot and the list of other shares. The embedded app info is turned into an AppInfo by
 * getAppInfo and drives the start button, whose clicks and ProgressEvent updates pick an install
 * route by mInstallPosition. Archive downloads go through CloudAppDownDialogHandle and
 * CloudFileStrategy, and uploads, whether reported by the strategy or by Mod64CloudEvent, are
 * saved through the view model, whose result saveCloudInfo passes to a waiting
 * PluginModifierService listener or shows as a toast. Fields such as mLocalArchivePath,
 * mStrCloudArchiveUrl and the install position are set by the network responses and read by later
 * clicks and events, so those actions depend on the details having loaded.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gf.p.bean.MyCloudFileEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.ui.TipOffActivity
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.ArchiveDetailsAdapter
import com.torvenix.pellanix.sandbox.bean.ArchiveDetailsEntity
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDownSuccessEvent
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent
import com.torvenix.pellanix.sandbox.databinding.ArchiveDetailsActivityBinding
import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.utils.CloudAppDownDialogHandle
import com.torvenix.pellanix.sandbox.utils.CloudFileStrategy
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.utils.SandboxUtils
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fennonor.aidl.PluginModifierService
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import app.common.DimenUtils
import app.common.ToastUtils
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common.ImageLoadCallback
import app.common.PublicParamsUtils
import app.common.ActivityLauncher
import app.constants.AppConstants
import app.download2.AppInstaller
import app.dialog2.DialogFactory
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.util3.PrefsUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import ui.text.AppInfoUpdater

import app.callback.ErrorCallback2
import app.callback.LoadingCallback

import com.jakewharton.rxbinding2.view.RxView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 归档详情页
 */
class ArchiveDetailsActivity : BmBaseActivity<ArchiveDetailsActivityBinding>(),
    OnItemClickListener, UMShareListener {

    /**
     * Adapter for other users' shares of the same archive; it is created in initRecyclerView and
     * filled from cloudArchiveShareVos, and the CloudFileDownSuccessEvent handler also treats a
     * null adapter as a sign that the page is not set up yet.
     */
    private var mAdapter: ArchiveDetailsAdapter? = null
    //应用包名
    private var mPackageName: String? = null
    //是否新游戏
    private var mNewGame = false
    //应用id
    private var mAppId = 0
    //应用名称
    private var mAppName: String? = null
    //本地存放路径
    private var mLocalArchivePath: String? = null
    //应用详情信息
    private var mAppInfo: AppInfoEntity? = null

    /**
     * Load-state holder wrapped around constraintLayout; it stays null until onLoadOnClick
     * registers it, so the showCallback call in initView depends on that call coming first.
     */
    var mLoadSir: LoadService<*>? = null
    /**
     * Entity last bound by bindData; only the report button reads it, for the uploader's nickname,
     * avatar and user id.
     */
    private var archiveDetails: ArchiveDetailsEntity? = null
    //分享归档id
    private var mShareArchiveId = 0L
    /**
     * Activity-scoped view model assigned in initViewModel; every request made through it is
     * skipped while it is null.
     */
    private var archiveDetailVM: SandboxCloudVM? = null
    /**
     * Screenshot URLs for the image preview; bindData clears it before adding, so it holds at most
     * one URL, and the preview click does nothing while it is empty.
     */
    private val urls: ArrayList<Any> = ArrayList()
    /**
     * Entity from the latest successful details response; the file download button and the share
     * dialog read it, so before the first load the button does nothing and the share text falls
     * back to defaults.
     */
    private var mEntity: ArchiveDetailsEntity? = null
    /**
     * Install position handed to CloudFileStrategy before a download; it is set in
     * archiveDetails(entity) from the same entity value as mInstallPosition.
     */
    private var installPosition = 0
    /**
     * Install position used for the tag row, the install routes and checkInstallStatus; 0 is
     * labelled sandbox, 1 local and 2 both.
     */
    private var mInstallPosition = 0
    /**
     * Passed with installPosition to CloudFileStrategy.setCloudAvilable on each download.
     */
    private var decompilationStatus = 0
    /**
     * Replaced by a new instance on each archive download and kept, so that a Mod64CloudEvent with
     * status 3 can call rePortDownSuccess on the latest one.
     */
    private var cloudFileStrategy: CloudFileStrategy? = null
    /**
     * 设置云存档数据
     *
     * @param entity
     */
    private fun archiveDetails(entity: ArchiveDetailsEntity) {
        // Returns early when ImageLoader.isDestroyed reports this activity as destroyed, which
        // leaves the loading view showing.
        if (ImageLoader.isDestroyed(this)) return
        mLoadSir?.showSuccess()
        mEntity = entity
        bindData(entity)

        val cloudArchiveShareVos = entity.cloudArchiveShareVos
        // With no other shares, both the more-archives section and the shop link are hidden;
        // otherwise only the list is replaced, and the sections keep the visibility they have in
        // the layout.
        if (cloudArchiveShareVos.isNullOrEmpty()) {
            //更多归档（其他分享人的归档）
            binding?.linearMoreArchive?.visibility = View.GONE
            //店铺相关
            binding?.linearShopRelation?.visibility = View.GONE
        } else {
            mAdapter?.setNewInstance(cloudArchiveShareVos)
        }

        // These fields feed later download calls; an empty mLocalArchivePath makes downCloudFile
        // return without starting a download.
        mLocalArchivePath = entity.localArchivePath
        installPosition = entity.installPosition
        decompilationStatus = entity.decompilationStatus
        mAppInfo = entity.appInfo
        // This must come after mAppInfo is assigned, because getAppInfo builds the button state
        // from it.
        setAppStatus()

        // The user's own cloud archive URL is requested only for a logged-in user; otherwise
        // mStrCloudArchiveUrl stays null and downCloudFile passes false for the read/write flag.
        val systemUser = SystemUserCache.getInstance()
        if (null != systemUser && systemUser.loginStatus) {
            requestDownloadCloudInfo()
        }
    }

    /**
     * Page name for the base activity, taken from the same string resource as the action bar
     * title.
     */
    override fun getClassName(): String {
        return getString(R.string.bm_archive_details_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.archive_details_activity
    }

    /**
     * The steps run in order: the share id is read, mLoadSir is created before the loading view is
     * shown, the details request goes out, and only then are the click listeners and button states
     * set.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        // Uses 0L as the fallback argument when the extra is missing or cannot be parsed.
        mShareArchiveId = TextFormatter.parseLong(intent.getStringExtra("shareArchiveId"), 0L)
        mNewGame = intent.getBooleanExtra("newGame", false)
        val data = intent.data
        // A deep-link query parameter overrides the extra; for example, a link with
        // shareArchiveId=42 wins over an extra of 7.
        if (data != null) {
            mShareArchiveId = TextFormatter.parseLong(data.getQueryParameter("shareArchiveId"), 0L)
        }
        initActionBar()
        initRecyclerView()
        onLoadOnClick()
        mLoadSir?.showCallback(LoadingCallback::class.java)
        archiveDetails()
        onClick()
        // This runs before any package name is known; bindData calls it again after mPackageName
        // is set.
        initApkStateButton()
    }

    /**
     * 绑定实体XML
     */
    @SuppressLint("SetTextI18n")
    private fun bindData(entity: ArchiveDetailsEntity) {
        archiveDetails = entity
        // mInstallPosition must be set before initFileDownButton runs below, because
        // checkInstallStatus switches on it.
        mInstallPosition = entity.installPosition
        // Each block fills its views only when that part of the app info is non-empty; without the
        // app part, mAppId stays 0 and the later requests send "0".
        if (ObjectUtils.isNotEmpty(entity.appInfo)){
            //应用信息
            if (ObjectUtils.isNotEmpty(entity.appInfo?.app)){
                mAppId = entity.appInfo?.app?.id ?: 0
                mAppName = entity.appInfo?.app?.name
                binding?.ivAppIcon?.setIconImage(entity.appInfo?.app?.icon)
                binding?.tvAppName?.text = entity.appInfo?.app?.name
                binding?.shopRelation?.text = entity.appInfo?.app?.name
            }
            // The package part sets mPackageName, which both button initialisers read, so they are
            // refreshed right after it.
            if (ObjectUtils.isNotEmpty(entity.appInfo?.androidPackage)){
                mPackageName = entity.appInfo?.androidPackage?.packageName
                binding?.tvAppVersion?.text = "v"+entity.appInfo?.androidPackage?.version
                binding?.tvAppSize?.text = entity.appInfo?.androidPackage?.sizeStr
                initApkStateButton()
                initFileDownButton()
            }
            // App heat is shown only when it is above zero; for example, 37 is displayed as "37℃"
            // and then styled by its value.
            if (ObjectUtils.isNotEmpty(entity.appInfo?.appCount) && (entity.appInfo?.appCount?.heatNumber ?: 0) > 0) {
                binding?.tvDegreeHeat?.text = entity.appInfo?.appCount?.heatNumber?.toString() + "℃"
                binding?.tvDegreeHeat?.visibility = View.VISIBLE
                //设置温度显示颜色
                entity.appInfo?.appCount?.heatNumber?.let { heatNumber ->
                    binding?.tvDegreeHeat?.setTemperatureStyle(heatNumber)
                }
            }
        }

            //设置云存档：本地+沙盒
        binding?.tvTagsRlt?.removeAllViews()
        binding?.tvTagsRlt?.maxLines = 0
        // Position 0 adds one sandbox tag, 1 adds one local tag and 2 adds both; any other value
        // leaves the tag row empty because it was cleared above.
        when (entity.installPosition) {
            0 -> //设置云存档：沙盒
                binding?.tvTagsRlt?.addView(createGameTag(
                    this,
                    "云存档：沙箱",
                    R.drawable.ic_archive_icon
                ));
            1 -> //设置云存档：本地
                binding?.tvTagsRlt?.addView(
                    createGameTag(
                        this,
                        "云存档：本地",
                        R.drawable.ic_archive_icon
                    )
                );
            2 -> {
                //设置云存档：沙盒
                binding?.tvTagsRlt?.addView(
                    createGameTag(
                        this,
                        "云存档：沙箱",
                        R.drawable.ic_archive_icon
                    )
                );
                //设置云存档：本地
                binding?.tvTagsRlt?.addView(
                    createGameTag(
                        this,
                        "云存档：本地",
                        R.drawable.ic_archive_icon
                    )
                );
            }
        }
        //归档名称
        binding?.tvArchiveTitle?.text = entity.title
        //用户头像
        ImageLoader2.loadImageNoPlaceholder(this, entity.avatar, binding?.ivUserIcon)

        //用户昵称
        binding?.tvUserName?.text = entity.nickname
        //归档分享度
        if (entity.archiveHeat > 0) {
            // Archive heat is shown only when positive; otherwise the view keeps the visibility it
            // has in the layout.
            binding?.tvArchiveDegreeHeat?.setText(entity.archiveHeat.toString() + "℃")
            binding?.tvArchiveDegreeHeat?.setVisibility(View.VISIBLE)
            binding?.tvArchiveDegreeHeat?.setTemperatureStyle(entity.archiveHeat)
        }
        //归档描述
        binding?.tvArchiveContent?.setText(entity.description)
        //归档截图
        if (TextUtils.isEmpty(entity.archiveShareScreenshotsUrl)) {
            // When there is no screenshot URL the image is stretched with FIT_XY and urls is not
            // touched; a URL is top-aligned with FIT_START instead.
            binding?.ivArchiveScreenshot?.setScaleType(ImageView.ScaleType.FIT_XY)
        } else {
            // The list is cleared first, so reloading the same page keeps a single screenshot URL.
            urls.clear()
            urls.add(entity.archiveShareScreenshotsUrl!!)
            binding?.ivArchiveScreenshot?.setScaleType(ImageView.ScaleType.FIT_START)
        }
        // This runs in both branches, so the view is loaded even when the URL is empty.
        ImageLoader2.loadImageSized(this, entity.archiveShareScreenshotsUrl, binding?.ivArchiveScreenshot, 10, R.drawable.icon_color_f4f4f4)
        //归档上传时间
        binding?.tvArchiveUploadTime?.setText(entity.shareDate)
    }

    /**
     * 初始化头部
     */
    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleResId(R.string.bm_archive_details_page, "#000000")
            setActionBarBackgroundColor("#ffffff")
        //头部左侧的返回图标
        setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
            setShareResource(ContextCompat.getDrawable(this@ArchiveDetailsActivity, R.drawable.fenxiang_bai))
            // Shows a wait dialog and requests share info; the reply arrives through mShareData in
            // observe(), which closes the dialog. The app id is sent as an empty string before the
            // details have loaded.
            shareBtn?.setThrottledClickListener {
                showProgressDialog(getString(R.string.please_wait))
                val params: MutableMap<String, String> =
                    PublicParamsUtils.getPublicParams(this@ArchiveDetailsActivity)
                //2表示分享云存档
                params["type"] = "2"
                params["target"] = "cloudArchiveShare"
                params["appId"] = mAppInfo?.app?.id?.toString() ?: ""
                params["random"] = "true"
                archiveDetailVM?.getShareInfo(params)
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Sets a vertical list; setHasFixedSize tells RecyclerView that content changes do not
        // resize the list view itself.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.setHasFixedSize(true)
        // Starts with no data; archiveDetails(entity) fills it through setNewInstance.
        mAdapter = ArchiveDetailsAdapter(null)
        binding?.recyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)
    }

    /**
     * 异常界面点击事件
     */
    private fun onLoadOnClick() {
        // The lambda is the retry action for the error page: it shows the loading view again and
        // repeats the details request.
        mLoadSir = LoadSir.getDefault().register(
            binding?.constraintLayout
        ) {
            mLoadSir?.showCallback(LoadingCallback::class.java)
            archiveDetails()
        }
    }

    /**
     * Requests details for mShareArchiveId and re-attaches the save-result observer; initView, the
     * error-page retry and CloudFileDownSuccessEvent all call it.
     */
    private fun archiveDetails() {
        //根据分享限定id获得应用详情
        val params: MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(this)
        params["shareArchiveId"] = mShareArchiveId.toString()
        // An empty result switches to the error page, and a non-null, non-empty result is bound to
        // the page.
        archiveDetailVM?.archiveDetails(params)?.observe(this){
            if (ObjectUtils.isEmpty(it)){
                mLoadSir?.showCallback(ErrorCallback2::class.java)
            }else if (it != null){
                archiveDetails(it)
            }

        }

        //保存、更新下载状态
        // Retries from the error page and download-success events call this again, so the earlier
        // observer of the same ViewModel data is removed first.
        archiveDetailVM?.mSaveCloudInfo?.removeObservers(this)
        archiveDetailVM?.mSaveCloudInfo?.observe(this){
            // An empty value from the save call counts as failure; any other value counts as
            // success.
            val status = !TextUtils.isEmpty(it)
            saveCloudInfo(status)
        }
    }

    /**
     * 点击事件
     */
    @SuppressLint("CheckResult")
    private fun onClick() {
        //应用信息
        binding?.linearAppInfo?.let {
            // Only the first click in each 2-second window is handled; the app id is passed as
            // text, "0" before the app info has loaded.
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                val bundle = Bundle()
                bundle.putString("appId", mAppId.toString())
                // The detail activity is started by its fully qualified class name rather than by
                // class reference.
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                    this
                )
            }
        }
        //按钮：开启游戏
        binding?.btDownAndStart?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // A fresh AppInfo is built and its status refreshed on every click; the click is
                // ignored while the app info is incomplete.
                val appinfo = getAppInfo()
                if (appinfo == null) return@subscribe
                detailBottomDownClicked(appinfo)
            }
        }
        //文件下载
        binding?.tvFileDown?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                val entity = mEntity
                // A download needs a loaded entity with a new cloud archive path; the entity id is
                // widened to Long for the download flow.
                if(entity != null && entity.newCloudArchivePath !=null){
                    downArchive(entity.id.toLong(),entity.newCloudArchivePath!!)
                }
            }
        }
        //相关店铺
        binding?.linearShopRelation?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // Opens the file list for this app with its name, its id as text and its package
                // name.
                val mIntent = Intent(this, CloudFileListActivity::class.java)
                mIntent.putExtra("tag_app_name", mAppName)
                mIntent.putExtra("tag_app_id", mAppId.toString())
                mIntent.putExtra("packageName", mPackageName)
                startActivity(mIntent)
            }
        }
        //归档截图
        binding?.ivArchiveScreenshot?.let { screenshot ->
            RxView.clicks(screenshot).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // Opens the preview at index 0 of urls; the callback points the preview back to
                // the screenshot view as its source.
                if (urls.size > 0) {
                    DialogFactory.showImagePreview(
                        this@ArchiveDetailsActivity,
                        screenshot,
                        0,
                        urls,
                        { popupView, _ -> popupView.updateSrcView(screenshot) },
                        ImageLoadCallback()
                    ).show()
                }
            }
        }
        //apk下载
        binding?.tvApkDown?.setThrottledClickListener {
            // Only shows a reminder dialog with two button labels and no listener; nothing is
            // downloaded from this button.
            val tipsString = this@ArchiveDetailsActivity.getString(R.string.apk_download_reminder)
            DialogFactory.showConfirmDialog(
                this@ArchiveDetailsActivity,
                tipsString,
                getString(R.string.reservation_not_download),
                getString(R.string.confirm),
                null
            ).show()
        }
        // Reports the uploader; before details load archiveDetails is null, so the target id is
        // the text "null", which is Kotlin's toString of a null value.
        binding?.ivReport?.setThrottledClickListener {
            this@ArchiveDetailsActivity.startActivity(
                Intent(
                    this@ArchiveDetailsActivity,
                    TipOffActivity::class.java
                ).putExtra("extraTipOffNickName", archiveDetails?.nickname)
                    .putExtra("extraTipOffUserAvatar", archiveDetails?.avatar)
                    .putExtra("extraTipOffTargetId", archiveDetails?.userId.toString())
            )
        }


    }
    /**
     * Returns a download-framework AppInfo only when the app info and its package and app parts
     * are all non-empty. The values are copied into a DownloadInfo with 0 as the default for
     * missing numbers and a fixed sign of "5", and corner mark URLs are joined with commas, so
     * marks a and b give "a,b". The built AppInfo then has its status refreshed from
     * PackageScanner together with the sandbox install flag.
     */
    private fun getAppInfo(): AppInfo? {
        if (ObjectUtils.isNotEmpty(mAppInfo) && ObjectUtils.isNotEmpty(mAppInfo?.androidPackage)
            && ObjectUtils.isNotEmpty(mAppInfo?.app)
        ) {
            val info = DownloadInfo()
            info.listInfo = mAppInfo?.androidPackage
            info.appName = mAppInfo?.app?.name
            info.masterName = mAppInfo?.app?.masterName
            info.nameSuffix = mAppInfo?.app?.nameSuffix
            info.icon = mAppInfo?.app?.icon
            info.gameCornerMarkers = mAppInfo?.appCornerMarks?.joinToString(",") {
                it.cornerMarkUrl
            }
            info.startMode = mAppInfo?.app?.startMode ?: 0
            info.sign = "5"
            info.categoryId = mAppInfo?.app?.categoryId ?: 0
            info.antiAddictionGameFlag = mAppInfo?.app?.antiAddictionGameFlag ?: 0
            info.secondPlay = mAppInfo?.app?.supportSecondPlay ?: 0
            info.needNetwork = mAppInfo?.appDetail?.outageNetworkStart ?: 0
            info.overseasGame = mAppInfo?.appDetail?.needGoogleFramework ?: 0
            info.frameworkSign = mAppInfo?.appDetail?.frameworkSign ?: 0
            info.gameAgeAppropriate = mAppInfo?.app?.ageRating ?: 0
            val appInfo: AppInfo =  DownloadFlowHelper.buildAppInfoWithSpeed(info)

            val packageName = mAppInfo?.androidPackage?.packageName
            // This flag comes from the sandbox list only and is handed to refreshAppStatus
            // together with the AppInfo.
            val installed = MODInstalledAppUtils.isAppInstalled(packageName)
            PackageScanner.refreshAppStatus(this, appInfo,installed)

            return appInfo
        }
        // When data is incomplete this returns null, so callers' null checks apply.
        return null
    }

    /**
     * An appstatus of 2 is first checked against both the device and the sandbox lists; if the
     * package is in neither, the status is reset to 0, the update is posted on EventBus, and the
     * click ends after a toast.
     */
    private fun detailBottomDownClicked(appinfo: AppInfo) {
        if (appinfo.appstatus == 2) {
            val isSandInstalled = MODInstalledAppUtils.isAppInstalled(appinfo.apppackagename)
            if (!AppPackageManager.isPackageInstalled(
                    this,
                    appinfo.apppackagename
                ) && !isSandInstalled
            ) { //发现已经卸载了应用
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                appinfo.appstatus =0
                AppInfoUpdater.update(appinfo, EventBus.getDefault())
                return
            }
        }

        // && binds tighter than ||, so this reads state 5 and (appstatus 0, or appstatus 3 with
        // modListId 1); for example, appstatus 3 with modListId 2 falls through to
        // openDetailsAndStart.
        if (appinfo.state == 5 && (appinfo.appstatus == 0 || appinfo.appstatus == 3 && appinfo.modListId==1L)){
            // Position 0 installs into the sandbox only for modName "mod" and otherwise does
            // nothing; position 1 shows the install mode dialog, and any other position opens the
            // normal start flow.
            if (mInstallPosition == 0){
                if ("mod" == appinfo.modName){
                    autoInsatll(appinfo)
                }

            }else if (mInstallPosition == 1){
                AppInstaller.getInstance().showInstallModeDialog(this,appinfo.apksavedpath,appinfo.apppackagename,appinfo.gameSize,appinfo.appid)
            }else{
                DownloadFlowHelper.openDetailsAndStart(this, appinfo, binding?.btDownAndStart,null)
            }
        }else{
            DownloadFlowHelper.openDetailsAndStart(this, appinfo, binding?.btDownAndStart,null)
        }

    }

    /**
     * 下载归档文件
     */
    private fun downArchive(id: Long, newCloudArchivePath: String) {
        val framework = ObjectUtils.isNotEmpty(mAppInfo)
                && ObjectUtils.isNotEmpty(mAppInfo?.appDetail)
                && 1 == mAppInfo?.appDetail?.frameworkSign
        // || short-circuits, so modInstallApkType is asked only when frameworkSign is not 1.
        if (framework || ModAloneUtils.getInstance().modInstallApkType(
                mPackageName
            )
        ) {
            if (ModAloneUtils.getInstance().checkAppInstalled(this)) {
                if (ModAloneUtils.getInstance().isUpdateForce(this)
                ) {
                    SandboxCommonHint.getInstance().showMod64Update(this, null)
                    return
                }
            }
        }
        // The dialog offers three actions as lambdas: run the start button, download the cloud
        // file, or copy the locally installed app into the sandbox.
        val handle =
            CloudAppDownDialogHandle(mPackageName, this)
        handle.setCloudAvilable(mInstallPosition, mNewGame)
        handle.showDialog(
            {  //应用直接下载或打开
                // callOnClick runs the RxView listener set in onClick, so the 2-second throttle
                // applies here too.
                binding?.btDownAndStart?.callOnClick()
            },
            {  //云存档文件自动下载
                downCloudFile(id, newCloudArchivePath)
            }
        ) {  //本地应用打开MOD
            // The local app is looked up by package in LocalCanSpeedDo.infoMap; when it is
            // missing, the icon and path are null and the label becomes the text "null" through
            // toString.
            val mOdInstallAppInfo = LocalCanSpeedDo.infoMap?.get(mPackageName)
            val pm = BaseApplication.appInstance.packageManager
            val applicationInfo = mOdInstallAppInfo?.applicationInfo
            val appName = applicationInfo?.loadLabel(
                pm
            )
            val icon = applicationInfo?.loadIcon(pm)
            // Prefers the public APK path and falls back to sourceDir when it is null.
            var localApkPath = applicationInfo?.publicSourceDir
            if (localApkPath == null) {
                localApkPath = applicationInfo?.sourceDir
            }
            SandboxUtils.addLocalAppToMod(
                icon,
                mPackageName,
                localApkPath,
                appName.toString()
            )
            // The dialog stays open until something dismisses it, for example the -6000 Message
            // handled in eventSuccess.
            showProgressDialog(this@ArchiveDetailsActivity.getString(R.string.installing_mod))
        }
    }

    /**
     * 自动下载云文件
     */
    private fun downCloudFile(id: Long, newCloudArchivePath: String) {
        val writeAndReadPermission = !TextUtils.isEmpty(mStrCloudArchiveUrl)
        AppConstants.lastRefreshTime = id
        if (TextUtils.isEmpty(mLocalArchivePath)) {
            return
        }
        cloudFileStrategy = CloudFileStrategy()
        cloudFileStrategy?.initData(mPackageName, this, mAppId.toLong(), mAppName)
        cloudFileStrategy?.setCloudAvilable(installPosition, decompilationStatus)
        cloudFileStrategy?.downCloudFile(
            id,
            true,
            1,
            newCloudArchivePath,
            writeAndReadPermission,
            mLocalArchivePath ?: "",
            mShareArchiveId,
            object : CloudFileDownDialogListener {
                // Object names that are null are dropped, so nothing is saved for them.
                override fun updataFileSuccess(objectName: String?) {
                    if (objectName != null) {
                        requestSaveCloudInfo(objectName)
                    }
                }
            }
        )
    }


    /**
     * Binds the start button to a fresh AppInfo, or to null when the app info is incomplete;
     * progress is set only for a non-null value.
     */
    private fun setAppStatus() {

        val appinfo = getAppInfo()
        binding?.btDownAndStart?.bindAppInfo(appinfo)
        if (appinfo != null) {
            binding?.btDownAndStart?.setProgress2(appinfo.progress)
        }
    }

    /**
     * Fetches the user's own cloud archives for this package and app id; queryDownloadCloudInfo
     * keeps the URL of the last entry.
     */
    private fun requestDownloadCloudInfo() {
        val params: MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(this)
        params["packageName"] = mPackageName ?: ""
        params["appId"] = mAppId.toString()
        archiveDetailVM?.queryDownloadCloudInfo(params)?.observe(this){
            this.queryDownloadCloudInfo(it?.userCloudArchiveVos)
        }
    }

    /**
     * 保存、更新下载状态
     */
    private fun requestSaveCloudInfo(fileObjectName: String) {
        val params: MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(this)
        params["appId"] = mAppId.toString()
        params["packageName"] = mPackageName ?: ""
        params["cloudArchivePath"] = "$mLocalArchivePath/$fileObjectName"
        if (TextUtils.equals(
                PrefsUtils.get(
                    this, "flag_cloud_file_save_$mAppId", ""
                ) as String?, "$mLocalArchivePath/$fileObjectName"
            )
        ) {
            PrefsUtils.put(
                this, "flag_cloud_file_save_$mAppId", ""
            )
        }
        archiveDetailVM?.saveCloudInfo(this, params)

    }


    /**
     * Opens the tapped share in a new instance of this activity and finishes this one, so only one
     * details page stays on the back stack; the id is passed as text for initView to parse.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, ArchiveDetailsActivity::class.java)
        val shareArchiveId = mAdapter?.data?.get(position)?.id
        startActivity(intent.putExtra("shareArchiveId", shareArchiveId.toString()))
        finish()
    }

    /**
     * Data loading starts from initView, so this base hook is left empty.
     */
    override fun loadData() {
    }

    /**
     * True between onResume and onPause; the dialog and Mod64 cloud events are ignored while it is
     * false.
     */
    var mIsAction = false
    override fun onResume() {
        super.onResume()
        mIsAction = true
    }

    override fun onPause() {
        super.onPause()
        mIsAction = false
    }

    /**
     * Closes the wait dialog opened by the share button, and a null reply ends there. The link is
     * linkUrl with the share id appended, so a linkUrl ending in "id=" plus id 42 gives
     * "...id=42". %appname% in the title and content and %title% in the content are replaced, and
     * a missing name becomes the text "null". The icon falls back to the app icon when the reply's
     * icon is empty. Any exception is printed and no share sheet opens.
     */
    override fun observe() {
        archiveDetailVM?.mShareData?.observe(this) {
            dismissProgressDialog()
            if (it == null) {
                return@observe
            }
            try {
                val app = mEntity?.appInfo?.app
                val web = UMWeb(it.linkUrl + mShareArchiveId)
                var shareIcon = it.icon
                if (TextUtils.isEmpty(it.icon)) {
                    shareIcon = app?.icon
                }
                web.setTitle(
                    it.title.replace(
                        "%appname%",
                        app?.name.toString(),
                        false
                    )
                )
                val image = UMImage(this@ArchiveDetailsActivity, shareIcon)
                web.setThumb(image)
                var str = it.content
                str =
                    str.replace("%appname%", app?.name.toString(), false)
                str =
                    str.replace("%title%", mEntity?.title.toString(), false)
                web.setDescription(str)
                ShareAction(this@ArchiveDetailsActivity).withMedia(web).setDisplayList(
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA
                )
                    .setCallback(this@ArchiveDetailsActivity
                )
                    .open()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scoped to the activity, so every observer here shares the same view model instance.
     */
    override fun initViewModel() {
        archiveDetailVM = getActivityViewModel(SandboxCloudVM::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(status: CloudFileDownSuccessEvent?) {
        val videoDetailAdapter = mAdapter
        if (videoDetailAdapter == null || status == null) {
            return
        }
        archiveDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(status: CloudFileDialogEvent) {
        if (!mIsAction) {
            return
        }
        when (status.status) {
            1004 -> showProgressDialog(status.msg)
            1005 -> dismissProgressDialog()
            1006 -> ToastUtils.showToast(
                BaseApplication.appInstance,
                status.msg
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventSuccess(msg: Message) {
        if (msg.what == -6000) {
            dismissProgressDialog()
            initApkStateButton()
            initFileDownButton()
            setAppStatus()
            ToastUtils.showToastMessage(
                getString(R.string.new_game_install_mod)
            )
        }
    }

    /**
     * For a new game that is not in the sandbox, the start button is swapped for the APK reminder
     * button; otherwise the start button shows. It runs again once the package name is known.
     */
    private fun initApkStateButton() {
        val isSandInstalled = MODInstalledAppUtils.isAppInstalled(mPackageName)
        if (!isSandInstalled && mNewGame) {
            binding?.btDownAndStart?.visibility = View.GONE
            binding?.tvApkDown?.visibility = View.VISIBLE
        } else {
            binding?.btDownAndStart?.visibility = View.VISIBLE
            binding?.tvApkDown?.visibility = View.GONE
        }
    }

    /**
     * The file download button is solid blue when checkInstallStatus reports the app installed,
     * and blue-white otherwise.
     */
    private fun initFileDownButton() {
        val installed =
            checkInstallStatus()
        if (installed) {
            binding?.tvFileDown?.background = ResourcesCompat.getDrawable(resources, R.drawable.bm_button_blue, theme)
        } else {
            binding?.tvFileDown?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bm_button_blue_white,
                theme
            )
        }
    }

    /**
     * Position 0 checks the sandbox list, 1 the device, and 2 either of them; any other value
     * counts as not installed.
     */
    private fun checkInstallStatus(): Boolean {
        return when (mInstallPosition) {
            0 ->
                //直接安装在MOD
                MODInstalledAppUtils.isAppInstalled(mPackageName)
            1 ->
                //直接安装在64位
                AppPackageManager.isPackageInstalled(
                    this,
                    mPackageName
                )
            2 -> (MODInstalledAppUtils.isAppInstalled(mPackageName)
                    || AppPackageManager.isPackageInstalled(this, mPackageName))
            else -> false
        }
    }

    /**
     * 修改标签
     *
     * @param context
     * @param content 内容
     * @param draw 左侧图标
     * @return
     */
    private fun createGameTag(
        context: Context,
        content: String,
        draw: Int
    ): TextView {
        val tagView = TextView(context)
        val mTopLp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        mTopLp.leftMargin = 0
        mTopLp.topMargin = DimenUtils.dpToPxFromContext(context, 4f)
        mTopLp.rightMargin = DimenUtils.dpToPxFromContext(context, 12f)
        tagView.layoutParams = mTopLp
        tagView.setSingleLine()
        tagView.ellipsize = TextUtils.TruncateAt.END
        tagView.setTextSize(Dimension.SP, 10f)
        tagView.setTextColor(context.resources.getColor(R.color.color_C4C4C4))
        tagView.text = content
        tagView.setCompoundDrawablesWithIntrinsicBounds(draw, 0, 0, 0)
        // compoundDrawablePadding is in pixels, so the icon and text are 1px apart.
        tagView.compoundDrawablePadding = 1
        return tagView
    }
    /**
     * 分享网址结果
     *
     * @param platform
     */
    override fun onResult(platform: SHARE_MEDIA?) {}

    /**
     * 取消分享
     *
     * @param platform
     */
    override fun onCancel(platform: SHARE_MEDIA?) {}

    /**
     * 准备分享网址
     *
     * @param platform
     */
    override fun onStart(platform: SHARE_MEDIA?) {}

    /**
     * Share errors are only printed; the user sees no message.
     */
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        t?.printStackTrace()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
    /**
     * 记录最新的云存档地址
     *
     * @param bean
     */
    private fun queryDownloadCloudInfo(bean: List<MyCloudFileEntity?>?) {
        // A null or empty list keeps the previous URL.
        if (bean == null || bean.isEmpty()) {
            return
        }
        // Takes the last element's URL; for example, with three entries the third one's is stored,
        // and a null last element stores null.
        mStrCloudArchiveUrl = bean[bean.size - 1]?.cloudArchiveUrl
    }

    /**
     * 云存档地址
     */
    private var mStrCloudArchiveUrl: String? = null

    /**
     * Checks the same ready-to-install condition as its callers, then posts two Messages on the
     * default bus: -1000 first, then -3000 carrying the AppInfo after its appstatus is set to 1.
     */
    private fun autoInsatll(appinfo: AppInfo) {
        if ("mod" == appinfo.modName && appinfo.state == 5
            && (appinfo.appstatus == 0 || appinfo.appstatus == 3 && appinfo.modListId == 1L)
        ) {
            val undecodeUninstallEvent = Message()
            undecodeUninstallEvent.what = -1000
            EventBus.getDefault().post(undecodeUninstallEvent)
            //通知界面状态改变
            appinfo.appstatus = 1
            val msgToServer = Message()
            msgToServer.what = -3000
            msgToServer.obj = appinfo
            EventBus.getDefault().post(msgToServer)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgressEvent) {
        val info = event.`object` as AppInfo
        val downstatus = info.appstatus
        val messageStatus = info.state
        updateProgress(info)
        if (mInstallPosition == 0) {
            if (messageStatus == 5 && "mod" == info.modName) {
                if (downstatus == 0 || downstatus == 3 && info.modListId==1L) {
                    autoInsatll(info)
                }
            }
        }else if(mInstallPosition == 1){
            if (messageStatus == 5){
                if (downstatus == 0 || downstatus == 3 && info.modListId==1L) {
                    AppInstaller.getInstance().showInstallModeDialog(this,info.apksavedpath,info.apppackagename,info.gameSize,info.appid)
                }
            }

        }
    }

    /**
     * 云存档保存结果回调
     */
    fun saveCloudInfo(isFull: Boolean) {
        dismissProgressDialog()
        if (!isFull) {
            val mod64Resluttener = PluginModifierService.mod64Resluttener
            if (mod64Resluttener != null) {
                try {
                    mod64Resluttener.netDataCallBack("cloudresult", "0")
                    PluginModifierService.mod64Resluttener = null
                } catch (e: RemoteException) {
                    PluginModifierService.mod64Resluttener = null
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToast(this, "云存档上传失败")
            }
        } else {
            val mod64Resluttener = PluginModifierService.mod64Resluttener
            if (mod64Resluttener != null) {
                try {
                    mod64Resluttener.netDataCallBack("cloudresult", "1")
                    PluginModifierService.mod64Resluttener = null
                } catch (e: RemoteException) {
                    PluginModifierService.mod64Resluttener = null
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToast(this, getString(R.string.archive_upload_success))
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mod64CloudEvent(s: Mod64CloudEvent?) {
        if (!mIsAction){
            return
        }
        if (s == null) {
            return
        }
        when (s.stauts) {
            1 -> {
                val params: MutableMap<String, String> =
                    PublicParamsUtils.getPublicParams(this)
                params["appId"] = mAppId.toString()
                mPackageName?.let { params["packageName"] = it }
                val objecName1 = s.objecName ?: ""
                // objecName is either a plain name or name##id; the contains check makes sure the
                // split has a second element. For example, a.zip##15 gives path dir/a.zip and id
                // 15, and the save flag preference is cleared when it equals that path.
                if (TextUtils.isEmpty(objecName1) || !objecName1.contains("##")) {
                    params["cloudArchivePath"] = "$mLocalArchivePath/${s.objecName}"
                } else {
                    val objecName = objecName1.split("##".toRegex()).toTypedArray()
                    params["cloudArchivePath"] = "$mLocalArchivePath/${objecName[0]}"
                    params["id"] = objecName[1]
                    if (TextUtils.equals(
                            PrefsUtils.get(
                                this, "flag_cloud_file_save_$mAppId", ""
                            ) as String?, "$mLocalArchivePath/${objecName[0]}"
                        )
                    ) {
                        PrefsUtils.put(
                            this, "flag_cloud_file_save_$mAppId", ""
                        )
                    }
                }
                // The unsplit name is stored, so for a.zip##15 the stored URL keeps the ##15
                // suffix; any non-empty value turns on the read/write flag for later downloads.
                mStrCloudArchiveUrl = "$mLocalArchivePath/${s.objecName}"
                archiveDetailVM?.saveCloudInfo(this, params)

            }
            2 -> {
                dismissProgressDialog()
                ToastUtils.showToastWithContext(applicationContext, s.objecName)

            }
            3 -> {
                ToastUtils.showToastWithContext(applicationContext, s.objecName)
                dismissProgressDialog()
                cloudFileStrategy?.rePortDownSuccess()
                EventBus.getDefault()
                    .post(CloudFileDownSuccessEvent(s.url ?: ""))
            }
            4 -> {
                dismissProgressDialog()
                ToastUtils.showToastWithContext(applicationContext, s.objecName)

            }
            else -> { }
        }
    }

    /**
     * Acts only for this page's app: the app id, widened to Long, must equal info.appid. appstatus
     * 2 resizes the start button to the dp_56 by dp_27 dimensions with a 16dp right margin and
     * makes the file button solid blue; appstatus 0 with state -1 turns it back to blue-white;
     * other combinations only rebind the button.
     */
    fun updateProgress(info: AppInfo) {
        if (ObjectUtils.isNotEmpty(mAppInfo) && ObjectUtils.isNotEmpty(mAppInfo?.app) &&
            mAppInfo?.app?.id?.toLong() == info.appid
        ) {
            binding?.btDownAndStart?.bindAppInfo(info)
            val messageStatus = info.state
            val downStatus = info.appstatus
            if (downStatus == 2) {
                val params: LinearLayout.LayoutParams =
                    LinearLayoutCompat.LayoutParams(DimenUtils.getDimenPixelSize(R.dimen.dp_56),
                        DimenUtils.getDimenPixelSize(R.dimen.dp_27))
                params.rightMargin = DimenUtils.dpToPxFromContext(this, 16f)
                binding?.btDownAndStart?.layoutParams = params
                binding?.tvFileDown?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bm_button_blue,
                    theme
                )
            } else if (downStatus == 0 && messageStatus == -1) {
                binding?.tvFileDown?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bm_button_blue_white,
                    theme
                )
            }
        }

    }
}
