/*
 * Shows the introduction tab for an uploaded resource: its features text, latest version record,
 * uploader and permission links, screenshots, and a short list of similar resources. lazyInit
 * reads the GameInfoEntity placed in the arguments by newInstance and passes it to the update
 * methods. It also asks the activity-scoped view model for similar resources, whose LiveData
 * observe() renders into the shared adapter. The download callbacks forward AppInfo changes to
 * that same adapter. appInfo, set in lazyInit, is read later by launchPicker, and currentState
 * records whether the features text is expanded.
 */
package com.torvenix.zalroren.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.bumptech.glide.Glide
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppPermissionsInformationActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppPrivacyAgreementActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.RecentUpdatesActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.ext.setLayoutManager
import com.torvenix.pellanix.basecommons.interfaces.IOperateResultListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.FragmentUpIntroductionBinding
import com.torvenix.zalroren.ui.MainPickerActivity
import com.torvenix.zalroren.ui.adapter.RecommendCommonAdapter
import com.torvenix.zalroren.viewModel.UpResourceDetailsVM
import app.common.MmkvStore
import app.common.TextLayoutUtil
import app.common.DimenUtils
import app.common.SharedPrefsHelper
import app.common.ImageLoader2
import app.common.ImageLoadCallback
import app.common.ActionTextBuilder
import app.timer.DensityUtils
import app.dialog2.ConfirmDialog
import app.dialog2.DialogFactory
import app.constants.AppConstants
import app.util3.TextFormatter
import app.util3.SystemUserCache
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.Serializable

class UpIntroductionFragment : BaseObserverLazyFragment<FragmentUpIntroductionBinding>() {

    /*展开状态*/
    private val STATE_EXPANDED: Int = 2
    /**
     * Starts equal to STATE_COLLAPSED and is flipped between the two state values by the
     * viewAllReminder click handler.
     */
    private var currentState = 1
    private val STATE_COLLAPSED = 1

    /**
     * Assigned in lazyInit; launchPicker reads it to build the edit payload, so it stays null
     * until lazyInit has run.
     */
    var appInfo: AppInfoEntity? = null
    var appId: String? = null

    //初始化布局
    override fun getLayoutId(): Int = R.layout.fragment_up_introduction

    /**
     * Created on first use and shared by the similar-resources list and the download callbacks, so
     * progress, delete and error events reach the same items that are shown.
     */
    val adapter: RecommendCommonAdapter by lazy {
        RecommendCommonAdapter()
    }

    /**
     * Casts the event object to AppInfo and lets the adapter refresh the matching item;
     * handleExcption does the same.
     */
    override fun handleAppDelete(obj: Any?) {
        adapter.notifyItemForInfo(obj as AppInfo?)
    }

    override fun handleExcption(obj: Any?) {
        adapter.notifyItemForInfo(obj as AppInfo?)
    }

    /**
     * The "gameInfo" argument must be present, because the cast to the non-null GameInfoEntity
     * type throws if getSerializable returns null.
     */
    override fun lazyInit() {
        arguments?.apply {
            val gameInfoEntity: GameInfoEntity = getSerializable("gameInfo") as GameInfoEntity
            appInfo = gameInfoEntity.appInfo
            //初始化介绍
            updateFeatures(gameInfoEntity.appInfo?.appDetail?.features)
            //初始化版本更新信息
            updateVersionInfo(gameInfoEntity.appInfo)
            //初始化开发者信息和权限
            updateDeveloperInfo(gameInfoEntity.appInfo)
            //初始化截屏
            updateScreenshots(gameInfoEntity.appInfo?.appScreenshots)

            // Applying toString to a nullable id yields the text "null" when the chain is null, so
            // appId is never null here.
            appId = gameInfoEntity.appInfo?.app?.id.toString()

            //请求同款资源
            viewModel.getSameApp(appId)
            // Runs after updateFeatures so that the features text is already set when its line
            // count is measured.
            updateDescriptionLayout()
        }
    }

    /**
     * Collapses the features text to AppConstants.fiveMode2 lines and shows "view all" only when
     * the text needs more lines at the available width.
     */
    private fun updateDescriptionLayout() {
        // 按屏幕宽度判断简介是否需要折叠
        val sizePx = getScreenWidth()
        baseBinding?.tvCharacteristic?.apply {
            ellipsizeContent(sizePx, baseBinding?.tvCharacteristic, baseBinding?.viewAllReminder, AppConstants.fiveMode2)
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so callbacks stop when the view is destroyed even if
     * the fragment lives on.
     */
    override fun observe() {
        /**
         * 同款资源数据
         */
        viewModel.appListLiveData.observe(viewLifecycleOwner, Observer { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty list hides both the section header and the list.
                baseBinding?.llSameResources?.visibility = View.GONE
                baseBinding?.recycleView?.visibility = View.GONE
            } else {
                baseBinding?.llSameResources?.visibility = View.VISIBLE
                baseBinding?.recycleView?.visibility = View.VISIBLE
                // The layout manager and adapter are reattached on every emission; the adapter
                // instance stays the same.
                baseBinding?.recycleView?.let {
                    it.setLayoutManager()
                    it.adapter = adapter
                }
                // Shows at most four items and reveals "see more" only when more exist; for
                // example, 7 items give 4 rows with the link visible, while exactly 4 items hide
                // it.
                baseBinding?.tvSeeMore?.visibility =
                    if (list.size > 4) View.VISIBLE else View.GONE
                adapter.setNewInstance(list.take(4).toMutableList())

                baseBinding?.tvSeeMore?.setThrottledClickListener {


                }
            }
        })


        /**
         * 转存云盘的响应参数
         */
        viewModel.webDeskSavedLiveData.observe(viewLifecycleOwner, Observer {
            // Reacts to any emission after a transfer to the cloud disk; the payload itself is
            // ignored and only a confirmation dialog is shown.
            context?.let { context ->
                DialogFactory.showConfirmDialog(
                    context,
                    getString(R.string.transfer_successful),
                    getString(R.string.introduction_transfer_storage),
                    getString(R.string.cancel),
                    getString(R.string.go_check_out),
                    object : ConfirmDialog.OnConfirmListener {
                        override fun onLeftButtonClick(v: View?) {}

                        override fun onRightButtonClick(v: View?) {
                            // The right button swaps WebDesktopFragment into R.id.framelayout of
                            // the hosting activity and adds it to the back stack so Back returns
                            // here. This needs the dialog context to be a FragmentActivity.
                            val frament = WebDesktopFragment.newInstance()
                            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                                .addToBackStack("WebDesktopFragment")
                                .replace(
                                    R.id.framelayout,
                                    frament,
                                    "WebDesktopFragment"
                                )
                                .commitAllowingStateLoss()
                        }
                    }
                ).show()
            }
        })

    }

    /**
     * Scoped to the activity, so this fragment shares the same UpResourceDetailsVM instance, and
     * its LiveData, with other fragments of that activity.
     */
    private val viewModel: UpResourceDetailsVM by activityViewModels()

    /**
     * Forwards download progress to the adapter and always reports 0.
     */
    override fun updateProgress(obj: Any?): Int {
        adapter.updateProgress(obj as AppInfo?)
        return 0
    }

    /**
     * 更新截屏信息
     */
    fun updateScreenshots(appScreenshots: List<AppScreenshotsEntity>?) {
        // When there are screenshots, the scroll container gets full width, wrapped height and a
        // 16dp top margin. The images themselves are added later, once the first screenshot has
        // loaded.
        if (!appScreenshots.isNullOrEmpty()) {
            context?.let { _ ->
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin =
                    resources.getDimensionPixelOffset(R.dimen.dp_16)
                baseBinding?.hsvScreenshot?.layoutParams = layoutParams
                // Orientation is judged from the first screenshot only, and the result is applied
                // to every thumbnail.
                checkScreenshotOrientation(appScreenshots, appScreenshots[0].url)
            }
        } else {
            // A null or empty list hides the whole screenshot strip.
            baseBinding?.hsvScreenshot?.visibility = View.GONE
        }
    }

    /**
     * 获取屏幕宽度减去两侧边距后的宽度
     */
    private fun getScreenWidth(): Int {
        // Subtracts 30dp of side margins from the display width; for example, if 30dp is 90px on a
        // 1080px screen, the result is 990px.
        activity?.let { activity ->
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels - DensityUtils.dpToPx(activity, 30f)
        }
        // Used only when the fragment is not attached to an activity.
        return 360
    }

    /**
     * 超过指定行数时省略文字并显示"查看全部"
     */
    private fun ellipsizeContent(width: Int, content: TextView?, mViewAll: TextView?, lines: Int) {
        // A text that fits in exactly `lines` lines is left unclamped, and the "view all" link is
        // hidden.
        if (content != null) {
            if (TextLayoutUtil.getClampedLineCount(content, width) <= lines) {
                mViewAll?.visibility = View.GONE
            } else {
                // Clamps with a trailing ellipsis; the viewAllReminder click handler later raises
                // maxLines to expand the text.
                content.ellipsize = TextUtils.TruncateAt.END
                content.maxLines = lines
                mViewAll?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 检查截屏图片的方向
     */
    private fun checkScreenshotOrientation(
        screenshots: List<AppScreenshotsEntity>,
        url: String?
    ) {
        val fragmentActivity = activity
        // With no activity or an empty first URL, nothing is loaded and no thumbnails are added,
        // even though the strip stays visible.
        if (fragmentActivity == null || TextUtils.isEmpty(url)) {
            return
        }
        Glide.with(fragmentActivity)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                // Only the bitmap's dimensions are used. A width greater than the height selects
                // landscape thumbnails, and a square image counts as portrait.
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (bitmap.width > bitmap.height) {
                        addScreenshotViews(screenshots, true)
                    } else {
                        addScreenshotViews(screenshots, false)
                    }
                }

                // Nothing is kept from the bitmap, so there is nothing to release when the load is
                // cleared.
                override fun onLoadCleared(drawable: Drawable?) {}

            })

    }

    /**
     * 动态添加图片资源
     */
    private fun addScreenshotViews(
        appScreenshots: List<AppScreenshotsEntity>,
        sign: Boolean
    ) {
        // Runs on Glide's callback, so the fragment may have been detached by now; the context
        // check skips the work in that case.
        context?.let { context ->
            val largeImgUrls: MutableList<String> = ArrayList()
            // largeImgUrls is built in the same loop as the views, so index i in the list matches
            // the tag of the i-th thumbnail.
            for (i in appScreenshots.indices) {
                // A null URL is stored as an empty string rather than skipped, which keeps the
                // list aligned with the view indices.
                largeImgUrls.add(appScreenshots[i].url ?: "")
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                if (appScreenshots[i].url != null) {
                    ImageLoader2.loadImageRounded(
                        activity,
                        appScreenshots[i].url,
                        imageView,
                        10
                    )
                } else {
                    // A screenshot without a URL shows a plain placeholder drawable instead of a
                    // loaded image.
                    imageView.setImageResource(R.drawable.icon_color_f4f4f4)
                }
                // Landscape thumbnails are 227x132dp and portrait ones are 132x227dp.
                if (sign) {
                    imageView.layoutParams = LinearLayoutCompat.LayoutParams(
                        DimenUtils.dpToPx(context, 227f),
                        DimenUtils.dpToPx(context, 132f)
                    )
                } else {
                    imageView.layoutParams = LinearLayoutCompat.LayoutParams(
                        DimenUtils.dpToPx(context, 132f),
                        DimenUtils.dpToPx(context, 227f)
                    )
                }

                //点击截图时按下标打开大图预览
                baseBinding?.llScreenshot?.addView(imageView)
                // getChildAt(i) is the view just added only while llScreenshot holds no other
                // children before this loop starts.
                baseBinding?.llScreenshot?.getChildAt(i)?.tag = i
                baseBinding?.llScreenshot?.getChildAt(i)
                    ?.setOnClickListener { v ->
                        val tag = v.tag as Int
                        // The dialog receives the whole URL list and the tapped index, so the
                        // preview opens on that screenshot. Both result callbacks are empty.
                        DialogFactory.showScreenshotDialog(context, imageView, tag, largeImgUrls, object : IOperateResultListener<String> {
                            override fun onSuccess(data: String) {}

                            override fun onFailure(code: Int, msg: String) {}
                        }, ImageLoadCallback()).show()
                    }
            }
        }
    }


    /**
     * Only a non-null empty string counts as empty here. Null features take the else branch and
     * render an empty string.
     */
    fun updateFeatures(features: String?) {
        if (features?.isEmpty() == true) {
            // With no features, the title becomes the warm-prompt text and the description is
            // hidden, leaving only the reminder.
            baseBinding?.tvUpTitle?.text = getString(R.string.warm_prompt)
            baseBinding?.tvCharacteristic?.visibility = View.GONE
            // The "game_remind" preference overrides the built-in reminder; an empty value falls
            // back to the string resource.
            if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("game_remind"))) {
                baseBinding?.tvReminder?.text =
                    getString(R.string.game_details_upload_contact)
            } else {
                baseBinding?.tvReminder?.text =
                    SharedPrefsHelper.getStringOrEmpty("game_remind")
            }

        } else {
            context?.let {
                // Newlines are turned into <br/> tags before the text goes to setClickableContent,
                // which writes it into tvCharacteristic.
                ActionTextBuilder.setClickableContent(
                    it,
                    features?.replace("\n", "<br/>") ?: "",
                    baseBinding?.tvCharacteristic
                )
            }
            baseBinding?.tvCharacteristic?.visibility = View.VISIBLE

            if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("game_remind"))) {
                baseBinding?.tvReminder?.text =
                    getString(R.string.game_details_upload_tips)
            } else {
                // In this branch the stored reminder gets a fixed prefix, unlike the
                // empty-features branch, which shows it bare.
                baseBinding?.tvReminder?.text = "温馨提示：" + SharedPrefsHelper.getStringOrEmpty("game_remind")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateVersionInfo(b: AppInfoEntity?) {
        // The history block is hidden when the record list is null or empty, or when its size
        // equals AppConstants.currentMode. Otherwise the first record is treated as the latest.
        if (b?.appVersionRecords.isNullOrEmpty() || b?.appVersionRecords?.size == AppConstants.currentMode) {
            baseBinding?.llUpdateHistory?.visibility = View.GONE
        } else {
            baseBinding?.llUpdateHistory?.visibility = View.VISIBLE
            baseBinding?.tvGameVersion?.apply {
                text = "版本" + b?.appVersionRecords?.get(0)?.version
            }

            if (b?.appVersionRecords?.get(0)?.publishTime?.isNotEmpty() == true) {
                baseBinding?.tvGameTime?.apply {
                    // Keeps only the text before the first space of the publish time, dropping
                    // anything after it.
                    text = b?.appVersionRecords?.get(0)?.publishTime?.split(" ")?.get(0)
                }

                baseBinding?.tvGameTime?.visibility = View.VISIBLE
            } else {
                baseBinding?.tvGameTime?.visibility = View.GONE
            }

            if (TextUtils.isEmpty(
                    b?.appVersionRecords?.get(
                        0
                    )?.content
                )
            ) {
                baseBinding?.tvUpdateIntroduction?.visibility = View.GONE
            } else {
                // setContent is called on tvUpdateIntroduction directly, so that view's own type
                // decides how the content is shown.
                baseBinding?.tvUpdateIntroduction?.setContent(
                    b?.appVersionRecords?.get(
                        0
                    )?.content
                )
                baseBinding?.tvUpdateIntroduction?.visibility = View.VISIBLE
            }
        }


        //查看更多版本记录
        baseBinding?.tvSeeMoreHistoryVersion?.setThrottledClickListener {
            val intent = Intent(context, RecentUpdatesActivity::class.java)
            // The cast needs appVersionRecords to be Serializable. The "see more history" listener
            // is set even when the history block is hidden.
            intent.putExtra("versionRecords", b?.appVersionRecords as Serializable)
            intent.putExtra("startMode", b?.app?.startMode)
                .putExtra("jumpUrl", b?.jumpUrl).let {
                    startActivity(it)
                }
        }
    }


    /**
     * 基本信息更新
     */
    fun updateDeveloperInfo(b: AppInfoEntity?) {
        // The uploader line appears only when userDetail exists. The update button further
        // requires the logged-in user's id to match the uploader's.
        val user = b?.userDetail
        if (user != null) {
            baseBinding?.tvSource?.text = TextFormatter.stringUtils.format(
                getString(R.string.up_source, user.nickname)
            )
            baseBinding?.tvSource?.visibility = View.VISIBLE
            val systemUser = SystemUserCache.getCurrentInstance()
            //上传者管理自己的资源
            if (systemUser != null && user.userId == systemUser.userId) {
                baseBinding?.btnUpdate?.visibility = View.VISIBLE
            } else {
                baseBinding?.btnUpdate?.visibility = View.GONE
            }
        } else {
            baseBinding?.tvSource?.visibility = View.GONE
        }
        // The privacy link is hidden only for a non-null empty URL; a null URL leaves it visible.
        if (b?.appDetail?.privacyPolicyUrl?.isEmpty() == true) {
            baseBinding?.tvPrivacyPolicy?.visibility = View.GONE
        } else {
            baseBinding?.tvPrivacyPolicy?.visibility = View.VISIBLE
        }
        // The permission link is shown only when the package lists at least one permission.
        if (!b?.androidPackagePermissions.isNullOrEmpty()) {
            baseBinding?.tvPermissionDescription?.visibility = View.VISIBLE
        } else {
            baseBinding?.tvPermissionDescription?.visibility = View.GONE
        }

        //发起文件修改
        baseBinding?.btnUpdate?.setThrottledClickListener {
            context?.let { context ->
                if (MmkvStore.getBoolean("check_pending_review")) {
                    DialogFactory.showConfirmDialog(context,
                        "温馨提醒", "该资源在待审核中，重新编辑将会取消审核.",
                        "取消", "确定", object : ConfirmDialog.OnConfirmListener {

                            override fun onLeftButtonClick(v: View?) {}

                            override fun onRightButtonClick(v: View?) {
                                launchPicker()
                            }
                        }).show()
                } else {
                    launchPicker()
                }
            }
        }

        /**
         * 举报
         */
        baseBinding?.llReport?.setThrottledClickListener {
            //举报
            context?.let { _ ->
                val app = b?.app
                val androidPackage: AppPackageEntity? = b?.androidPackage
                // A report needs both the app and its Android package; if either is missing, the
                // tap does nothing.
                if (app != null && androidPackage != null) {

                    val intent = Intent(
                        activity,
                        AppReportActivity::class.java
                    )
                    intent.putExtra("gameIcon", app.icon)
                    intent.putExtra("gameName", app.name)
                    val appCount = b?.appCount
                    intent.putExtra("gameDownloads", appCount?.downloadNum)
                    intent.putExtra("gameSize", androidPackage.sizeStr)
                    // The report target is the app id converted to Long, while targetUserId is
                    // taken from AppConstants.minVersion.
                    intent.putExtra("targetId", app.id.toLong())
                    intent.putExtra(
                        "userId",
                        SystemUserCache.getCurrentInstance()?.userId
                    )
                    intent.putExtra("targetUserId", AppConstants.minVersion.toLong())
                    startActivity(intent)
                }
            }
        }

        /**
         * 隐私协议
         */
        baseBinding?.tvPrivacyPolicy?.setThrottledClickListener {
            context?.let { context ->
                val intent = Intent(
                    context,
                    AppPrivacyAgreementActivity::class.java
                )
                // Passes the privacy URL as read from appDetail, which may be null when the link
                // was left visible.
                intent.putExtra("title", "隐私协议")
                intent.putExtra(
                    "privateUrl",
                    b?.appDetail?.privacyPolicyUrl
                )
                startActivity(intent)
            }
        }


        //查看权限信息
        baseBinding?.tvPermissionDescription?.setThrottledClickListener {
            val thisObj = Intent(context, AppPermissionsInformationActivity::class.java)
            thisObj.putParcelableArrayListExtra(
                "permissions",
                b?.androidPackagePermissions as java.util.ArrayList<out Parcelable?>?
            )
            startActivity(thisObj)
        }


        /**
         * 查看更多
         */
        baseBinding?.viewAllReminder?.setThrottledClickListener {
            // Toggles the features text. Collapsing restores the fiveMode2 line limit, and
            // expanding removes it with Int.MAX_VALUE. Each change is followed by a relayout and a
            // label swap.
            if (currentState == STATE_EXPANDED) {
                // 收起应用信息
                baseBinding?.tvCharacteristic?.apply {
                    maxLines = AppConstants.fiveMode2
                    requestLayout()
                }
                currentState = STATE_COLLAPSED
                baseBinding?.viewAllReminder?.text =
                    getString(com.torvenix.pellanix.appcenter.R.string.view_all)
            } else {
                // 展开应用信息
                baseBinding?.tvCharacteristic?.apply {
                    maxLines = Int.MAX_VALUE
                    requestLayout()
                }
                currentState = STATE_EXPANDED
                baseBinding?.viewAllReminder?.text =
                    getString(com.torvenix.pellanix.appcenter.R.string.put_it_away)
            }
        }
    }

    /**
     *  启动编辑界面
     */
    private fun launchPicker() {
        // Opens the picker in update mode with an AppWebDiskInfo prefilled from appInfo, so the
        // uploader edits the existing resource.
        val thisObj = Intent(context, MainPickerActivity::class.java)
        thisObj.putExtra(
            "extraUpdate",
            AppConstants.minVersion
        )
        // Screenshot URLs are copied in order, with null URLs stored as empty strings, and passed
        // as localImgPaths.
        val largeImgUrls: MutableList<String> = ArrayList()
        appInfo?.appScreenshots?.forEach { entity ->
            largeImgUrls.add(entity.url ?: "")
        }

        val appWebDiskInfo = AppWebDiskInfo()
        // A missing app id becomes 0 and a missing package size becomes 0, so the numeric fields
        // are always set.
        appWebDiskInfo.appId = (appInfo?.app?.id)?.toLong() ?: 0
        appWebDiskInfo.uploadImgIcon = appInfo?.app?.icon
        appWebDiskInfo.name = appInfo?.app?.name
        // name and etName both receive the app name.
        appWebDiskInfo.etName = appInfo?.app?.name
        appWebDiskInfo.version = appInfo?.androidPackage?.version
        appWebDiskInfo.versionCode = appInfo?.androidPackage?.versionCode
        appWebDiskInfo.features = appInfo?.appDetail?.features
        appWebDiskInfo.packageName = appInfo?.androidPackage?.packageName
        appWebDiskInfo.size = (appInfo?.androidPackage?.size ?: 0).toLong()
        appWebDiskInfo.localImgPaths = largeImgUrls
        thisObj.putExtra("extraObject", appWebDiskInfo)
        thisObj.putExtra("sizeStr", appInfo?.androidPackage?.sizeStr)
        startActivity(thisObj)
    }

    companion object {
        /**
         * Stores the entity under "gameInfo", the key lazyInit reads. A null entity is accepted
         * here but makes lazyInit throw.
         */
        fun newInstance(entity: GameInfoEntity?): UpIntroductionFragment {

            return UpIntroductionFragment().withArgs {
                putSerializable("gameInfo", entity)
            }
        }
    }
}
