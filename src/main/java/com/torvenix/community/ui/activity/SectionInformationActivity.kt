/*
 * Shows a community section's details (cover, icon, name, post count, introduction, moderator list
 * and an optional recruitment banner), fetched through SectionInformationVM for the "sectionId"
 * extra and drawn by the LiveData observers in observe(). Scrolling fades in the title bar and
 * shifts the back and change-background icons from white to black. Changing the background is a
 * chain: the storage permission request, picking a photo in CustomPhotosActivity under
 * cropRequestCode, onActivityResult passing its URI to startCrop, the system crop screen writing
 * into mCropTempName, and cropImageLauncher's callback uploading that file. The introduction
 * switches between read-only text and an edit box through isEditing, and mCropTempName survives
 * recreation through saved instance state.
 */
package com.torvenix.community.ui.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.CustomPhotosActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.GradationScrollView
import com.torvenix.community.R
import com.torvenix.community.databinding.ActivitySectionInformationBinding
import com.torvenix.community.ui.adapter.SectionModeratorAdapter
import com.torvenix.community.vm.SectionInformationVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common.Statistics
import app.common.ToastUtils
import app.common2.StatusBarUtils
import app.constants.AppConstants
import app.utils.ScreenUtils
import app.callback.LoadingCallback
import extensions.safeToInt
import permission.AllFilesListener
import permission.StoragePermissionHelper
import java.io.File
import kotlin.math.abs
import kotlin.math.min

/**
 * 版块信息
 */
class SectionInformationActivity :
    BmBaseActivity<ActivitySectionInformationBinding>(), GradationScrollView.ScrollViewListener,
    OnItemClickListener {

    /**
     * Holds plateId and exposes sectionInfo, moderators, updateResult and recruitConfig, which
     * observe() renders; loadData must set plateId before the three requests.
     */
    private val viewModel by viewModels<SectionInformationVM>()
    /**
     * Stays null until onLoadOnClick registers clContent, and every showCallback or showSuccess
     * call on it does nothing while it is null.
     */
    private var loadService: LoadService<*>? = null

    /**
     * Lazy, so one adapter instance is reused across every moderators emission and keeps the click
     * listener set in initView.
     */
    private val moderatorAdapter: SectionModeratorAdapter by lazy { SectionModeratorAdapter() }

    // 请求码
    private val cropRequestCode = 0x1001

    /**
     * Registered in initView; startCrop and onDestroy touch it, so both depend on initView having
     * run first.
     */
    private lateinit var cropImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Target file the crop screen writes into; set in startCrop or restored in
     * onRestoreInstanceState, and checked with isInitialized before the crop callback and
     * onSaveInstanceState read it.
     */
    private lateinit var mCropTempName: File //临时文件

    /**
     * True while etEditContent is shown instead of tvIntroductionContent; each tvEdit tap flips
     * it.
     */
    private var isEditing = false //是否正在编辑版块简介

    //版主招募相关
    private var moderatorUrl: String? = null

    override fun getClassName(): String = getString(R.string.section_information)

    override fun getLayoutId(): Int = R.layout.activity_section_information

    /**
     * Drives the header fade from the scroll offset relative to the header image height.
     */
    override fun onScrollChanged(scrollView: GradationScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        var scroll = abs(y)
        // Ratio is clamped to 1; for example, with a 600 px header image and y = 300, ratio is
        // 0.5, so alpha is 127, the title is half opaque and the icons are mid grey.
        var ratio = min(1f, scroll / (getBinding()?.ivColumnHeadBg?.height ?: 0).toFloat())
        var alpha = (255 * ratio).toInt()
        getBinding()?.tvSectionTitle?.alpha = ratio
        getBinding()?.clHead?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))

        // getGradientColor takes a 0 to 100 percentage, hence ratio times 100.
        getBinding()?.ivBlackBg?.setColorFilter(getGradientColor(ratio * 100))
        getBinding()?.ivChangeBg?.setColorFilter(getGradientColor(ratio * 100))
        // Dark status bar icons are used only once ratio passes 0.5 (strictly), when the header
        // background is mostly white.
        StatusBarUtils.setLightStatusBar(this, ratio > 0.5)
    }

    /**
     * The launcher is registered here because androidx requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    override fun initView() {
        // 初始化 ActivityResultLauncher
        cropImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && ::mCropTempName.isInitialized) {
                    //获取裁剪后的文件
                    viewModel.uploadBackground(mCropTempName.absolutePath)
                }
            }

        // The status bar is transparent (see setStatusColor), so the header is padded by its
        // height and grown to intToPx(48) plus it; a 72 px status bar and a 144 px intToPx(48)
        // give a 216 px header with 72 px top padding.
        getBinding()?.clHead?.let {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            it.setPadding(0, statusBarHeight, 0, 0)
            val layoutParams = it.layoutParams
            layoutParams.height = intToPx(48) + statusBarHeight
            it.layoutParams = layoutParams
        }


        // The title starts hidden, and onScrollChanged raises its alpha as the page scrolls.
        getBinding()?.tvSectionTitle?.alpha = 0f
        getBinding()?.netScrollView?.setScrollViewListener(this)

        moderatorAdapter.setOnItemClickListener(this)

        onClick()
        onLoadOnClick();
    }

    /**
     * Also re-run by the LoadSir retry callback; a missing extra becomes "0" and safeToInt falls
     * back to 0, then each of the three requests feeds one LiveData.
     */
    override fun loadData() {
        val plateId = intent.getStringExtra("sectionId") ?: "0"

        viewModel.plateId = plateId.safeToInt(0)
        viewModel.getPlateBaseInfo()
        viewModel.getModeratorList()
        viewModel.getCommunityModeratorRecruit()
    }

    private fun onClick() {
        getBinding()?.ivBlackBg?.setThrottledClickListener {
            finish()
        }
        //编辑版块简介
        getBinding()?.tvEdit?.setThrottledClickListener {
            // A second tap saves: empty text only shows a toast and leaves the editor open.
            if (isEditing) {
                val content = getBinding()?.etEditContent?.text.toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("版块简介不能为空~")
                    return@setThrottledClickListener
                }
                isEditing = false
                getBinding()?.tvEdit?.text = getString(R.string.edit)
                getBinding()?.tvIntroductionContent?.visibility = View.VISIBLE
                getBinding()?.etEditContent?.visibility = View.GONE

                // Only "content" is added to the common parameters; the edit box keeps its text
                // after hiding because the updateResult observer copies it into
                // tvIntroductionContent when the result's first value is true.
                val parameters: MutableMap<String, Any> =
                    PublicParamsUtils.buildParamsAny(this)
                parameters["content"] = content

                viewModel.updatePlate(parameters, true)
                // 更新后收起键盘
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(getBinding()?.etEditContent?.windowToken, 0)
            } else {
                // A first tap enters edit mode: copy the trimmed introduction into the editor, put
                // the cursor at the end, focus it and ask for the soft keyboard.
                isEditing = true
                getBinding()?.tvEdit?.text = getString(R.string.finish)
                getBinding()?.tvIntroductionContent?.visibility = View.GONE
                getBinding()?.etEditContent?.setText(getBinding()?.tvIntroductionContent?.text?.trim().toString())
                getBinding()?.etEditContent?.visibility = View.VISIBLE

                // 将光标移动到文本的末尾
                val length = getBinding()?.etEditContent?.text?.length ?: 0
                getBinding()?.etEditContent?.setSelection(length)

                getBinding()?.etEditContent?.requestFocus()
                // 获取输入法管理器
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 显示软键盘
                imm.showSoftInput(getBinding()?.etEditContent, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        getBinding()?.ivModeratorRecruitment?.setThrottledClickListener {
            //版主招募
            val bundle = Bundle()
            // Falls back to AppConstants.applyForUpUrl when the recruit config supplied no URL or
            // an empty one.
            bundle.putString("url", if (TextUtils.isEmpty(moderatorUrl)) AppConstants.applyForUpUrl else moderatorUrl)
            // The web page activity is started by its class name string, so that name must match
            // the registered activity.
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                this
            )
        }

        //点击修改背景
        getBinding()?.ivChangeBg?.setThrottledClickListener {
            // 检查权限并启动图片选择器
            StoragePermissionHelper
                .requestAllFilesAccess(this, object : AllFilesListener(this) {
                    // The picker uses the older startActivityForResult with cropRequestCode, so
                    // its result arrives in onActivityResult rather than through a launcher.
                    override fun onAllFilesAccessGranted() {
                        val intent = Intent(
                            this@SectionInformationActivity,
                            CustomPhotosActivity::class.java
                        )
                        ActivityCompat.startActivityForResult(
                            this@SectionInformationActivity,
                            intent,
                            cropRequestCode,
                            null
                        )
                    }
                })
        }
    }

    private fun onLoadOnClick() {
        // LoadSir wraps clContent; its reload callback shows the loading state and fetches
        // everything again.
        loadService = LoadSir.getDefault().register(getBinding()?.clContent) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        // Every emission clears the loading state; a null value leaves the views as they were.
        viewModel.sectionInfo.observe(this) {
            loadService?.showSuccess()
            if (it != null) {
                ImageLoader2.loadCircleImage(this, it.cover, getBinding()?.ivColumnHeadBg)
                ImageLoader2.loadImageRoundedWithRatio(
                    this,
                    it.icon,
                    getBinding()?.ivSectionIcon,
                    13f,
                    1f,
                    ContextCompat.getColor(this, R.color.color_FFFFFF)
                )
                getBinding()?.tvSectionName?.text = it.name
                getBinding()?.tvSectionTitle?.text = it.name
                getBinding()?.tvPostCount?.text = "帖子：${it.postCount}"
                getBinding()?.tvIntroductionContent?.text = it.content
                // The change-background and edit controls are visible only when identity equals
                // AppConstants.currentMode.
                if (it.identity == AppConstants.currentMode) {
                    //显示背景、编辑简介
                    getBinding()?.ivChangeBg?.visibility = View.VISIBLE
                    getBinding()?.tvEdit?.visibility = View.VISIBLE
                } else {
                    //隐藏背景、编辑简介
                    getBinding()?.ivChangeBg?.visibility = View.GONE
                    getBinding()?.tvEdit?.visibility = View.GONE
                }
                //统计分析
                Statistics.reportEvent(this, "版块浏览_" + it.name)
            }
        }
        // The layout manager and adapter are reassigned on every emission; null entries are
        // dropped, and a null or empty list hides the whole moderator block.
        viewModel.moderators.observe(this) {
            loadService?.showSuccess()
            if (!it.isNullOrEmpty()) {
                getBinding()?.rlModerator?.layoutManager = LinearLayoutManager(this)
                getBinding()?.rlModerator?.adapter = moderatorAdapter
                moderatorAdapter.setList(it.filterNotNull())

                getBinding()?.llModerator?.visibility = View.VISIBLE
            } else {
                getBinding()?.llModerator?.visibility = View.GONE
            }
        }
        //更新背景/简介
        viewModel.updateResult.observe(this) {
            // A Pair: first true means an introduction update, shown from the editor's text;
            // otherwise second is taken as the new background image URL and ignored when empty.
            if (it.first) {
                getBinding()?.tvIntroductionContent?.text = getBinding()?.etEditContent?.text?.toString()
            } else {
                if (!TextUtils.isEmpty(it.second)) {
                    ImageLoader2.loadCircleImage(this, it.second, getBinding()?.ivColumnHeadBg)
                }
            }
        }

        //版主招募配置信息
        viewModel.recruitConfig.observe(this) { config ->
            if (config == null) return@observe
            // The config is a JSON string parsed into a map; a parse failure leaves mConfig null,
            // which hides the banner.
            var mConfig: Map<String, Any>? = null
            try {
                val configType = object : TypeToken<Map<String, Any>>() {}.type
                mConfig = GsonUtils.gson.fromJson(config, configType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The banner shows only when moderator_switch is exactly the string "on"; its URL is
            // kept in moderatorUrl for the click handler.
            if (mConfig != null && mConfig.containsKey("moderator_switch") && "on" == mConfig["moderator_switch"]) {
                val imgUrl = mConfig["moderator_img_url"] as String?
                ImageLoader2.loadCircleImage(this, imgUrl, getBinding()?.ivModeratorRecruitment)
                moderatorUrl = mConfig["moderator_url"] as String?

                getBinding()?.ivModeratorRecruitment?.visibility = View.VISIBLE
            } else {
                getBinding()?.ivModeratorRecruitment?.visibility = View.GONE
            }
        }
    }

    /**
     * Linear blend from white to black, channel by channel; percent 50 gives fraction 0.5, so red
     * = 255 + 0.5 * (0 - 255) = 127.5, truncated to 127, giving 0xFF7F7F7F, with alpha staying 255
     * because both ends are opaque. Values outside 0 to 100 are clamped first.
     */
    private fun getGradientColor(percent: Float): Int {
        // 获取白色和黑色的起始值
        val whiteColor = 0xFFFFFFFF.toInt() // #FFFFFFFF（纯白色）
        val blackColor = 0xFF000000.toInt() // #FF000000（纯黑色）

        // 计算百分比
        val fraction = 0f.coerceAtLeast(100f.coerceAtMost(percent)) / 100f // 确保百分比在 0-100 范围内

        // 获取颜色的透明度、红色、绿色、蓝色的起始值和目标值
        val startAlpha = Color.alpha(whiteColor)
        val startRed = Color.red(whiteColor)
        val startGreen = Color.green(whiteColor)
        val startBlue = Color.blue(whiteColor)

        val endAlpha = Color.alpha(blackColor)
        val endRed = Color.red(blackColor)
        val endGreen = Color.green(blackColor)
        val endBlue = Color.blue(blackColor)

        // 根据百分比计算新颜色的透明度、红色、绿色、蓝色
        val alpha = startAlpha + fraction * (endAlpha - startAlpha)
        val red = startRed + fraction * (endRed - startRed)
        val green = startGreen + fraction * (endGreen - startGreen)
        val blue = startBlue + fraction * (endBlue - startBlue)

        // 返回混合后的颜色
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Grants read and write on uri to the first activity that can handle the intent, then pins the
     * intent to it by clearing the action and setting the component; with no match the intent
     * stays implicit.
     */
    private fun grantCropPermission(intent: Intent, uri: Uri) {
        // 授予读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // 查询可处理该 Intent 的 Activity，只对第一个授予权限并指定为目标
        val resolveInfos =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resolveInfos) {
            // 授予 URI 权限
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )

            // 隐式 Intent 指定目标
            intent.action = null
            intent.component =
                ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
            break
        }
    }

    /**
     * Builds a system crop request at a 5:3 aspect ratio, with output as wide as the screen and
     * intToPx(193) high, written to a file rather than returned as data.
     */
    private fun startCrop(imageUri: Uri) {
        // 1. 创建 CROP Intent（跳转到系统裁剪页面）
        val intent = Intent("com.android.camera.action.CROP").apply {
            // 关键：设置原图 URI + MIME 类型（这里处理的是图片，设为 image/*）
            setDataAndType(imageUri, "image/*")
            // 裁剪比例：5:3
            putExtra("crop", "true")
            putExtra("aspectX", 5)
            putExtra("aspectY", 3)
            // 是否适应比例缩放（如果原图比例和设置不同，自动适应而非拉伸）
            putExtra("scale", true)
            putExtra("scaleUpIfNeeded", true)
            putExtra("outputX", ScreenUtils.getScreenWidth(this@SectionInformationActivity))
            putExtra("outputY", intToPx(193))
            // 裁剪后不通过 data 返回，而是通过 URI 写入指定文件
            putExtra("return-data", false)
        }

        // Each crop gets a fresh timestamp-named file in the app's external DCIM directory,
        // replacing mCropTempName.
        val file = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val cropTempFileName = "${System.currentTimeMillis()}_crop_temp.png"
        mCropTempName = File(file, cropTempFileName)
        Log.e("getPath", mCropTempName.absolutePath)

        val cropTempUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ 必须用 FileProvider 生成 URI（authority 与 Manifest 中一致）
            FileProvider.getUriForFile(
                this, "${packageName}.FileProvider", mCropTempName
            )
        } else {
            // Android 7.0 以下可直接用 file:// URI（无需 FileProvider）
            Uri.fromFile(File(mCropTempName.absolutePath))
        }
        // The crop app writes into this URI, which this app owns, so permission is granted to the
        // resolved crop activity before launching.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropTempUri)
        grantCropPermission(intent, cropTempUri)

        // 3. 启动裁剪
        cropImageLauncher.launch(intent)
    }

    /**
     * Only an OK result for cropRequestCode carrying a Photo extra leads to cropping; anything
     * else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && requestCode == cropRequestCode) {
            val resultPhoto: Photo? = data?.getParcelableExtra(CustomPhotosActivity.RESULT_PHOTO)
            if (resultPhoto != null) {
                val uri = resultPhoto.uri
                startCrop(uri)
            }
        }
    }

    /**
     * Saves the crop target path so that, if the activity is recreated while the crop screen is
     * open, the launcher callback can still find the file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mCropTempName.isInitialized) {
            outState.putString("cropTempPath", mCropTempName.absolutePath)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the path saved in onSaveInstanceState, when one was saved.
        savedInstanceState.getString("cropTempPath")?.let { mCropTempName = File(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Explicitly releases the crop launcher registered in initView.
        cropImageLauncher.unregister()
    }

    /**
     * Opens the moderator's personal center; a null userId is passed on as the string "null" by
     * toString.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = moderatorAdapter.getItem(position)
        CommunityPersonalCenterActivity.startActivity(
            this,
            item.userInfoVo?.userId.toString()
        )
    }

    /**
     * Starts with a transparent status bar and light icons over the header image; onScrollChanged
     * switches to dark icons later.
     */
    override fun setStatusColor() {
        StatusBarUtils.setStatusBarColor(this, 0, 0)
        StatusBarUtils.setLightStatusBar(this, false)
    }

    companion object {
        /**
         * The "sectionId" key must match the one loadData reads.
         */
        fun startActivity(context: Context, sectionId: String) {
            Intent(context, SectionInformationActivity::class.java).apply {
                putExtra("sectionId", sectionId)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
