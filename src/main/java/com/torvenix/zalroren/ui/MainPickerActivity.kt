package com.torvenix.zalroren.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.sandbox.SandboxManager
import app.upload.UpAppUploadManager
import app.util3.SystemUserCache
import app.common.ToastUtils
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.pellanix.greendaolib.db.AppWebDiskInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.ApkUpTmepBean
import com.torvenix.zalroren.bean.event.UpHttpUpdateEvent
import com.torvenix.zalroren.databinding.MainPickerLayoutBinding
import com.torvenix.zalroren.viewModel.UpAppUploadVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 我要UP：选一个本机应用或安装包，填写名称与 UP 主说（可附截图），同意协议后上传到网盘。
 * 上传前查黑名单与网盘空间，领取上传凭证后先传图标与截图，再断点续传 APK；APK 传完由
 * 上传监听发布到服务器。“立即发布”留在本页看进度与结果，“后台发布”交给网盘的上传中列表后关闭本页。
 */
class MainPickerActivity : BmBaseActivity<MainPickerLayoutBinding>() {

    private val viewModel: UpAppUploadVM by viewModels()
    private var picked: PackageInfo? = null
    private var uploadingPackage: String? = null
    private var checkingPublish = false

    private val pickApp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            val info = result.data?.getParcelableExtra<PackageInfo>("zfork.com_res")
            if (info != null) showPicked(info)
        }
    }

    override fun getLayoutId(): Int = R.layout.main_picker_layout

    override fun getClassName(): String = getString(R.string.mod_up_upload)

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.apply {
            backButton.setOnClickListener { finish() }
            addAppButton.setOnClickListener { pickApp.launch(Intent(this@MainPickerActivity, ApplicationFinderAbility::class.java)) }
            appLayout.setOnClickListener { pickApp.launch(Intent(this@MainPickerActivity, ApplicationFinderAbility::class.java)) }
            publishImmediatelyButton.setOnClickListener { publish(false) }
            publishInBackgroundButton.setOnClickListener { publish(true) }
            cancelUploadButton.setOnClickListener { cancelUpload() }
            closeToastButton.setOnClickListener { bottomToastLayout.visibility = View.GONE }
            hiddenAppInfoLayout.visibility = View.GONE
            uploadProgressBar.visibility = View.GONE
            photoPicker.setupPhotoGrid(this@MainPickerActivity, MultiPickResultView.MODE_ADD_PHOTO, ArrayList(), 6)
        }
        if (UpAppUploadManager.getInstance()?.ossClient == null) {
            UpAppUploadManager.getInstance()?.refreshHost(this)
        }
    }

    override fun loadData() = Unit

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.photoPicker?.onPickResult(requestCode, resultCode, data)
    }

    private fun showPicked(info: PackageInfo) {
        picked = info
        val appInfo = info.applicationInfo
        val label = appInfo?.loadLabel(packageManager)?.toString() ?: info.packageName
        val size = appInfo?.sourceDir?.let { File(it).length() } ?: 0L
        binding?.apply {
            hiddenAppInfoLayout.visibility = View.VISIBLE
            appIconImage.setImageDrawable(appInfo?.loadIcon(packageManager))
            appTitleText.text = getString(R.string.mod_up_app_title, label, info.versionName ?: "")
            uploadSizeDescriptionText.text = getString(R.string.mod_up_app_size, String.format(Locale.ROOT, "%.1fMB", size / 1048576.0))
            if (TextUtils.isEmpty(appNameEdit.text)) appNameEdit.setText(label)
        }
    }

    /** 依次检查后开始上传；background 为 true 时开始后即关闭本页 */
    private fun publish(background: Boolean) {
        val info = picked
        val binding = binding ?: return
        val name = binding.appNameEdit.text.toString().trim()
        val features = binding.contentDescriptionEdit.text.toString().trim()
        val apkPath = info?.applicationInfo?.sourceDir
        when {
            info == null || apkPath == null -> ToastUtils.show(this, getString(R.string.mod_up_pick_app_first))
            name.isEmpty() -> ToastUtils.show(this, getString(R.string.mod_up_name_required))
            features.isEmpty() -> ToastUtils.show(this, getString(R.string.mod_up_features_required))
            !binding.agreementCheckBox.isChecked -> ToastUtils.show(this, getString(R.string.mod_up_agree_first))
            uploadingPackage != null || checkingPublish -> ToastUtils.show(this, getString(R.string.mod_up_uploading))
            else -> {
                checkingPublish = true
                viewModel.packageNameBlackName(this, info.packageName, name) { allowed ->
                    if (allowed) {
                        checkSpaceAndUpload(info, apkPath, name, features, background)
                    } else {
                        checkingPublish = false
                        ToastUtils.show(this, getString(R.string.mod_up_black_app))
                    }
                }
            }
        }
    }

    private fun checkSpaceAndUpload(info: PackageInfo, apkPath: String, name: String, features: String, background: Boolean) {
        lifecycleScope.launch {
            val md5 = withContext(Dispatchers.IO) { fileMd5(File(apkPath)) }
            val size = File(apkPath).length()
            viewModel.validateSpaceAndUrl(this@MainPickerActivity, md5, size, null) { left ->
                if (left <= 0) {
                    checkingPublish = false
                    ToastUtils.show(this@MainPickerActivity, getString(R.string.mod_up_no_space))
                } else {
                    viewModel.getUploadInfo("UP_APP") { uploadInfo ->
                        runOnUiThread { startUpload(info, apkPath, md5, size, name, features, uploadInfo, background) }
                    }
                }
            }
        }
    }

    private fun startUpload(
        info: PackageInfo, apkPath: String, md5: String, size: Long, name: String, features: String,
        uploadInfo: UploadInfo?, background: Boolean
    ) {
        checkingPublish = false
        val oss = UpAppUploadManager.getInstance()?.ossClient
        if (uploadInfo == null || oss == null) {
            UpAppUploadManager.getInstance()?.refreshHost(this)
            ToastUtils.show(this, getString(R.string.mod_up_try_later))
            return
        }
        val userId = SystemUserCache.getCurrentUser()?.userId ?: 0L
        val record = AppWebDiskInfo().apply {
            packageName = info.packageName
            this.name = info.applicationInfo?.loadLabel(packageManager)?.toString() ?: name
            etName = name
            this.features = features
            version = info.versionName
            versionCode = info.versionCode.toString()
            this.size = size
            apkLocalFile = apkPath
            downloadUrlMd5 = md5
            signature = md5
            this.userId = userId
            status = 1
            uploadType = 1
            updateStatus = 0
            identification = "$userId-${info.packageName}-${info.versionCode}"
            sixtyFourSign = if (SandboxManager.isApk64Bit(apkPath)) 1 else 0
            apkBucket = uploadInfo.apkBucket
            apkObjectKey = "${uploadInfo.apkUploadPath}/${UUID.randomUUID()}.apk"
            imgBucket = uploadInfo.imagesBucket
            uploadTime = SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(Date())
            uploadTimeLong = System.currentTimeMillis() / 1000
            localImgPaths = binding?.photoPicker?.photos?.toMutableList() ?: mutableListOf()
        }
        uploadingPackage = info.packageName
        showUploading(0)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                record.uploadImgIcon = uploadIcon(oss, uploadInfo, info.applicationInfo?.loadIcon(packageManager))
                record.uploadImgKeys = uploadImages(oss, uploadInfo, record.localImgPaths ?: emptyList())
                record.imgUploadOver = true
            }
            if (uploadingPackage != record.packageName) return@launch
            withContext(Dispatchers.IO) {
                val dao = SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao
                dao.queryBuilder().where(
                    AppWebDiskInfoDao.Properties.PackageName.eq(record.packageName),
                    AppWebDiskInfoDao.Properties.UserId.eq(userId)
                ).buildDelete().executeDeleteWithoutDetachingEntities()
                dao.insert(record)
            }
            val apk = ApkUpTmepBean().apply {
                this.name = record.name
                path = apkPath
                this.md5 = md5
                fileMd5 = md5
                appVersion = record.version
                appVersionCode = info.versionCode
                appSize = size
                packageName = record.packageName
                imgObejectKey = record.uploadImgIcon
                imgBucket = uploadInfo.imagesBucket
            }
            UpAppUploadManager.getInstance()?.uploadApk(record.apkBucket, record.apkObjectKey, oss, apk)
            if (background) {
                ToastUtils.show(this@MainPickerActivity, getString(R.string.mod_up_background_started))
                finish()
            }
        }
    }

    /** 图标存成 PNG 上传，返回它的对象 key；没有图标或失败时为空 */
    private fun uploadIcon(oss: OSS, uploadInfo: UploadInfo, icon: Drawable?): String {
        icon ?: return ""
        val width = icon.intrinsicWidth.coerceAtLeast(1)
        val height = icon.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        icon.setBounds(0, 0, width, height)
        icon.draw(canvas)
        val bytes = ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
        val key = "${uploadInfo.imagesUploadPath}/${UUID.randomUUID()}.png"
        return try {
            oss.putObject(PutObjectRequest(uploadInfo.imagesBucket, key, bytes))
            key
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** 截图逐张上传，返回上传成功的 key */
    private fun uploadImages(oss: OSS, uploadInfo: UploadInfo, paths: List<String>): MutableList<String> {
        val keys = mutableListOf<String>()
        for (path in paths) {
            val key = "${uploadInfo.imagesUploadPath}/${UUID.randomUUID()}.jpg"
            try {
                oss.putObject(PutObjectRequest(uploadInfo.imagesBucket, key, path))
                keys.add(key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return keys
    }

    private fun showUploading(progress: Int) {
        binding?.apply {
            uploadProgressBar.visibility = View.VISIBLE
            uploadProgressBar.progress = progress
            uploadStatusText.text = getString(R.string.mod_up_progress, progress)
            bottomToastLayout.visibility = View.VISIBLE
        }
    }

    private fun cancelUpload() {
        val pkg = uploadingPackage ?: return
        UpAppUploadManager.getInstance()?.deleteUploadRecord(pkg, null)
        uploadingPackage = null
        binding?.uploadProgressBar?.visibility = View.GONE
        binding?.uploadStatusText?.text = getString(R.string.mod_up_cancelled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgress(message: UploadMessage) {
        if (message.packageName == uploadingPackage) showUploading(message.progress)
    }

    /** 上传失败（status 2）时给出重试提示；传完后等待发布结果 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecord(record: AppWebDiskInfo) {
        if (record.packageName != uploadingPackage) return
        if (record.status == 2) {
            uploadingPackage = null
            binding?.appRetryText?.visibility = View.VISIBLE
            binding?.uploadStatusText?.text = getString(R.string.mod_up_failed)
        } else if (record.apkUploadOver) {
            showUploading(100)
            binding?.uploadStatusText?.text = getString(R.string.mod_up_publishing)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublished(event: UpHttpUpdateEvent) {
        if (event.appWebDiskInfo?.packageName != uploadingPackage) return
        uploadingPackage = null
        if (event.isSuccess) {
            ToastUtils.show(this, getString(R.string.mod_up_published))
            finish()
        } else {
            binding?.uploadStatusText?.text = event.appWebDiskInfo?.errorMsg ?: getString(R.string.mod_up_failed)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun fileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
