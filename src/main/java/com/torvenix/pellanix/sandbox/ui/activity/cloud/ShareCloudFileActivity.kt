/*
 * Shows the form for sharing one of the user's cloud saves of a sandboxed app, and an
 * install-or-start button for that app when there is no save to share. The app entity and the
 * chosen save come from the launching intent. On every resume the user's cloud saves are queried,
 * and the result decides which half of the form is visible. Submitting checks the form and uploads
 * the first screenshot through mSandboxAliyunOssVM. Its mStrData result then goes either to
 * uploadImg, which asks mSandboxCloudVM to publish the share, or to onUploadImgFailure, and a
 * successful share opens MyCloudFileShareActivity and closes this page. Download progress for the
 * button arrives as EventBus ProgressEvents, subscribed in initView and released in onDestroy.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gf.p.bean.MyCloudFileEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.ShareCloudFileActivityBinding
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.vm.SandboxAliyunOssVM
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.util3.SystemUserCache
import ui.text.AppInfoUpdater
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  分享共云
 */
class ShareCloudFileActivity : BmBaseActivity<ShareCloudFileActivityBinding>() {

    companion object {
        /**
         * Request code for the save picker, so onActivityResult can tell its result apart from a
         * screenshot-picker result.
         */
        const val RESULT_MY_CLOUD = 10001
    }

    /**
     * Rechecked on each tap of the download button, so the tap handler compares against the
     * sandbox state at that moment.
     */
    private var isModInstalled = false// 进入页面时应用是否已安装在沙盒中

    /**
     * Filled by commit from the form and read later by uploadImg once the asynchronous screenshot
     * upload returns.
     */
    var title: String? = null
    var explain: String? = null
    /**
     * Screenshot paths from the photo grid; only the first one is uploaded.
     */
    var pathList = arrayListOf<String>()

    private var cloudAppInfoBean: AppInfoEntity? = null
    private var cloudFileEntity: MyCloudFileEntity? = null
    /**
     * The last list returned by the cloud-save query in onResume; commit does nothing while it is
     * still null.
     */
    private var cloudEntity: List<MyCloudFileEntity>? = null

    var mSandboxCloudVM: SandboxCloudVM? = null
    var mSandboxAliyunOssVM: SandboxAliyunOssVM? = null

    override fun getClassName(): String? {
        return getString(R.string.bm_share_archive_page)
    }


    override fun getLayoutId(): Int {
        return R.layout.share_cloud_file_activity
    }

    override fun initView() {
        // Registered before the page is built so ProgressEvents reach onEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        initPhotoPicker()
        intent?.let {
            cloudAppInfoBean = it.getSerializableExtra("CloudAppInfoBean") as AppInfoEntity
            // MyCloudFileActivity hands the save on as the Serializable it is
            cloudFileEntity = it.getSerializableExtra("MyCloudFileEntity") as MyCloudFileEntity?
        }
        // The button is only set up when both app and androidPackage exist; otherwise it keeps its
        // default state.
        cloudAppInfoBean?.let { app ->

            if (app.app == null || app.androidPackage == null) {
                return@let
            }

            binding?.btShareDown?.setDownString(getString(R.string.install_game_to_mod))
            app.androidPackage?.let {
                // An appId of 0 counts as unset and is copied from app.id, which itself falls back
                // to 0.
                if (it.appId == 0) {
                    it.appId = cloudAppInfoBean?.app?.id ?: 0
                }
            }

            // Each numeric flag defaults to 0 when its source field is missing, and corner marks
            // are joined into one comma-separated string of URLs.
            val info = DownloadInfo().apply {
                this.listInfo = app.androidPackage
                this.appName = app.app?.name
                this.masterName = app.app?.masterName
                this.nameSuffix = app.app?.nameSuffix
                this.icon = app.app?.icon
                //设置新增角标
                this.gameCornerMarkers =
                    app.appCornerMarks?.joinToString(",") { item -> item.cornerMarkUrl }
                this.startMode = AppConstants.oneSort3
                //设置分类ID
                this.categoryId = app.app?.categoryId ?: 0

                //设置防沉迷标记
                this.antiAddictionGameFlag = app.app?.antiAddictionGameFlag ?: 0
                //设置二次游戏标记
                this.secondPlay = app.app?.supportSecondPlay ?: 0
                this.needNetwork = app.appDetail?.outageNetworkStart ?: 0
                //是否需要谷歌框架
                this.overseasGame = app.appDetail?.needGoogleFramework ?: 0
                //启动框架
                this.frameworkSign = app.appDetail?.frameworkSign ?: 0
                //游戏年龄适当设置
                this.gameAgeAppropriate = app.app?.ageRating ?: 0
            }
            // initAppInfoCommon turns the record into the AppInfo whose package name, status and
            // progress drive the button.
            val info2 = DownloadFlowHelper.initAppInfoCommon(info)

            //当前手机安装或沙盒安装
            val modAppInstalled = MODInstalledAppUtils.isAppInstalled(info2.apppackagename)
            val appInstalled = AppPackageManager.isPackageInstalled(
                this, info2.apppackagename
            )
            // A sandbox install takes priority: installed in both places gives status 2, phone
            // only gives 0, and neither keeps the status from initAppInfoCommon.
            if (modAppInstalled) {
                info2.appstatus = 2
            } else if (appInstalled) {
                info2.appstatus = 0
            }
            //刷新安装状态
            binding?.btShareDown?.updateProgress(info2.progress)
            binding?.btShareDown?.updateStatus(info2)

            binding?.ivAppIcon?.setIconImage(app.app?.icon)
            if ((app.appCornerMarks != null) && (app.appCornerMarks!!.size > 0)) {
                binding?.ivAppIcon?.setTagImage(app.appCornerMarks)
            }
            binding?.tvFileName?.text = app.app?.name
            isModInstalled = MODInstalledAppUtils.isAppInstalled(app.androidPackage?.packageName)

        }


        initActionBar()
        // The getter builds a fresh spannable on each read; LinkMovementMethod is what makes its
        // ClickableSpan respond to taps.
        binding?.tvAgreementContent?.text = agreementSpannable
        binding?.tvAgreementContent?.highlightColor = Color.TRANSPARENT
        binding?.tvAgreementContent?.movementMethod = LinkMovementMethod.getInstance()


        binding?.btShareDown?.setThrottledClickListener {

            // Rebuilds the same download record as initView from cloudAppInfoBean on every tap,
            // after a toast-and-return guard for a missing app or package.
            if (cloudAppInfoBean?.app == null || cloudAppInfoBean!!.androidPackage == null) {
                ToastUtils.show(this, getString(R.string.data_error_refresh))
                return@setThrottledClickListener
            }

            val info = DownloadInfo().apply {
                this.listInfo = cloudAppInfoBean?.androidPackage
                this.appName = cloudAppInfoBean?.app?.name
                this.masterName = cloudAppInfoBean!!.app?.masterName
                this.nameSuffix = cloudAppInfoBean!!.app?.nameSuffix
                this.icon = cloudAppInfoBean?.app?.icon
                //设置新增角标
                this.gameCornerMarkers = cloudAppInfoBean?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                this.startMode = AppConstants.oneSort3
                //设置分类ID
                this.categoryId = cloudAppInfoBean?.app?.categoryId ?: 0
                //设置防沉迷标记
                this.antiAddictionGameFlag = cloudAppInfoBean?.app?.antiAddictionGameFlag ?: 0
                //设置二次游戏标记
                this.secondPlay = cloudAppInfoBean?.app?.supportSecondPlay ?: 0
                this.needNetwork = cloudAppInfoBean?.appDetail?.outageNetworkStart ?: 0
                //是否需要谷歌框架
                this.overseasGame = cloudAppInfoBean?.appDetail?.needGoogleFramework ?: 0
                //启动框架
                this.frameworkSign = cloudAppInfoBean?.appDetail?.frameworkSign ?: 0
                //游戏年龄适当设置
                this.gameAgeAppropriate = cloudAppInfoBean?.app?.ageRating ?: 0
            }
            val info2 = DownloadFlowHelper.initAppInfoCommon(info)
            isModInstalled = MODInstalledAppUtils.isAppInstalled(cloudAppInfoBean?.androidPackage?.packageName)
            // The download record says the app is installed in the sandbox, but the check made
            // at tap time found it missing, so the record is reset to status 0 and
            // broadcast instead of starting.
            if (info2.appstatus == 2 && !isModInstalled) {
                ToastUtils.show(this, "发现您已经卸载该应用，请重新安装")
                info2.appstatus = 0
                AppInfoUpdater.updateDownloadInfo(
                    info2, EventBus.getDefault()
                ) //更新下载信息
                return@setThrottledClickListener
            }

            // In every other case the record and the button are handed to DownloadFlowHelper,
            // which drives the download or launch.
            DownloadFlowHelper.openDetailsAndStart(this, info2, binding?.btShareDown, null)
        }

        // Throttled to one tap per 3000 ms. Submitting needs the agreement box checked, and the
        // action-bar "发布" action added in queryDowloadCloudInfo makes the same check.
        binding?.btShareCommit?.setThrottledClickListener(3000) {
            if (binding?.cbAgreeService?.isChecked == true) {
                commit()
            } else {
                ToastUtils.show(this, "分享存档需阅读并同意八门神器分享内容协议")
            }
        }
        binding?.tvTips?.setThrottledClickListener(2000) {

            val bundle = Intent(this, MyCloudFileShareActivity::class.java)
            startActivity(bundle)
        }
        binding?.tvFileChange?.setThrottledClickListener(2000) {

            // Opens the save picker with jump_type 1 and the current save's id as cloudID; the
            // chosen save comes back in onActivityResult under RESULT_MY_CLOUD.
            val bundle = Intent(this, MyCloudFileActivity::class.java)
            bundle.putExtra("CloudAppInfoBean", cloudAppInfoBean)
            bundle.putExtra("jump_type", 1)
            bundle.putExtra("cloudID", cloudFileEntity?.id)
            startActivityForResult(bundle, RESULT_MY_CLOUD)
        }

    }

    override fun initViewModel() {
        mSandboxCloudVM = getActivityViewModel(SandboxCloudVM::class.java)
        mSandboxAliyunOssVM = getActivityViewModel(SandboxAliyunOssVM::class.java)
    }

    override fun loadData() {

        val user = SystemUserCache.getSystemUserCache()
        // Requests upload info for the cached user under the "GAME_ARCHIVE" type; the answer
        // arrives through mGVUploadInfoData below.
        mSandboxAliyunOssVM?.getUploadInfo(user?.userId.toString(), "GAME_ARCHIVE")

        // A non-null upload info is passed to initOSS on the same view model that later uploads
        // the screenshot.
        mSandboxAliyunOssVM?.mGVUploadInfoData?.observe(this) { o ->
            o?.let { mSandboxAliyunOssVM?.initOSS(it) }
        }

        // Observed once here so each upload result is handled a single time.
        mSandboxAliyunOssVM?.mStrData?.observe(this) {
            // A null or empty result counts as a failed upload; any other string is taken as the
            // uploaded screenshot address and passed to uploadImg.
            if (TextUtils.isEmpty(it)) {
                //图片上传失败
                onUploadImgFailure()
            } else {
                uploadImg(it!!)
            }
        }

    }

    private fun initPhotoPicker() {
        binding?.idShareScreenshot?.setupPhotoGrid(
            this, 1, null, 1
        )
    }

    private val agreementSpannable: SpannableString
        get() {
            // Builds text like "已阅读并同意 ABC分享内容协议" from the app name. "已阅读并同意" plus the space is 7
            // characters, so for "ABC" both spans cover indices 7 to 16: the app name and the
            // agreement title.
            val text = String.format(
                "已阅读并同意 %s分享内容协议", AppInfoProvider.getAppName(this)
            )
            val ss = SpannableString(text)
            val blueColor = resources.getColor(R.color.main_color)
            ss.setSpan(
                ForegroundColorSpan(blueColor), 7, ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString("title", AppInfoProvider.getAppName(this@ShareCloudFileActivity) + getString(R.string.share_service))
                    bundle.putString("url", AppConstants.cloudShareAgreementUrl)
                    // Opens the web view by class name with the app name plus share_service as
                    // title and the share-agreement URL.
                    ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this@ShareCloudFileActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drops the underline a ClickableSpan draws by default, leaving only the
                    // colour span to mark the link.
                    ds.isUnderlineText = false
                }
            }, 7, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            return ss
        }


    private fun initActionBar() {
        binding?.let {
            it.actionBar?.setBackBtnResource(R.drawable.back_black)
            it.actionBar?.setMiddleTitle(getString(R.string.bm_share_archive_page))
            it.actionBar?.backBtn?.setOnClickListener { finish() }
        }

        // Observed once, from initView, so each share result reaches shareCloudFile a single time.
        mSandboxCloudVM?.shareCloudFileData?.observe(this) {
            shareCloudFile(it)
        }


    }


    private fun shareCloudFile(info: String?) {
        // The loading dialog from commit closes whatever the outcome, but only a non-empty result
        // counts as success. On an empty one the user stays on the filled form.
        dismissProgressDialog()
        if (!TextUtils.isEmpty(info)) {
            val bundle = Intent(this, MyCloudFileShareActivity::class.java)
            bundle.putExtra("status", "0")
            bundle.putExtra("showCommitSuccess", true)

            startActivity(bundle)
            finish()
        }
    }

    /**
     * 分享共云存档 ↓↓↓↓↓↓
     */
    private fun commit() {
        // Returns with no message while the save query has not answered or no app or chosen save
        // is set.
        if (cloudEntity == null ||
            cloudAppInfoBean == null || cloudAppInfoBean!!.app == null || cloudFileEntity == null
        ) {
            return
        }
        title = binding?.etTitle?.text.toString().trim()
        explain = binding?.etExamineExplain?.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, "请填写标题")
            return
        }
        if (TextUtils.isEmpty(explain)) {
            ToastUtils.show(this, "请填写存档描述")
            return
        }
        // Falls back to an empty list when the grid is unavailable, which the size check below
        // rejects.
        pathList = binding?.idShareScreenshot?.photos ?: arrayListOf()
        if (pathList.size <= 0) {
            ToastUtils.show(this, "请选择截图")
            return
        }

        // The dialog closes in shareCloudFile or onUploadImgFailure, depending on how the upload
        // and share go.
        showProgressDialog(getString(R.string.loading), true)
        mSandboxAliyunOssVM?.uploadArchiveScreenshot(pathList[0])
    }

    /**
     * 截图上传成功回调
     */
    fun uploadImg(archiveScreenshot: String) {
        // Missing ids fall back to 0 and missing texts to an empty string, and the request is
        // still sent.
        mSandboxCloudVM?.shareCloudFile(
            context = this,
            appId = cloudAppInfoBean?.app?.id ?: 0,
            cloudArchiveId = cloudFileEntity?.id ?: 0,
            title = title ?: "",
            description = explain ?: "",
            identification = cloudFileEntity?.identification ?: "",
            archiveShareScreenshotsUrl = archiveScreenshot
        )
    }

    /**
     * 截图上传失败回调
     */
    fun onUploadImgFailure() {
        dismissProgressDialog()
        ToastUtils.show(this, "截图上传失败，请重新上传")
    }

    /**
     * 分享共云存档 ↑↑↑↑↑↑
     */

    /**
     * 查询用户共云存档信息
     */
    fun queryDowloadCloudInfo(cloudEntity: List<MyCloudFileEntity>?) {
        this.cloudEntity = cloudEntity
        // With no saves, the form fields and the submit button are hidden and the
        // download-and-share button is shown instead.
        if (cloudEntity.isNullOrEmpty()) {
            binding?.tvNoFileTips?.visibility = View.VISIBLE
            binding?.tvTitle?.visibility = View.GONE
            binding?.etTitle?.visibility = View.GONE
            binding?.tvArchiveauditContent?.visibility = View.GONE
            binding?.etExamineExplain?.visibility = View.GONE
            binding?.tvFileMsg?.visibility = View.GONE
            binding?.tvFileTime?.visibility = View.GONE
            binding?.btShareDown?.visibility = View.VISIBLE//下载并分享
            binding?.btShareCommit?.visibility = View.GONE

        } else {

            // Only the last entry's cloudArchiveUrl decides whether there is a save to share; an
            // empty URL gives the same no-save layout.
            if (TextUtils.isEmpty(cloudEntity[cloudEntity.size - 1].cloudArchiveUrl)) {
                binding?.tvNoFileTips?.visibility = View.VISIBLE
                binding?.tvTitle?.visibility = View.GONE
                binding?.etTitle?.visibility = View.GONE
                binding?.tvArchiveauditContent?.visibility = View.GONE
                binding?.etExamineExplain?.visibility = View.GONE
                binding?.tvFileMsg?.visibility = View.GONE
                binding?.tvFileTime?.visibility = View.GONE
                binding?.btShareDown?.visibility = View.VISIBLE //下载并分享
                binding?.btShareCommit?.visibility = View.GONE
            } else {
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.etTitle?.visibility = View.VISIBLE
                binding?.tvArchiveauditContent?.visibility = View.VISIBLE
                binding?.etExamineExplain?.visibility = View.VISIBLE
                binding?.tvFileMsg?.visibility = View.VISIBLE
                binding?.tvFileTime?.visibility = View.VISIBLE
                binding?.tvNoFileTips?.visibility = View.GONE
                binding?.btShareDown?.visibility = View.GONE //下载并分享
                binding?.btShareCommit?.visibility = View.VISIBLE
                // The action-bar "发布" action is attached each time a query returns a shareable
                // save, with the same agreement check as the submit button.
                binding?.actionBar?.setRightTitle("发布")
                binding?.actionBar?.rightTitle?.setThrottledClickListener(3000) {
                    if (binding?.cbAgreeService?.isChecked == true) {
                        commit()
                    } else {
                        ToastUtils.show(this, "分享存档需阅读并同意八门神器分享内容协议")
                    }
                }

            }
            //选择文件后更新文件名和上传时间
            if (cloudFileEntity != null) {
                // The file name and upload time shown come from the chosen save, not from the
                // queried list.
                binding?.tvFileMsg?.text = "存档文件：" + cloudFileEntity?.archiveName
                binding?.tvFileTime?.text = cloudFileEntity?.uploadDate
            }

            // A positive archiveNum shows the published-shares tip, which opens
            // MyCloudFileShareActivity when tapped.
            if (cloudEntity[cloudEntity.size - 1].archiveNum > 0) {
                binding?.tvTips?.let {
                    it.text = String.format("您已发布了%d条分享存档，点击查看>>", cloudEntity[0].archiveNum)
                }
                binding?.tvTips?.visibility = View.VISIBLE
            } else {
                binding?.tvTips?.visibility = View.GONE

            }
        }

        // With one save or fewer there is nothing else to pick, so the change link is hidden;
        // nothing here shows it again.
        if (cloudEntity == null || cloudEntity.size <= 1) {
            binding?.tvFileChange?.visibility = View.GONE
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked for the save picker: any returned data replaces the current
        // save, and no data keeps it. Every other request code goes to the screenshot grid.
        if (requestCode == RESULT_MY_CLOUD) {
            if (data != null) {
                cloudFileEntity = data.getSerializableExtra("MyCloudFileEntity") as MyCloudFileEntity?
                if (cloudFileEntity != null) {
                    binding?.tvFileMsg?.text = "存档文件：" + cloudFileEntity?.archiveName
                    binding?.tvFileTime?.text = cloudFileEntity?.uploadDate
                }

            }
        } else {
            binding?.idShareScreenshot?.onPickResult(
                requestCode, resultCode, data
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: ProgressEvent) {
        // autoInsatll runs first because it may change appstatus, and updateProgress then draws
        // the button from that changed status.
        val info = event.`object` as AppInfo
        autoInsatll(info)
        updateProgress(info)
    }

    private fun autoInsatll(info: AppInfo) {
        //若下载完成，则自动安装、开始
        if ("mod" == info.modName) {
            // Acts only on "mod" downloads in state 5 whose appstatus is 0, or 3 with modListId 1.
            if (info.state == 5) {
                if (info.appstatus == 0 || (info.appstatus == 3 && info.modListId == 1L)) {
                    val message = Message()
                    message.what = -1000
                    // Posts a Message with what -1000, sets appstatus to 1, then posts a Message
                    // with what -3000 that carries the changed AppInfo.
                    EventBus.getDefault().post(message)
                    info.appstatus = 1
                    val refreshMessage = Message()
                    refreshMessage.what = -3000
                    refreshMessage.obj = info
                    EventBus.getDefault().post(refreshMessage)
                }
            }
        }
    }

    private fun updateProgress(info: AppInfo) {
        if (cloudAppInfoBean?.app == null) {
            return
        }
        // Events for other apps are ignored by comparing the event's appid, converted to Int, with
        // the shown app's id.
        if (cloudAppInfoBean!!.app!!.id == info.appid.toInt()) {
            // The progress bar is visible only while DownloadStateHelper reports the download as
            // active.
            if (DownloadStateHelper.isDownloadingActive(info.state, info.appstatus)) {
                binding?.btShareDown?.setProgressBarVisibility(View.VISIBLE)
            } else {
                binding?.btShareDown?.setProgressBarVisibility(View.GONE)
            }
            binding?.btShareDown?.setProgress(info.progress)
            binding?.btShareDown?.updateStatus(info)

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs the save query on every resume, so the layout refreshes after returning from the
        // picker or share pages; it needs the app and its package.
        if (cloudAppInfoBean == null || cloudAppInfoBean?.app == null || cloudAppInfoBean?.androidPackage == null) {
            return
        }

        val params = PublicParamsUtils.getPublicParams(
            this,
        )
        // The package name and app id are added to the shared public request parameters; a missing
        // package name is sent as an empty string.
        params["packageName"] =
            cloudAppInfoBean?.androidPackage?.packageName ?: ""
        params["appId"] = cloudAppInfoBean?.app?.id.toString()
        mSandboxCloudVM?.queryDownloadCloudInfo(params)?.observe(this) {
            // A null response leaves the layout as it is; otherwise its userCloudArchiveVos list
            // drives queryDowloadCloudInfo.
            if (it != null) {
                queryDowloadCloudInfo(it.userCloudArchiveVos)
            }
        }
    }
}
