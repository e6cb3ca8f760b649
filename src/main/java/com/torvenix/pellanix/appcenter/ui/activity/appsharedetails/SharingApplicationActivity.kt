package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.common.AppInfoProvider
import app.common.ImageLoader2
import app.common.SignUtils
import app.common.ToastUtils
import app.env.AppEnv
import app.proxy.OssClientConfig
import app.proxy.RemoteStsProvider
import app.share.UploadManager
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent
import com.torvenix.pellanix.appcenter.databinding.ActivitySharingApplicationBinding
import com.torvenix.pellanix.appcenter.vm.appsharedetails.SharingApplicationVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分享游戏: share a game installed on the device.
 *
 * The user picks the game ([AppListActivity] posts the chosen [ApkListBean] on the EventBus), fills
 * in its name, features and introduction, adds screenshots and accepts the sharing agreement, then
 * releases it. Releasing asks for the OSS upload settings (module APP_SHARE); the APK, its icon and
 * the screenshots are uploaded by [UploadManager], which keeps a draft row ([AppShareInfo], one per
 * package and user) and posts the row when the APK is up (status 3) or failed (status 2). Once
 * the APK, its icon and the screenshots are up the share is submitted (share/shareApp); on success the
 * draft is deleted and the game's detail page opens.
 *
 * Extras: "shareInfo" (an [AppShareInfo] draft whose APK is already uploaded, from the drafts
 * page: only the release remains), "sign" (kept for the caller's bookkeeping).
 */
class SharingApplicationActivity : BmBaseActivity<ActivitySharingApplicationBinding>() {

    companion object {
        const val MODULE = "APP_SHARE"
        const val MAX_SCREENSHOTS = 6
        const val MIN_INTRODUCTION = 10
    }

    val viewModel by viewModels<SharingApplicationVM>()

    private var selectedApk: ApkListBean? = null
    private var draft: AppShareInfo? = null
    private var uploadInfo: UploadInfo? = null
    private var ossClient: OSS? = null
    private var releasing = false
    /** The release's share request is sent (the APK's and the icon's ends can both post a finished row). */
    private var submitted = false
    private var sign: String? = null

    private val shareInfoDao: AppShareInfoDao?
        get() = try {
            SyvimexDBManager.getInstance().daoSession.appShareInfoDao
        } catch (e: Exception) {
            null
        }

    override fun getLayoutId(): Int = R.layout.activity_sharing_application

    override fun getClassName(): String = getString(R.string.share_game_page)

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleAndColor(getString(R.string.share_game_title), "#000000")
        binding?.tvAgreement?.text = getString(R.string.bm_xieyi, AppInfoProvider.getAppName(this))
        binding?.photoPicker?.setupPhotoGrid(this, MultiPickResultView.MODE_ADD_PHOTO, ArrayList(), MAX_SCREENSHOTS)
        binding?.llChooseApp?.setThrottledClickListener {
            if (draft == null && !releasing) startActivity(Intent(this, AppListActivity::class.java))
        }
        binding?.btnRelease?.setThrottledClickListener { release() }
    }

    override fun loadData() {
        sign = intent?.getStringExtra("sign")
        val saved = intent?.extras?.getSerializable("shareInfo") as? AppShareInfo
        if (saved != null) {
            draft = saved
            binding?.tvAppName?.text = saved.name
            binding?.tvAppVersion?.text = getString(R.string.share_game_version, saved.version ?: "")
            binding?.etAppName?.setText(saved.name)
            binding?.etFeatures?.setText(saved.features)
            binding?.etIntroduction?.setText(saved.introduction)
            if (!TextUtils.isEmpty(saved.uploadImgIcon)) {
                ImageLoader2.loadImageRounded(this, saved.uploadImgIcon, binding?.ivAppIcon, 10)
            }
            binding?.tvChooseApp?.visibility = View.GONE
        }
    }

    override fun observe() {
        viewModel.uploadResult.observe(this) { info ->
            if (info == null) {
                releasing = false
                showProgress(false)
                ToastUtils.show(this, getString(R.string.share_fail))
                return@observe
            }
            uploadInfo = info
            startUploads(info)
        }
        viewModel.shareResult.observe(this) { onShared(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApkChosen(apk: ApkListBean?) {
        apk ?: return
        selectedApk = apk
        binding?.ivAppIcon?.setImageDrawable(apk.icon)
        binding?.tvAppName?.text = apk.name
        binding?.tvAppVersion?.text = getString(R.string.share_game_version, apk.appVersion ?: "")
        binding?.tvChooseApp?.visibility = View.GONE
        if (binding?.etAppName?.text.isNullOrEmpty()) binding?.etAppName?.setText(apk.name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgress(message: UploadMessage) {
        val apk = selectedApk ?: return
        val identification = SignUtils.hash(apk.packageName + apk.appVersionCode + apk.appSize + SystemUserCache.loadCache()?.userId)
        if (identification == message.identification) {
            binding?.progressBar?.progress = message.progress
            binding?.tvProgress?.text = getString(R.string.share_game_progress, message.progress)
        }
    }

    /** The draft row, posted by the upload manager when the APK or the screenshots are done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadState(row: AppShareInfo) {
        val packageName = selectedApk?.packageName ?: draft?.packageName ?: return
        if (row.packageName != null && row.packageName != packageName) return
        when (row.status) {
            2 -> {
                releasing = false
                showProgress(false)
                ToastUtils.show(this, getString(R.string.share_game_upload_failed))
            }
            3 -> {
                val stored = storedRow(packageName) ?: row
                if (stored.apkUploadOver && !stored.uploadImgIcon.isNullOrEmpty() && (stored.imgUploadOver || binding?.photoPicker?.photos.isNullOrEmpty())) {
                    submit(stored)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadFailed(event: UploadFailEvent) {
        releasing = false
        showProgress(false)
        ToastUtils.show(this, getString(R.string.share_game_upload_failed))
    }

    private fun storedRow(packageName: String?): AppShareInfo? = shareInfoDao?.queryBuilder()?.where(
        AppShareInfoDao.Properties.PackageName.eq(packageName),
        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
    )?.unique()

    /** Checks the form and asks for the upload settings; the uploads start when they arrive. */
    private fun release() {
        if (releasing) return
        val name = binding?.etAppName?.text?.toString()?.trim().orEmpty()
        val introduction = binding?.etIntroduction?.text?.toString()?.trim().orEmpty()
        val message = when {
            SystemUserCache.loadCache()?.loginStatus != true -> getString(R.string.please_login_first)
            selectedApk == null && draft == null -> getString(R.string.share_game_choose_first)
            name.isEmpty() -> getString(R.string.share_game_name_empty)
            introduction.length < MIN_INTRODUCTION -> getString(R.string.share_game_intro_short, MIN_INTRODUCTION)
            binding?.cbAgreement?.isChecked != true -> getString(R.string.share_game_agree_first)
            !NetworkUtils.isNetworkAvailable() -> getString(R.string.network_down_error)
            else -> null
        }
        if (message != null) {
            ToastUtils.show(this, message)
            return
        }
        releasing = true
        submitted = false
        showProgress(true)
        val saved = draft
        if (saved != null && saved.apkUploadOver) {
            // The APK of a draft is already up: only the screenshots (if any were added) remain.
            applyForm(saved)
            if (binding?.photoPicker?.photos.isNullOrEmpty()) {
                submit(saved)
                return
            }
        }
        viewModel.getUploadInfo(MODULE)
    }

    private fun applyForm(row: AppShareInfo) {
        row.name = binding?.etAppName?.text?.toString()?.trim()
        row.features = binding?.etFeatures?.text?.toString()?.trim()
        row.introduction = binding?.etIntroduction?.text?.toString()?.trim()
    }

    private fun createOssClient(info: UploadInfo): OSS {
        val url = AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" +
            SystemUserCache.loadCache()?.userId + "&systemModule=" + MODULE
        val config = OssClientConfig().apply {
            connectionTimeout = 15000
            socketTimeout = 15000
            maxErrorRetry = 5
            maxConcurrentRequest = 2
        }
        val endpoint = if (info.endpoint.isNullOrEmpty()) "https://oss-cn-shenzhen.aliyuncs.com" else info.endpoint
        return OSSClient(applicationContext, endpoint, RemoteStsProvider(url), config)
    }

    @SuppressLint("SetTextI18n")
    private fun startUploads(info: UploadInfo) {
        val oss = ossClient ?: createOssClient(info).also { ossClient = it }
        val manager = UploadManager.getInstance() ?: return
        val introduction = binding?.etIntroduction?.text?.toString()?.trim()
        val features = binding?.etFeatures?.text?.toString()?.trim()
        val apk = selectedApk
        val packageName = apk?.packageName ?: draft?.packageName
        if (apk != null && draft?.apkUploadOver != true) {
            val key = info.apkUploadPath + "/" + SignUtils.hash(SystemUserCache.loadCache()?.userId.toString() + apk.name) + ".apk"
            manager.uploadApk(this, info.apkBucket, key, oss, apk, introduction, features, draft?.addedTagList)
            storedRow(apk.packageName)?.let {
                it.name = binding?.etAppName?.text?.toString()?.trim()
                shareInfoDao?.update(it)
            }
            manager.uploadIcon(info.imagesBucket, info.imagesUploadPath, oss, apk.icon, apk.packageName)
        }
        val photos = binding?.photoPicker?.photos
        if (!photos.isNullOrEmpty()) {
            manager.clearUploadedKeys()
            manager.uploadImages(this, info.imagesBucket, info.imagesUploadPath, oss, ArrayList(photos),
                photos[0], 0, FileUpload(), packageName, null)
        } else {
            storedRow(packageName)?.let {
                it.imgUploadOver = true
                shareInfoDao?.update(it)
            }
        }
    }

    private fun submit(row: AppShareInfo) {
        if (submitted) return
        submitted = true
        applyForm(row)
        shareInfoDao?.let { dao -> if (storedRow(row.packageName) != null) dao.update(row) }
        viewModel.shareApp(row)
    }

    private fun onShared(result: AppShareResult?) {
        releasing = false
        showProgress(false)
        if (result == null || !result.isRequestSuccess) {
            ToastUtils.show(this, result?.msg ?: getString(R.string.share_fail))
            return
        }
        storedRow(result.packageName)?.let { shareInfoDao?.delete(it) }
        ToastUtils.show(this, getString(R.string.share_game_success))
        val intent = Intent(this, BmAppDetailActivity::class.java)
        intent.putExtras(Bundle().apply {
            putString("appId", result.appId.toString())
            putBoolean("isShareApp", true)
        })
        startActivity(intent)
        finish()
    }

    private fun showProgress(show: Boolean) {
        binding?.llProgress?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding?.progressBar?.progress = 0
            binding?.tvProgress?.text = getString(R.string.share_game_progress, 0)
        }
    }

    @Deprecated("The photo picker answers through onActivityResult.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.photoPicker?.onPickResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
