package com.torvenix.community.ui.activity

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.MmkvStore
import app.common.ToastUtils
import app.common2.GsonUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TreeMap
import permission.StoragePermissionHelper

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    companion object {

        /**
         * These companion values are shared by every instance of this screen.
         */
        var imgBaseUrl = ""

        var videoBaseUrl = ""

    }



    private var hasImages = false
    private var imageCount = 0
    private val viewModel : GameModuleViewModel by viewModels()
    private val postBean = SendPostBean()
    /**
     * TreeMaps keep their entries sorted by their Long keys, so the saved draft always lists them
     * in key order.
     */
    private val bottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private val postEvents: TreeMap<Long, SendBottomEvent> = TreeMap()

    private var postTitle = ""

    private var content = ""

    private var sendType = 1

    override fun onPause() {
        super.onPause()

        // pauseTimers() pauses the JavaScript timers of every WebView in the process, not just
        // this editor. resumeTimers() in onResume has to stay paired with it.
        val mWebView = binding?.richEditor
        mWebView?.onPause()
        mWebView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()

        val mWebView = binding?.richEditor
        mWebView?.onResume()
        mWebView?.resumeTimers()
    }

    /**
     * A mode of 1 saves the draft and then closes the screen. Any other mode keeps the screen
     * open, refreshes the title from the content and shows a toast.
     */
    private fun saveDraft(mode: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val title = binding?.inputEditText?.text?.toString() ?: ""
            postBean.title = title
            postBean.content = content
            postBean.postDatas = postEvents
            postBean.appDatas = bottomEvents
            postBean.imgDatas = imageBeans
            postBean.videoDatas = ossUploads
            // 草稿按发布类型和用户分别保存到 MMKV
            val draftJson = GsonUtils.toJsonWithNulls(postBean)
            // Types 2 and 3 each get their own draft slot. Every other type shares slot 0, so
            // saving under one of those types overwrites a draft saved under another. The key also
            // holds the user id, which keeps each user's drafts apart.
            if (sendType == 2 || sendType == 3) {
                MmkvStore.storage
                    ?.encode("sendpost${sendType}_${SystemUserCache.current()?.userId}", draftJson)
            } else {
                MmkvStore.storage
                    ?.encode("sendpost0_${SystemUserCache.current()?.userId}", draftJson)
            }
            if (mode == 1) {
                // finish() and the toast have to run on the main thread, so the calls switch back
                // from IO first.
                withContext(Dispatchers.Main) {
                    finish()
                }
            } else {
                setPostTitle(content)
                withContext(Dispatchers.Main) {
                    ToastUtils.show("草稿已保存")
                }
            }
        }
    }

    private val imageBeans: TreeMap<Long, CommunityOSSBean> = TreeMap()
    private val ossUploads: TreeMap<Long, CommunityOSSBean> = TreeMap()

    private var isUploading = false

    /**
     * 接受选择的图片或视频
     */
    private fun pickMedia(isVideo: Boolean) {
        StoragePermissionHelper.requestAllFilesAccess(
            this,
            PickMediaCallback(isVideo, this)
        ) { }
    }

    private fun submitPost() {
        // A sectionId of 0 means no section has been chosen. The section picker then shakes by 10
        // px either way for 1000 ms, with no post sent.
        if (postBean.sectionId == 0L) {
            ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u7248\u5757")
            val objectAnimator = ObjectAnimator.ofFloat(
                binding?.sectionChoice,
                "translationX", 0f, 10f, -10f, 10f, -10f, 0f
            )
            objectAnimator.duration = 1000
            objectAnimator.interpolator = LinearInterpolator()
            if (!objectAnimator.isRunning){
                objectAnimator.start()
            }
            return
        }
        // Content made only of whitespace counts as empty and blocks the post.
        if (TextUtils.isEmpty(content.trim().toString())) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u5185\u5bb9")
            return
        }
        // An image with videoId 0 can only be posted once it has an ossPath and uploadType 2. Any
        // other state stops the submit. uploadType 3 shows a different message than the states
        // that are still in progress.
        if (imageBeans.isNotEmpty()) {
            for (value in imageBeans.values) {
                if (value.videoId == 0 && (value.ossPath.isEmpty() || value.uploadType != 2)) {
                    if (value.uploadType == 3) {
                        ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u5220\u9664\u5931\u8d25\u7684\u56fe\u7247\u6216\u91cd\u65b0\u4e0a\u4f20\u8bd5\u8bd5")
                    } else {
                        ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u6682\u4e0d\u652f\u6301\u53d1\u5e03")
                    }
                    return
                }
            }
        }

        if (ossUploads.isNotEmpty()) {
            // A video only needs an ossPath to be posted. An empty path stops the submit, and
            // uploadType 3 chooses which message is shown.
            for (ossUploadBean in ossUploads.values) {
                if (ossUploadBean.ossPath.isEmpty()) {
                    if (ossUploadBean.uploadType == 3) {
                        ToastUtils.show("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u5220\u9664\u5931\u8d25\u7684\u89c6\u9891\u6216\u91cd\u65b0\u4e0a\u4f20\u8bd5\u8bd5")
                    } else {
                        ToastUtils.show("\u89c6\u9891\u4e0a\u4f20\u4e2d\uff0c\u6682\u4e0d\u652f\u6301\u53d1\u5e03")
                    }
                    return
                }
            }
        }
        // The progress dialog appears only after every local check has passed, so a rejected
        // submit never leaves it showing.
        showProgressDialog("\u4e0a\u4f20\u4e2d...")
        // 各个编辑器回调共用下面的结果和完成标记
        var imgLocalPathResult : String? = null
        var videoResult : String? = null
        var appResult : String? = null
        var resResult : String? = null
        var postResult : String? = null
        var contentResult : String? = null

        // Each of the six editor queries below replies through its own callback. Each callback
        // sets its flag and then checks the other five, so only the callback that finishes last
        // sees all six flags set. That callback alone passes every collected result on, which
        // means the handoff happens exactly once.
        var imageComplete = false
        var videoComplete = false
        var appComplete = false
        var resComplete = false
        var postComplete = false
        var contentComplete = false

        binding?.richEditor?.getImageArr {
            imgLocalPathResult = it
            imageComplete = true
            if (videoComplete&&appComplete&&resComplete&&postComplete&&contentComplete){
                onImageStringParsed(imgLocalPathResult,this,imageComplete
                    ,videoResult, appResult, resResult, postResult,
                    videoComplete, appComplete, resComplete, postComplete, contentComplete)
            }
        }
        binding?.richEditor?.getVidoArr {
            videoResult = it
            videoComplete = true
            if (imageComplete&&appComplete&&resComplete&&postComplete&&contentComplete){
                onVideoStringParsed(imgLocalPathResult,this,imageComplete
                    ,videoResult, appResult, resResult, postResult,
                    videoComplete, appComplete, resComplete, postComplete, contentComplete)
            }
        }
        binding?.richEditor?.getAppArr {
            appResult = it
            appComplete = true
            if (imageComplete&&videoComplete&&resComplete&&postComplete&&contentComplete){
                onAppStringParsed(imgLocalPathResult,videoResult,this,
                    imageComplete
                    ,appResult,
                    appComplete, resResult, postResult,
                     videoComplete,
                    resComplete, postComplete, contentComplete)
            }
        }
        binding?.richEditor?.getResArr {
            resResult = it
            resComplete = true
            if (imageComplete&&videoComplete&&appComplete&&postComplete&&contentComplete){
                onResStringParsed(imgLocalPathResult,videoResult, appResult,this,imageComplete
                    ,resResult,postResult,
                    videoComplete,
                    appComplete,resComplete, postComplete, contentComplete)
            }
        }
        binding?.richEditor?.getPostArr {
            postResult = it
            postComplete = true
            if (imageComplete&&videoComplete&&appComplete&&resComplete&&contentComplete){
                onPostStringParsed(imgLocalPathResult,videoResult, appResult, resResult,this,imageComplete, postResult,
                    videoComplete,appComplete,resComplete,postComplete,contentComplete)
            }
        }
        binding?.richEditor?.getContent {
            contentResult = it
            contentComplete = true
            if (imageComplete&&videoComplete&&appComplete&&resComplete&&postComplete){
                onContentDecoded(imgLocalPathResult,videoResult, appResult, resResult, postResult,
                    this,imageComplete,contentResult,
                        videoComplete,
                        appComplete,
                        resComplete,
                        postComplete,
                        contentComplete)
            }
        }
    }
}
