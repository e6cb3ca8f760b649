package com.torvenix.community.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.ui.fragment.PagerBottomPopupFragment
import com.torvenix.community.vm.SendPostVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.common.DelayedRunner
import app.dialog2.MessageDialog
import jp.wasabeef.richeditor.RichEditor
import app.callback.Resource
import app.share.UploadManager
import java.util.ArrayList
import java.util.TreeMap

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    companion object {
        const val POST_REPLY_INDEX = "post_reply_index"
        var savedTitle: String = ""
        var savedContent: String = ""
    }

    var sendType = 0
    var hasImages = false
    var imageCount = 0
    var videoCount = 0
    private var activityPickerOpened = false
    private var isUploading = false
    private var bottomBeanList2: MutableList<SendPostBottomBean>? = null
    var progress = 0f
    private var popupView: BasePopupView? = null
    private var deleteImageDialog: MessageDialog? = null
    private var deleteVideoDialog: MessageDialog? = null
    val viewModel: SendPostVM by viewModels()
    var draftMode = 0
    private var draftTitle = ""

    fun showPagerPopup(type: Int) {
        // Only one pager popup is kept open: any earlier one is dismissed and cleared before a new
        // one is built.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
        val builder: XPopup.Builder = XPopup.Builder(this)
        builder.popupInfo.L = true
        builder.popupInfo.q = false
        builder.popupInfo.o = false
        builder.popupInfo.A = false
        // Type 0 passes the view model, and type 1 passes the activity list for choosing an event.
        // Other types, 2 and 3 from the toolbars, get neither.
        val popupView2: BasePopupView = when (type) {
            0 -> {
                PagerBottomPopupFragment(this, type, viewModel)
            }
            1 -> {
                //点击选择活动
                PagerBottomPopupFragment(this, type, null, bottomBeanList)
            }
            else -> {
                PagerBottomPopupFragment(this, type)
            }
        }
        popupView2.popupInfo = builder.popupInfo
        popupView = popupView2.show()
        // When the popup closes, the caret goes back to the end of the editor and the view scrolls
        // there. The keyboard is shown again only while no upload is running.
        if (popupView is PagerBottomPopupFragment) {
            (popupView as PagerBottomPopupFragment?)?.setOnDismissCallback {
                binding?.richEditor?.moveToEnd()
                binding?.richEditor?.focusEditor()
                binding?.richEditor?.scrollWebViewToEnd()
                if (!isUploading) {
                    Resource.showKeyboard(binding?.richEditor)
                }
            }
        }
        Log.w("send_post", "xPopup:$popupView")
    }

    /**
     * These maps are keyed by the index the rich editor reports in its callbacks, and TreeMap
     * keeps those keys in order.
     */
    private val draftPosts: TreeMap<Long, SendPostBean> = TreeMap()

    val postBean = SendPostBean()
    private var bottomBeanList: ArrayList<SendPostBottomBean> = ArrayList()
    var content = ""
    private val bottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private val extraBottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    /**
     * Image beans are also looked up by a video's index, because a video's cover image is stored
     * here under the same key.
     */
    private val imageBeans: TreeMap<Long, CommunityOSSBean> = TreeMap()
    private val ossUploads: TreeMap<Long, CommunityOSSBean> = TreeMap()

    @SuppressLint("ClickableViewAccessibility")
    fun initListeners() {
        binding?.run {
            //返回
            includeCommunityTitle.titleBack.setThrottledClickListener { onBackPressed() }
            includeCommunityTitle.titlePublish.setThrottledClickListener { clearActivity() }
            keyboardShowLayout.postSendPostLayout.setThrottledClickListener { clearActivity() }
            keyboardHideLayout.publish.setThrottledClickListener { clearActivity() }
            includeCommunityTitle.titleDraftBox.setThrottledClickListener {
                launchCommunityActivity()
            }

            sectionChoice.setThrottledClickListener {
                // While uploading, the panel and keyboard are hidden before a popup or picker
                // opens. The other toolbar actions below follow the same rule.
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(0)
            }

            sectionLayout.setThrottledClickListener {
                // In draft mode 1 the section row does not respond. The section choice and arrow
                // still open the picker.
                if (draftMode != 1) {
                    if (isUploading) {
                        Resource.hidePanelAndKeyboard(panelRoot)
                    }
                    showPagerPopup(0)
                }
            }

            sectionArrow.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(0)
            }
            //点击选择活动
            postActivity.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(1)
            }
            postActivityClose.setThrottledClickListener {
                // Clearing the event resets the id to 0 and the name to empty, and restores the
                // default label.
                postBean.setPostActivityId(0L)
                postBean.setPostActivityName("")
                postActivity.text = "选择活动"
                postActivityClose.visibility = View.GONE
            }
            //点击添加标题
            postTitle.setThrottledClickListener {
                // Tapping the title hint swaps it for the title input field.
                activityPickerOpened = true
                postTitle.visibility = View.GONE
                inputPostTitle.visibility = View.VISIBLE
            }

            //键盘工具栏
            keyboardShowLayout.postPost.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(3)
            }
            keyboardShowLayout.postApp.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(2)
            }
            //点击添加图片
            keyboardShowLayout.postImg.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(false)
            }
            //添加视频
            keyboardShowLayout.postVideo.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(true)
            }
            keyboardShowLayout.postLinker.setThrottledClickListener {
                showInputPanel()
            }
            keyboardHideLayout.hidePostApp.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(3)
            }
            keyboardHideLayout.hidePostAppLayout.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(2)
            }
            keyboardHideLayout.hidePostImgLayout.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(false)
            }
            keyboardHideLayout.hidePostVideoLayout.setThrottledClickListener {
                if (isUploading) {
                    Resource.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(true)
            }
            keyboardHideLayout.postEmojiLayout.setThrottledClickListener {
                showInputPanel()
            }
            //富文本编辑框
            richEditor.setOnInitialLoadListener { isReady -> onEditorInitialLoad(isReady) }
            richEditor.setOnTextChangeListener { text -> onEditorTextChange(this@CommunitySendPostActivity, text) }
            richEditor.setOnDecorationChangeListener { text, types ->
                onEditorDecorationChange(text, types)
            }
            richEditor.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onEditorFocusChange(this@CommunitySendPostActivity, v, hasFocus)
            }
            richEditor.setOnTouchListener { v: View?, event: MotionEvent? ->
                onEditorTouch(this@CommunitySendPostActivity, v, event)
            }
            // View.setOnScrollChangeListener exists only from API 23 (M), so older devices get no
            // scroll callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                richEditor?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onEditorScrollChange(this@CommunitySendPostActivity, v, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            }
            ivTop.setOnClickListener { Resource.showKeyboard(richEditor) }
            richEditor.setJsClickChagesListener(object : RichEditor.JsClickChagesListener {
                // Deletion work is posted to the UI thread so the map changes and editor view
                // calls happen there, whatever thread the editor callback arrives on.
                override fun delete(type: Int, index: Long, isClick: Boolean) {
                    this@CommunitySendPostActivity.runOnUiThread( {
                        onDelete(type, isClick, this@CommunitySendPostActivity, index)
                    })
                }

                // Retry path for a failed item. The upload type is reset to 0 before the new
                // attempt, the editor shows its restart state on the UI thread, and the upload
                // itself starts one second later (1000 ms) through DelayedRunner.
                override fun restart(type: Int, index: Long) {
                    when (type) {
                        0 -> {
                            val bean: CommunityOSSBean? = imageBeans[index]
                            bean?.setUploadType(0)
                            if (bean != null) {
                                this@CommunitySendPostActivity.runOnUiThread {
                                    showImageRestart(this@CommunitySendPostActivity, index)
                                }
                                DelayedRunner.postDelayed({ startImageUpload(bean) }, 1000L)
                            }
                        }

                        1 -> {
                            val videoBean: CommunityOSSBean? = ossUploads[index]
                            videoBean?.setUploadType(0)
                            if (videoBean != null) {
                                this@CommunitySendPostActivity.runOnUiThread {
                                    showVideoRestart(this@CommunitySendPostActivity, index)
                                }
                                DelayedRunner.postDelayed({ startVideoUpload(videoBean) }, 1000L)
                            }
                            // A video keeps its cover image in imageBeans under the same index, so
                            // the cover upload is retried as well, but only when its upload type
                            // is 3.
                            val imgBean = imageBeans[index]
                            if (imgBean != null && imgBean.getUploadType() == 3) {
                                UploadManager.getInstance().retryImageUpload(imgBean)
                            }
                        }
                    }
                }

                // The type selects what the index refers to: 0 image, 1 video, 2 an entry in
                // extraBottomEvents, 3 and 4 entries in bottomEvents. With isClick set, an image
                // or video is opened instead of removed.
                private fun onDelete(type: Int, isClick: Boolean, c: CommunitySendPostActivity, i: Long) {
                    when (type) {
                        0 -> {
                            if (isClick) {
                                c.onImageClick(i)
                            } else {
                                // Removal cancels any running upload before the entry is dropped.
                                // An index with no bean skips the cancel, and the remove call then
                                // has no effect.
                                val ossBean = c.imageBeans[i]
                                if (ossBean != null) {
                                    UploadManager.getInstance().cancelImageUpload(ossBean)
                                }
                                c.imageBeans.remove(i)
                            }
                        }

                        1 -> {
                            if (isClick) {
                                c.onVideoClick(i)
                            } else {
                                // A video entry owns two beans under one index, the video in
                                // ossUploads and its cover in imageBeans, so both are cancelled
                                // and both are removed.
                                val videoBean = c.ossUploads[i]
                                val imgBean = c.imageBeans[i]
                                if (videoBean != null) {
                                    UploadManager.getInstance().cancelVideoUpload(videoBean)
                                }
                                if (imgBean != null) {
                                    UploadManager.getInstance()
                                        .cancelImageUpload(imgBean)
                                }
                                c.ossUploads.remove(i)
                                c.imageBeans.remove(i)
                            }
                        }
                        2 -> c.extraBottomEvents.remove(i)
                        3 -> c.bottomEvents.remove(i)
                        4 -> c.bottomEvents.remove(i)
                    }
                }

                private fun showImageRestart(c: CommunitySendPostActivity, i: Long) {
                    c.binding?.richEditor?.addImageRestart(i)
                }

                private fun startImageUpload(bean: CommunityOSSBean) {
                    UploadManager.getInstance().uploadImage(bean)
                }

                private fun showVideoRestart(c: CommunitySendPostActivity, i: Long) {
                    c.binding?.richEditor?.addVideoRestart(i)
                }

                private fun startVideoUpload(bean: CommunityOSSBean) {
                    UploadManager.getInstance().uploadVideo(bean)
                }
            })
        }
        // The keyboard listener is set up only after all view listeners are attached.
        initKeyboardListener()
    }

}
