/*
 * Lets the user pick a newer APK for an app they already share, uploads it with its icon and
 * images to Alibaba OSS, and submits the update through UpdateShareAppVM. initView registers with
 * EventBus and asks for upload info. The uploadInfoLiveData observer stores that info, builds the
 * OSS client and runs any deferred APK upload. getApkInfo validates a chosen APK and starts its
 * upload, while progress and status events set uploadFinished. The publish button checks the text,
 * uploads the icon or images and calls upgradeApp or updateUpgradeApp. greenDAO AppShareInfo rows,
 * looked up by package name and current user id, carry the shared state between these steps and
 * are deleted after success or in onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityUpdateSharingAppBinding
import com.torvenix.pellanix.appcenter.vm.appsharedetails.UpdateShareAppVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.ImageLoader2
import app.common.SignUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import app.proxy.OssClientConfig
import app.proxy.RemoteStsProvider
import app.share.AppShareManager
import app.util3.NetworkUtils
import app.util3.SystemUserCache as SystemUserBean
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import variables.BindingVariables
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

/**
 * description ：分享游戏上传更新包界面
 */
class UpdateShareAppActivity : BmBaseActivity<ActivityUpdateSharingAppBinding>() {
    
    /**
     * Set only by getApkInfo after the package and version checks pass. While it is null, most
     * lookups fall back to shareInfo's package name.
     */
    private var selectedApk: ApkListBean? = null
    /**
     * Stays null until the view model delivers it. Every bucket and upload path comes from it, so
     * each upload path first checks it and otherwise refetches.
     */
    private var uploadInfo: UploadInfo? = null
    private var ossClient: OSS? = null
    /**
     * appId, packageName and versionCode come from the shareInfo extra in loadData. getApkInfo
     * uses packageName and versionCode to reject an APK for another package or one that is not
     * newer.
     */
    private var appId: Long = 0
    private var packageName: String? = null
    private var versionCode = 0
    private var shareInfo: AppShareInfo? = null
    /**
     * Set when an APK is chosen before upload info arrives, or when publish finds no local row.
     * The uploadInfoLiveData observer then calls uploadApk.
     */
    private var pendingUpload = false
    /**
     * Becomes true when a progress event reaches 100 or uploadOver sees status 3. Outside state 4,
     * publish is refused while it is false.
     */
    private var uploadFinished = false
    /**
     * Captured from the edit text on publish and copied into the row just before submission,
     * including the deferred submission in uploadOver.
     */
    private var updateContent: String? = null
    /**
     * Read from the "state" intent extra, defaulting to -1. A value of 4 means no new APK is
     * required and the request goes through updateUpgradeApp instead of upgradeApp.
     */
    private var state = 0
    val viewModel by viewModels<UpdateShareAppVM>()
    var emojiPattern : Pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

    /**
     * Every query here filters on package name plus current user id and calls unique(), so it
     * relies on at most one row per pair.
     */
    private val shareInfoDao = SyvimexDBManager.getInstance().daoSession.appShareInfoDao

    /**
     * Must run after uploadInfo is set, because it reads the endpoint from it. A null or empty
     * endpoint falls back to the fixed default. Credentials come from the STS URL, which is built
     * from the API_DOMAIN env value, the user id and the APP_SHARE module.
     */
    private fun initOssClient() {
        val currentUser = SystemUserBean.loadCache()
        val url =
            AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + currentUser?.userId + "&systemModule=" + "APP_SHARE"
        val stsProvider = RemoteStsProvider(url)
        val ossConfig = OssClientConfig().apply {
            // Uses 15 s connect and socket timeouts, up to 5 retries and 2 concurrent requests.
            connectionTimeout = 15000
            socketTimeout = 15000
            maxErrorRetry = 5
            maxConcurrentRequest = 2
        }
        ossClient = OSSClient(
            applicationContext,
            uploadInfo?.endpoint?.takeUnless { it.isEmpty() } ?: "http://oss-cn-shenzhen.aliyuncs.com",
            stsProvider,
            ossConfig
        )
    }

    /**
     * Starts the APK upload through AppShareManager and, if the local row still lacks an uploaded
     * icon, the icon upload as well. Nothing happens until upload info has arrived.
     */
    private fun uploadApk() {
        if (uploadInfo == null) {
            return
        }
        // The object key is apkUploadPath + "/" + hash(userId + APK name) + ".apk", so the same
        // user and APK name always map to the same key. A null user id contributes the text
        // "null".
        val keyName: String = uploadInfo!!.apkUploadPath + "/" + SignUtils.hash(SystemUserBean.loadCache()?.userId.toString() + this.selectedApk?.name) + ".apk"
        // With no client or no selected APK the upload is skipped silently, but the icon check
        // below still runs.
        if (this.ossClient != null && this.selectedApk != null) {
            AppShareManager.getInstance()
                ?.uploadApk(
                    uploadInfo!!.apkBucket,
                    keyName,
                    this.ossClient,
                    this.selectedApk,
                    this.appId,
                    shareInfo?.features,
                    shareInfo?.introduction,
                    shareInfo?.localImgPaths
                )
        }

        val currentUser = SystemUserBean.loadCache()
        val info = shareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.PackageName.eq(selectedApk?.packageName),
                AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)
            )
            .unique()
        // The icon is uploaded only when a row exists for this package and user and its
        // uploadImgIcon is still empty.
        if (info != null && TextUtils.isEmpty(info.uploadImgIcon)) {
            if (this.ossClient != null) {
                AppShareManager.getInstance()
                    ?.uploadIcon(
                        uploadInfo!!.imagesBucket,
                        uploadInfo!!.imagesUploadPath,
                        ossClient,
                        selectedApk?.icon,
                        selectedApk?.packageName
                    )
            }
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleAndColor("分享游戏", "#000000")
        binding?.actionBar?.setRightTitle(resources.getString(R.string.release))
    }

    /**
     * Wires every tap handler with a 1000 ms throttle. It is called at the end of loadData, so the
     * handlers exist only once the extras are read.
     */
    private fun onClick() {
        // 修改分享游戏资料
        binding?.textView3?.setThrottledClickListener(1000L) {
            // The package comes from the selected APK, or from shareInfo when none is picked. Its
            // result comes back to onActivityResult under REQUEST_CODE.
            val intent = Intent(this@UpdateShareAppActivity, EditSharingInfoActivity::class.java)
            if (!ObjectUtils.isEmpty(selectedApk)) {
                intent.putExtra("packageName", selectedApk?.packageName)
            } else {
                intent.putExtra("packageName", shareInfo?.packageName)
            }
            intent.putExtra("features", shareInfo?.features)
            intent.putExtra("introduction", shareInfo?.introduction)
            // A copy of localImgPaths is passed, or null when shareInfo or its list is null.
            intent.putStringArrayListExtra("localImgPaths", shareInfo?.localImgPaths?.let { ArrayList<String?>(it) })
            startActivityForResult(intent, REQUEST_CODE)
        }

        binding?.textView5?.setThrottledClickListener(1000L) {
            val intent = Intent(this@UpdateShareAppActivity, AppListActivity::class.java)
            startActivity(intent)
        }

        // Tapping the upload card branches on the stored row status. Status 1 calls
        // markUploadFailed, status 3 reopens the app list, and anything else, including no row,
        // restarts uploadApk when upload info is present.
        binding?.frameLayout1?.setThrottledClickListener(1000L) {
            // With no APK selected this is the text "null", which finds no row and falls to the
            // last branch.
            val packageName = selectedApk?.packageName.toString()
            val currentUser = SystemUserBean.loadCache()
            val localApkBean = shareInfoDao.queryBuilder().where(
                AppShareInfoDao.Properties.PackageName.eq(packageName),
                AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)
            ).unique()
            if (localApkBean != null && localApkBean.status == 1) {
                AppShareManager.getInstance()?.markUploadFailed(packageName)
            } else if (localApkBean != null && localApkBean.status == 3) {
                val intent = Intent(this@UpdateShareAppActivity, AppListActivity::class.java)
                startActivity(intent)
            } else {
                if (uploadInfo != null) {
                    uploadApk()
                }
            }
        }

        binding?.textView6?.setThrottledClickListener(1000L) {
            val bundle = Bundle()
            bundle.putString("url", AppConstants.agreementBaseUrl)
            bundle.putString("title", "协议")
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this@UpdateShareAppActivity)
        }

        // Publish checks run in this order: network, emoji, empty text, length, agreement
        // checkbox. Each failure shows a toast and stops.
        binding?.actionBar?.rightTitle?.setThrottledClickListener(1000L) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(this@UpdateShareAppActivity, "网断了，请检查网络")
                return@setThrottledClickListener
            }
            updateContent = binding?.editText?.text.toString()

            if (emojiPattern.matcher(updateContent.toString()).find()) {
                ToastUtils.showResource(this@UpdateShareAppActivity, R.string.emoji_is_unsupport)
                return@setThrottledClickListener
            }

            if (TextUtils.isEmpty(updateContent)) {
                ToastUtils.show(this@UpdateShareAppActivity, "请输入更新内容")
                return@setThrottledClickListener
            }
            // Only plain spaces are removed before counting. For example, "abc def gh" counts as 8
            // characters and is rejected.
            val size: Int = updateContent?.replace(" ", "")?.length ?: AppConstants.pendingIndex
            if (size < 10) {
                ToastUtils.show(this@UpdateShareAppActivity, "更新内容不能少于10字")
                return@setThrottledClickListener
            }

            if (binding?.checkBox?.isChecked == true) {
                var info: AppShareInfo? = null
                // Outside state 4, publishing needs a selected APK, an existing local row and a
                // finished upload.
                if (state != 4) {
                    if (selectedApk == null) {
                        ToastUtils.show(this@UpdateShareAppActivity, "请添加应用更新包")
                        return@setThrottledClickListener
                    }

                    val currentUser = SystemUserBean.loadCache()
                    info = shareInfoDao.queryBuilder().where(
                        AppShareInfoDao.Properties.PackageName.eq(selectedApk?.packageName),
                        AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)
                    ).unique()
                    if (info == null) {
                        // Marks the upload to run again once upload info is next delivered.
                        pendingUpload = true
                        ToastUtils.show(this@UpdateShareAppActivity, "请添加应用更新包")
                        return@setThrottledClickListener
                    }
                    if (!uploadFinished) {
                        ToastUtils.show(this@UpdateShareAppActivity, "应用还在上传中，暂时不能发布，请耐心等待")
                        return@setThrottledClickListener
                    }
                } else {
                    // In state 4 the row is the one loadData inserted for shareInfo's package.
                    val currentUser = SystemUserBean.loadCache()
                    info = shareInfoDao.queryBuilder()
                        .where(AppShareInfoDao.Properties.PackageName.eq(this@UpdateShareAppActivity.shareInfo?.packageName),
                            AppShareInfoDao.Properties.UserId.eq(currentUser?.userId))
                        .unique()
                }
                // Shown while the submission runs. It is hidden again by the shareResult observer
                // or when upload info is missing.
                binding?.linearLayout?.visibility = View.VISIBLE
                // A custom icon is uploaded first. The getAppIcon handler for AppIconUpdateEvent
                // then continues with uploadLocalImages.
                if (info?.customIcon != null && !TextUtils.isEmpty(info.customIcon)) {
                    if (uploadInfo != null && ossClient != null) {
                        AppShareManager.getInstance()
                            ?.uploadIconFile(
                                uploadInfo!!.imagesBucket,
                                uploadInfo!!.imagesUploadPath,
                                ossClient,
                                info.customIcon,
                                if (!ObjectUtils.isEmpty(selectedApk)) selectedApk?.packageName else shareInfo?.packageName,
                                this@UpdateShareAppActivity)
                    } else {
                        binding?.linearLayout?.visibility = View.GONE
                        // Refetches the upload info; the user has to tap publish again after it
                        // arrives.
                        viewModel.getUploadInfo("APP_SHARE")
                        ToastUtils.show(this@UpdateShareAppActivity, "上传信息获取中，请稍后再试")
                    }
                } else {
                    uploadLocalImages()
                }

            } else {
                ToastUtils.show(this@UpdateShareAppActivity, "请勾选并同意分享协议")
            }
        }
    }

    /**
     * Reloads the row and splits localImgPaths. Entries containing "share-app" are kept as already
     * uploaded OSS keys, and the rest are local files to upload. With no files left it submits
     * directly with upgradeApp, or with updateUpgradeApp in state 4.
     */
    fun uploadLocalImages() {
        val currentUser = SystemUserBean.loadCache()
        //查看本地是否上传了图片
        val shareInfo = shareInfoDao.queryBuilder().where(
            AppShareInfoDao.Properties.PackageName.eq(if (!ObjectUtils.isEmpty(selectedApk))
                selectedApk?.packageName else this@UpdateShareAppActivity.shareInfo?.packageName),
            AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)
        ).unique()

        //判断是否上传本地图片
        val localImgPaths = shareInfo.localImgPaths
        //存放oss上的图片key
        val uploadImgKeys: MutableList<String> = ArrayList()
        if (localImgPaths != null && localImgPaths.size > 0) {
            //剩余本地图片
            val select: MutableList<String> = ArrayList()
            select.addAll(localImgPaths)
            // Removing through the iterator lets entries be dropped from select while it is
            // walked, without a ConcurrentModificationException.
            var iterator: MutableIterator<String>? = select.iterator()
            while (iterator!!.hasNext()) {
                val s: String = iterator.next()
                if (s.contains("share-app")) {
                    uploadImgKeys.add(s)
                    iterator!!.remove()
                }
            }
            if (select.size > 0) { //有本地图片，上传本地图片
                // Clears keys from any earlier run, then starts the chained upload at index 0 with
                // the first local path, carrying the existing keys.
                AppShareManager.getInstance()?.clearUploadedKeys()
                if (uploadInfo != null && ossClient != null) {
                    AppShareManager.getInstance()?.uploadImageList(
                        this@UpdateShareAppActivity, uploadInfo!!.imagesBucket,
                        uploadInfo!!.imagesUploadPath, ossClient, select, select[0].toString(),
                        uploadImgKeys, 0, FileUpload(), if (!ObjectUtils.isEmpty(selectedApk))
                            selectedApk?.packageName.toString() else this@UpdateShareAppActivity.shareInfo?.packageName.toString())
                } else {
                    binding?.linearLayout?.visibility = View.GONE
                    viewModel.getUploadInfo("APP_SHARE")
                    ToastUtils.show(this@UpdateShareAppActivity, "上传信息获取中，请稍后再试")
                }
            } else { // 无本地图片，直接申请上架
                // All images are already on OSS, so the collected keys are stored on the row and
                // the request is sent at once.
                shareInfo.updateContent = updateContent
                shareInfo.uploadImgKeys = uploadImgKeys
                if (state != 4) {
                    viewModel.upgradeApp(
                        shareInfo
                    )
                } else {
                    viewModel.updateUpgradeApp(
                        shareInfo
                    )
                }
            }
        } else { // 没有本地图片，直接申请上架
            // There are no image paths, so uploadImgKeys is left as the row already holds it.
            shareInfo.updateContent = updateContent
            if (state != 4) {
                viewModel.upgradeApp(
                    shareInfo
                )
            } else {
                viewModel.updateUpgradeApp(
                    shareInfo
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun getApkInfo(apkInfo: ApkListBean?) {
        if (binding != null && apkInfo != null) {
            if (!TextUtils.equals(packageName, apkInfo.packageName)) {
                ToastUtils.show(this, "包名不一致，请重新上传~")
                return
            }

            if (apkInfo.appVersionCode <= versionCode) {
                ToastUtils.show(this, "版本号过低，请重新上传~")
                return
            }

            selectedApk = apkInfo
            binding!!.textView5.visibility = View.GONE
            binding!!.frameLayout1.visibility = View.VISIBLE
            binding!!.textView3.visibility = View.VISIBLE
            binding!!.imageView.setImageDrawable(apkInfo.icon)
            binding!!.textView7.text = apkInfo.name
            binding!!.textView11.text = "更新版本：" + apkInfo.appVersion
            // Integer division truncates the size. For example, 5,500,000 bytes / 1024 / 1024
            // gives 5, shown as "5M".
            binding!!.textView10.text = "更新大小：" + apkInfo.appSize/1024/1024 + "M"
            // 包名和版本号验证无问题后拿到包的大小
            binding!!.textView9.text = "0M/" + apkInfo.appSize/1024/1024 + "M"

            //说明上传信息已经拿到了，直接上传apk
            if (uploadInfo != null) {
                uploadApk()
            } else {
                // Upload info has not arrived yet, so the upload is deferred to the
                // uploadInfoLiveData observer.
                pendingUpload = true
                viewModel.getUploadInfo("APP_SHARE")
            }

        }

    }

    /**
     * Uses EventBus's default posting thread mode, so uploadLocalImages runs on whatever thread
     * posts the event.
     */
    @Subscribe
    fun getAppIcon(updateInfo: AppIconUpdateEvent?) {
        this.uploadLocalImages()
    }

    override fun getClassName(): String {
        return getString(R.string.bm_app_update_page)
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(R.layout.activity_update_sharing_app, this.viewModel)
        config.addBindingParam(BindingVariables.viewModel, viewModel)
        return config
    }

    override fun getLayoutId(): Int =
        R.layout.activity_update_sharing_app

    /**
     * Registration comes first, so APK and upload events posted after the upload-info request are
     * not missed.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        viewModel.getUploadInfo("APP_SHARE")
    }

    /**
     * Fills the header from the serializable shareInfo extra. A missing or unparsable version code
     * becomes 0.
     */
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        if (binding != null) {
            val bundle = intent.extras
            if (bundle != null) {
                val serializable = bundle.getSerializable("shareInfo")
                if (serializable != null) {
                    shareInfo = serializable as AppShareInfo
                    shareInfo?.let {
                        appId = it.appId
                        packageName = it!!.packageName
                        versionCode = TextFormatter.parseIntOrDefault(it.versionCode, 0)
                        val appName = it.name
                        if (!TextUtils.isEmpty(appName)) {
                            binding!!.textView7.text = appName
                        }
                        val uploadImgIcon = it.uploadImgIcon
                        if (!TextUtils.isEmpty(uploadImgIcon)) {
                            ImageLoader2.loadImageRounded(this@UpdateShareAppActivity, uploadImgIcon, binding!!.imageView, 10)
                        }
                        val version = it.version
                        if (!TextUtils.isEmpty(version)) {
                            binding!!.textView2.text = "当前版本：$version"
                        }
                        val size = bundle.getString("sizeStr")
                        if (!TextUtils.isEmpty(size)) {
                            binding!!.textView1.text = "游戏大小：$size"
                        }
                        state = intent.getIntExtra("state", -1)
                        // In state 4 the APK picker area is hidden and the previous update text is
                        // prefilled. The share info is inserted into the database when no row
                        // exists, so the later lookups in publish and uploadLocalImages find it.
                        if (state == 4) {
                            binding!!.textView3.visibility = View.VISIBLE
                            binding!!.frameLayout2.visibility = View.GONE
                            binding!!.editText.setText(it.updateContent)
                            val currentUser = SystemUserBean.loadCache()
                            val localApkBean = shareInfoDao.queryBuilder()
                                .where(
                                    AppShareInfoDao.Properties.PackageName.eq(packageName),
                                    AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)
                                )
                                .unique()
                            if (ObjectUtils.isEmpty(localApkBean)) {
                                shareInfoDao.insert(shareInfo)
                            }
                        }
                    }
                }
            }
            binding!!.textView6.text = getString(R.string.bm_xieyi, AppInfoProvider.getAppName(this))
        }
        onClick()
    }

    /**
     * Handles the submission result and the arrival of upload info.
     */
    override fun observe() {
        viewModel.shareResultLiveData.observe(this, Observer { shareResultBean ->
            binding?.linearLayout?.visibility = View.GONE
            // On success it deletes the local row, opens the app detail page with appId and
            // isShareApp, and closes this screen. A non-null failure shows its message.
            if (shareResultBean != null && shareResultBean.isRequestSuccess) {
                val currentUser = SystemUserBean.loadCache()
                val localApkBean = shareInfoDao.queryBuilder().where(
                    AppShareInfoDao.Properties.PackageName
                        .eq(shareResultBean.packageName), AppShareInfoDao.Properties.UserId
                        .eq(currentUser?.userId)
                ).unique()
                if (localApkBean != null) {
                    shareInfoDao.delete(localApkBean)
                }
                val intent = Intent(this@UpdateShareAppActivity, BmAppDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("appId", shareResultBean.appId.toString())
                bundle.putBoolean("isShareApp", true)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            } else if(shareResultBean!=null){
                    ToastUtils.show(this@UpdateShareAppActivity, shareResultBean.msg)
            }
        })

        // Each delivery replaces uploadInfo and rebuilds the OSS client with the current endpoint.
        viewModel.uploadInfoLiveData.observe(this,  { uploadInfo ->
            if (uploadInfo != null) {
                this.uploadInfo = uploadInfo
                initOssClient()

                //说明上传信息刚拿到的时候就点击分享上架，一旦文件传完走申请流程
                if (pendingUpload) {
                    uploadApk()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && data != null) {
            binding?.textView3?.text = "已修改"
        }
    }

    /**
     * Unregisters from EventBus, then deletes the local row for the selected package, or for the
     * shared package when none was chosen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val currentUser = SystemUserBean.loadCache()
        // With no selected APK, the cleanup looks up the row inserted for the shared game in state 4.
        val localApkBean =
            if (!ObjectUtils.isEmpty(selectedApk))
                shareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.PackageName.eq(selectedApk?.packageName),
                    AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)).unique()
            else
                shareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.PackageName.eq(packageName),
                    AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)).unique()
        if (!ObjectUtils.isEmpty(localApkBean)) {
            shareInfoDao.delete(localApkBean)
        }
    }

    /**
     * Status 3 marks the APK upload finished. If the row's imgUploadOver flag is already set, the
     * request is submitted here, so the order in which APK and images finish does not matter.
     * Status 2 shows the continue text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadOver(shareInfo: AppShareInfo) {
        when (shareInfo.status) {
            3 -> {
                uploadFinished = true
                binding?.textView9?.setText(R.string.update_app_uploadsuccess)
                binding?.progressBar?.progress = 100
                val currentUser = SystemUserBean.loadCache()
                val localApkBean = shareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.PackageName
                    .eq(if (!ObjectUtils.isEmpty(selectedApk)) selectedApk?.packageName else shareInfo.packageName),
                    AppShareInfoDao.Properties.UserId.eq(currentUser?.userId)).unique()
                if (localApkBean != null && localApkBean.imgUploadOver) { //apk包上传成功，图片也上传成功后直接走申请流程
                    localApkBean.updateContent = updateContent
                    if (state != 4) {
                        viewModel.upgradeApp(localApkBean)
                    } else {
                        viewModel.updateUpgradeApp(localApkBean)
                    }
                }
            }
            2 -> {
                binding?.textView9?.text = getString(R.string.uploadcontinue)
            }
        }

        // Runs after any status, so losing the network replaces whatever status text was just set
        // with the retry text.
        if (!NetworkUtils.isNetworkAvailable()) {
            binding?.textView9?.text = getString(R.string.retry)
            ToastUtils.show(this@UpdateShareAppActivity, "网断了，请检查网络")
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadProgress(uploadMessage: UploadMessage) {
        val identification = SignUtils.hash(selectedApk?.packageName.toString() +
                selectedApk?.appVersionCode.toString() + (selectedApk?.appSize ?: AppConstants.pendingIndex.toLong()) + SystemUserBean.loadCache()?.userId)
        if (identification == uploadMessage.identification ) {
            binding?.progressBar?.progress = uploadMessage.progress
            if (uploadMessage.progress < 100 ) {
                uploadFinished = false
                binding?.textView9?.text = uploadMessage.progress.toString() + "%"
            } else if (identification == uploadMessage.identification) {
                uploadFinished = true
                binding?.progressBar?.progress = 100
                binding?.textView9?.setText(R.string.update_app_uploadsuccess)
            }
        }
    }

    companion object {
        /**
         * Request code for the edit-info screen. A non-null result marks textView3 as modified.
         */
        const val REQUEST_CODE = 1001
    }
}
