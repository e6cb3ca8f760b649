package com.torvenix.community.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.ToastUtils
import app.community.jsbridge.CommunityOssUploader
import app.dialog2.MessageDialog
import app.keyboard.PanelKeyboardUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.dialog.PostBottomExitDialog
import com.torvenix.community.vm.SendPostVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus
import text.util.HtmlUtils

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    companion object {
        /**
         * 版块图标的 key
         */
        const val EXTRA_SECTION_ICON = "post_section_icon"

        /**
         * 回复帖子索引
         */
        const val EXTRA_REPLY_INDEX = "post_reply_index"

        /**
         * 已上传图片的基础URL
         */
        var imgBaseUrl: String = ""

        /**
         * 已上传视频的基础URL
         */
        var videoBaseUrl: String = ""
    }

    /**
     * 发送方式相关变量
     *
     * 2、发布回帖
     * 3、楼中楼回复
     * 4、修改帖子
     * 其他、发布帖子
     */
    private var sendType: Int = 0

    private val viewModel: SendPostVM by viewModels()


    /**
     * 是否需要存储草稿箱
     */
    private var draftMode: Int = 0

    private var draftTitle: String = ""

    private val postBean = SendPostBean()

    private var content: String = ""

    /**
     * 底部数据容器，用来恢复 Html 格式数据
     */
    private val bottomEvents = TreeMap<Long, SendBottomEvent>()

    /**
     * 底部数据容器，用来恢复 Html 格式数据
     */
    val postEvents = TreeMap<Long, SendBottomEvent>()


    /**
     * 图片数据容器，用来恢复 Html 格式数据
     */
    private val imageBeans = TreeMap<Long, CommunityOSSBean>()

    /**
     * 视频数据容器，用来恢复 Html 格式数据
     */
    val ossUploads = TreeMap<Long, CommunityOSSBean>()

    /**
     * 草稿箱数据容器，用来恢复 Html 格式数据
     */
    private val draftPosts = TreeMap<Long, SendPostBean>()

    /**
     * 是否包含图片，用作发送时的条件处理
     */
    private var hasImages = false

    /**
     * 图片数量
     */
    private var imageCount = 0

    /**
     * 是否上传中，是否允许退出布局
     */
    var isUploading = false

    /**
     * 内容由草稿恢复时为 true，发送成功后清除对应草稿
     */
    var hasVideo = false

    /**
     * 避免重复弹窗
     */
    private var deleteImageDialog: MessageDialog? = null
    private var deleteVideoDialog: MessageDialog? = null

    /**
     * 保存底部活动数据
     */
    private var bottomBeanList = ArrayList<SendPostBottomBean>()

    /**
     * OSS 上传图片或视频的结果回调
     */
    fun initUploadListener() {
        CommunityOssUploader.instance.setUploadListener { bean ->
            runOnUiThread {

                if (bean.isVideo) {

                    when (bean.uploadType) {
                        1 -> {
                            getBinding()?.richEditor?.addVideoProgress(bean.id, bean.progress)
                        }
                        2 -> {

                            // A videoId of 0 means the upload is the video file itself. Only then
                            // is the editor told the video finished, using the same id as key and
                            // as display id.
                            if (bean.videoId == 0) {
                                getBinding()?.richEditor?.addVideoSuccess(
                                    bean.id,
                                    "成功",
                                    bean.id,
                                    videoBaseUrl + bean.ossPath
                                )
                            } else {

                                // A non-zero videoId marks this upload as the thumbnail of that
                                // video, so the result is stored on the video's entry rather than
                                // shown as a new video in the editor.
                                ossUploads[bean.videoId.toLong()]?.thumbnail =
                                    imgBaseUrl + bean.ossPath

                                // 视频缩略图上传完成后，更新对应视频的缩略图地址
                                viewModel.scanImage(
                                    imgBaseUrl,
                                    bean,
                                    ScanVideoCallback(this@CommunitySendPostActivity)
                                )
                            }
                        }
                        3 -> {

                            // A failed thumbnail upload (videoId other than 0) leaves the editor
                            // untouched. Only a failed video file is marked as failed.
                            if (bean.videoId == 0) {
                                getBinding()?.richEditor?.addVideoFailre(bean.id)
                            }
                        }
                    }
                } else {
                    when (bean.uploadType) {
                        2 -> {

                            // The upload type is set back to 1 before the scan callback runs, so
                            // the image is treated as in progress until the scan result arrives.
                            bean.uploadType = 1

                            viewModel.scanImage(
                                imgBaseUrl,
                                bean,
                                ScanImageCallback(this@CommunitySendPostActivity)
                            )
                        }
                        3 -> {
                            getBinding()?.richEditor?.addImageFail(bean.id)
                        }
                    }
                }

            }
        }
    }

    fun String.stripQuotes(): String {
        // This strips only a matching pair of surrounding double quotes. A lone quote character,
        // or an empty string, is returned unchanged.
        if (length >= 2 && first() == '"' && last() == '"') {
            return substring(1, length - 1)
        }
        return this
    }

    override fun loadData() {

        // The bottom activity list is loaded only for new posts and edits. Replies (2) and floor
        // replies (3) never show it.
        if (sendType != 3 && sendType != 2) {

            viewModel.bottomListLiveData.observe(this){

                if (it.isNullOrEmpty()) {
                    getBinding()?.postActivityLayout?.visibility = View.GONE
                } else {
                    setBottomBeans(it)

                    // When a section was already restored from a draft, the list is filtered
                    // through onPlateSelected instead of being shown in full.
                    if (postBean.sectionId != 0L) {
                        onPlateSelected(postBean.sectionId)
                    } else {
                        bottomBeanList.clear()
                        bottomBeanList.addAll(it)

                        getBinding()?.postActivityLayout?.visibility = View.VISIBLE
                    }
                }
            }

            viewModel.postActivity()

        }


        viewModel.messageLiveData.observe(this) { succ ->

            dismissProgressDialog()

            // The literal "s" means success. Any other value is shown to the user as the error
            // text.
            if ("s" == succ) {

                if (sendType == 2) {

                    if (hasVideo)
                        // The draft key is "sendpost" + sendType + "_" + userId. Writing an empty
                        // string clears the draft only when the content came from one. Example: a
                        // reply by user 42 clears "sendpost2_42".
                        MmkvStore.storage?.encode("sendpost$sendType" + "_" + SystemUserCache.getCurrentInstance()?.userId, "")

                    ToastUtils.show("回帖成功")

                    EventBus.getDefault().post(PostDetailsEvent(0))

                } else if (sendType == 3) {

                    if (hasVideo)
                        MmkvStore.storage?.encode("sendpost$sendType" + "_" + SystemUserCache.getCurrentInstance()?.userId, "")

                    EventBus.getDefault().post(PostDetailsEvent(1))
                    ToastUtils.show("回复成功")

                } else if (sendType == 4) {

                    EventBus.getDefault().post(PostDetailsEvent(2))
                    ToastUtils.show("帖子修改成功")

                } else {

                    if (hasVideo)
                        // New posts always use slot 0, so an edit (type 4) never clears a draft.
                        MmkvStore.storage?.encode("sendpost0_" + SystemUserCache.getCurrentInstance()?.userId, "")

                    EventBus.getDefault().post(PostDetailsEvent(3))
                    ToastUtils.show("发布成功")

                }
                // finish runs only after a success branch, so a failed send keeps the editor open
                // with its content.
                finish()
            } else {
                ToastUtils.show(succ)
            }
        }

        /**
         * 获取配置信息
         */
        viewModel.getCommonSingleConfig()

        viewModel.cdnDomainsLiveData.observe(this, EventObserver())

    }


    /**
     * 根据 ossKey 去移除图片
     */
    fun removeImage(ossKey: Long) {

        // An upload that is still running is cancelled first, so a late callback cannot refer to
        // an image that has been removed.
        imageBeans[ossKey]?.let {
            CommunityOssUploader.instance.cancelImageUpload(it)
        }

        getBinding()?.richEditor?.deleteVideoOrImg(ossKey)

        imageBeans.remove(ossKey)
    }

    /**
     * 根据 ossKey 去移除视频
     */
    fun removeVideo(ossKey: Long) {

        // A video can have its thumbnail stored under the same key in imageBeans. Both uploads are
        // cancelled and both entries removed.
        ossUploads[ossKey]?.let {
            CommunityOssUploader.instance.cancelVideoUpload(it)
        }

        imageBeans[ossKey]?.let {
            CommunityOssUploader.instance.cancelImageUpload(it)
        }

        getBinding()?.richEditor?.deleteVideoOrImg(ossKey)

        ossUploads.remove(ossKey)

        imageBeans.remove(ossKey)

    }


    fun fillPost(bean: SendPostBean) {

        // hasVideo here marks content restored from a draft, so a successful send clears that
        // draft.
        hasVideo = true

        getBinding()?.richEditor?.setTextHtml(bean.content)

        // The restored section replaces the current one only when both id and name are present.
        if (bean.sectionId != 0L && !TextUtils.isEmpty(bean.sectionName)) {
            postBean.sectionId = bean.sectionId
            postBean.sectionName = bean.sectionName
            postBean.sectionIcon = bean.sectionIcon
        }
        if (!postBean.sectionName.isNullOrEmpty()) {
            getBinding()?.sectionChoice?.visibility = View.GONE
            getBinding()?.sectionLayout?.visibility = View.VISIBLE
            getBinding()?.sectionName?.text = postBean.sectionName
            ImageLoader2.loadImage(this, postBean.sectionIcon, getBinding()?.sectionIcon)
        }

        if (!bean.title.isNullOrEmpty()) {
            getBinding()?.inputPostTitle?.visibility = View.VISIBLE
            getBinding()?.postTitle?.visibility = View.GONE
            getBinding()?.inputEditText?.text = bean.title

            postBean.title = bean.title
        }

        if (!bean.imgDatas.isNullOrEmpty()) {
            // Each restored map replaces the current one only when it is non-empty. An empty or
            // null map keeps what is already there.
            imageBeans.clear()
            imageBeans.putAll(bean.imgDatas!!)
        }
        if (!bean.videoDatas.isNullOrEmpty()) {
            ossUploads.clear()
            ossUploads.putAll(bean.videoDatas!!)
        }
        if (!bean.appDatas.isNullOrEmpty()) {
            bottomEvents.clear()
            bottomEvents.putAll(bean.appDatas!!)
        }
        if (!bean.postDatas.isNullOrEmpty()) {
            postEvents.clear()
            postEvents.putAll(bean.postDatas!!)
        }
        if (bean.postActivityId != 0L) {
            getBinding()?.postActivityLayout?.visibility = View.VISIBLE
            getBinding()?.postActivityClose?.visibility = View.VISIBLE
            getBinding()?.postActivity?.text = bean.postActivityName
            postBean.postActivityId = bean.postActivityId
            postBean.postActivityName = bean.postActivityName
        }

        // Entries not at uploadType 2 (finished) are queued again, so uploads interrupted before
        // the draft was saved resume.
        for (item in imageBeans.values) {
            if (item.uploadType != 2) {
                CommunityOssUploader.instance.uploadImage(item)
            }
        }
        for (item in ossUploads.values) {
            if (item.uploadType != 2) {
                CommunityOssUploader.instance.uploadVideo(item)
            }
        }


        // initJs runs last, after the HTML and the maps are set, so the editor scripts see the
        // restored state.
        getBinding()?.richEditor?.initJs()
    }


    override fun onBackPressed() {

        PanelKeyboardUtils.hidePanelAndKeyboard(getBinding()?.panelRoot)

        // The exit dialog appears only for real content that differs from the draft title and is
        // not blank HTML. Otherwise the screen closes at once.
        if (!TextUtils.isEmpty(content) && content != draftTitle && !HtmlUtils.isBlankText(content)) {
            val bottomPopup =
                XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .isViewMode(true)
                    .borderRadius(XPopupUtils.dp2px(this, 16f).toFloat())
                    .asCustom(PostBottomExitDialog(this) {
                        when (it) {
                            // Choice 0 saves through handleExit(1). Choice 1 leaves without
                            // saving. Any other value only dismisses the dialog.
                            0 -> {

                                handleExit(1)
                            }
                            1 -> {

                                super.onBackPressed()
                            }
                            else -> {

                            }
                        }
                    })
            bottomPopup.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering here assumes registration happened earlier in the lifecycle.
        EventBus.getDefault().unregister(this)

        // The rich editor is cleared and destroyed explicitly so it does not outlive the activity.
        getBinding()?.richEditor?.apply {
            removeAllViews()
            clearFormData()
            clearSslPreferences()
            destroy()
        }

        if (deleteVideoDialog != null) {
            deleteVideoDialog = null
        }
        if (deleteImageDialog != null) {
            deleteImageDialog = null
        }

    }

}
