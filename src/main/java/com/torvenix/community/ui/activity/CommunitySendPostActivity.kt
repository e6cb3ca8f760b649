/*
 * Runs the screen for writing a new post, replying to a post, replying inside a reply thread, or
 * editing an existing post; the post_form extra picks the mode and is kept in sendType. initView
 * sets up the page for that mode and may offer to restore a draft saved in MMKV under a key built
 * from the mode and the user id. Picked images and videos go into the rich editor as placeholder
 * nodes and are uploaded to OSS. The upload listener and the image check callbacks then turn those
 * nodes into finished or failed media. The maps imageBeans, ossUploads, bottomEvents and
 * postEvents are keyed by those node ids and hold the state that drafts, deletes and sending all
 * share. To send, the editor is asked six separate questions; the callback that answers last fills
 * postBean and calls the view model method that fits sendType, and messageLiveData reports the
 * outcome.
 */
package com.torvenix.community.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.DelayedRunner
import app.common.DimenUtils
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.ToastUtils
import app.common2.GsonUtils
import app.community.jsbridge.CommunityOssUploader
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.keyboard.PanelKeyboardUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.callback.Resource
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.CustomPhotosActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.PostActivityBean
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.PostImagesEntity
import com.torvenix.community.bean.PostSendAppBean
import com.torvenix.community.bean.PostVideosEntity
import com.torvenix.community.bean.ReplyIntentBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.dialog.CustomEditTextLinkBottomPopup
import com.torvenix.community.dialog.PostBottomExitDialog
import com.torvenix.community.ui.fragment.PagerBottomPopupFragment
import com.torvenix.community.vm.SendPostVM
import jp.wasabeef.richeditor.RichEditor
import jp.wasabeef.richeditor.Utils
import keyboard.KeyboardUtils
import keyboard.PanelSwitchHelper
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import permission.StoragePermissionHelper
import text.util.HtmlUtils
import java.util.TreeMap
import java.util.concurrent.Executors
import zp.KeyboardHelper

/**
 * 发帖页：发布帖子、回帖（post_form 2）、楼中楼回复（3）与修改帖子（4），正文在富文本编辑器里编辑，
 * 图片与视频先上传到 OSS，再随帖子提交；未发出的内容可存为草稿。
 */
class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    /**
     * Intent extra keys, picker request codes, and values shared across every instance of the
     * screen. TYPE_FORM_B to TYPE_FORM_E hold 1 to 4, the same numbers initView switches sendType
     * on.
     */
    companion object {
        /**
         * initView reads this extra into sendType. When it is absent the default 0 applies, which
         * takes the new-post branch.
         */
        const val EXTRA_FORM_B = "post_form"
        const val EXTRA_SECTION_ID = "post_section_id"
        const val EXTRA_SECTION_NAME = "post_section_name"
        const val EXTRA_SECTION_ICON = "post_section_icon"
        const val EXTRA_POST_CONTENT = "post_post_content"

        /**
         * 回复帖子索引
         */
        const val EXTRA_REPLY_INDEX = "post_reply_index"
        /**
         * Holds the same string as EXTRA_REPLY_INDEX, so either name reads and writes the same
         * extra.
         */
        const val POST_REPLY_INDEX = "post_reply_index"

        const val TYPE_FORM_B = 1

        const val TYPE_FORM_C = 2

        const val TYPE_FORM_D = 3

        const val TYPE_FORM_E = 4
        /**
         * Passed as showComment, it makes showSaveDraftDialog use the save_draft_content message.
         */
        const val DEFAULT_INDEX = 0

        /** 选择图片、视频的请求码 */
        const val REQUEST_PICK_IMAGE = 1101
        /**
         * onActivityResult tells picker results apart by these codes. An image result arrives as a
         * Photo extra from CustomPhotosActivity, and a video result as the content URI in
         * data.data.
         */
        const val REQUEST_PICK_VIDEO = 1102

        /**
         * 已上传图片的基础URL，由 cdn_domain 配置给出。These companion values are shared by every
         * instance of this screen.
         */
        var imgBaseUrl: String = ""

        /**
         * 已上传视频的基础URL
         */
        var videoBaseUrl: String = ""

        var savedTitle: String = ""
        var savedContent: String = ""
        var postTitleKey: String = ""
        var postContentKey: String = ""
    }

    /**
     * 编辑器高度（dp），在 onWebViewLayout 里取得
     */
    private var draftMode: Int = 0

    /**
     * 发送方式相关变量
     *
     * 2、发布回帖
     * 3、楼中楼回复
     * 4、修改帖子
     * 其他、发布帖子
     */
    private var sendType: Int = 0

    /**
     * 是否包含内容，用作发送时的条件处理
     */
    private var hasImages: Boolean = false

    /**
     * 字数（含图片、卡片）
     */
    private var imageCount: Int = 0

    /**
     * 纯文字字数
     */
    private var videoCount: Int = 0

    /** 点过「添加标题」，标题输入框随面板显示与收起 */
    private var activityPickerOpened = false

    /**
     * 软键盘是否弹出：弹出时为 true
     */
    private var isUploading = false

    /**
     * The one request object built up over the screen's life. The section comes from the intent,
     * the section popup, the share config, a draft or the edit details; the activity choice is
     * added, and at send time the media lists, quotes, title and content. saveDraft also
     * serialises it.
     */
    private val postBean: SendPostBean = SendPostBean()

    //文本
    private var content: String = ""

    /** 草稿保存时的正文，退出时与之比较判断是否有改动 */
    private var draftTitle: String = ""

    /** 全部可选活动 */
    private var bottomBeanList2: List<SendPostBottomBean>? = null

    /** 当前版块下可选的活动 */
    private var bottomBeanList: ArrayList<SendPostBottomBean> = ArrayList()

    private var originContent: String = ""

    /** 编辑器里按下的 y，用来判断滑动距离 */
    private var progress: Float = 0f

    /** 滑到顶部时已重新显示过底部布局 */
    private var hasVideo: Boolean = false

    /**
     * 内容由草稿恢复时为 true，发送成功后清除对应草稿
     */
    private var fromDraft = false

    /**
     * 底部数据容器（游戏、资源），用来恢复 Html 格式数据
     */
    private val bottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()

    /**
     * 底部数据容器（帖子），用来恢复 Html 格式数据
     */
    private val postEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private val extraBottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private var isBottomShowing: Boolean = false

    /**
     * The single open pager popup. showPagerPopup dismisses any earlier one before it shows a new
     * one, and bottomEvent dismisses it once a selection arrives.
     */
    private var popupView: BasePopupView? = null

    /**
     * 图片及视频封面。Image beans are also looked up by a video's index, because a video's cover
     * image is stored here under the same key.
     */
    private val imageBeans: TreeMap<Long, CommunityOSSBean> = TreeMap()

    /**
     * 视频文件
     */
    private val ossUploads: TreeMap<Long, CommunityOSSBean> = TreeMap()

    /**
     * 草稿箱数据容器
     */
    private val draftPosts: TreeMap<Long, SendPostBean> = TreeMap()
    /**
     * Gives the list of activities, the CDN config, post details, the image check, and the four
     * send calls. Its results come back through the LiveData objects observed in loadData, or
     * through callbacks.
     */
    private val viewModel: SendPostVM by viewModels()

    /**
     * Passed into the link popup and overwritten by that popup's isSelectEffect result, then
     * handed on to insertLink. The last choice made therefore becomes the starting state of the
     * next link popup.
     */
    private var isKeyboardShown = false

    /**
     * 避免重复弹窗
     */
    private var deleteImageDialog: MessageDialog? = null
    /**
     * Kept so that confirmDeleteVideo can return early while a dialog is already on screen.
     * onDestroy clears it.
     */
    private var deleteVideoDialog: MessageDialog? = null

    // 是否需要读取草稿
    private var firstLoad: Boolean = true

    /**
     * Read from the binding on each access. Once the binding is null every call made through it
     * with ?. simply does nothing.
     */
    private val richEditor: RichEditor? get() = binding?.RichEditor

    override fun getClassName(): String = getString(R.string.send_post)

    override fun getLayoutId() = R.layout.activity_community_send_post

    /**
     * Mode branches that put content into the editor, or that load it from elsewhere, set
     * firstLoad to false. The draft check at the end then runs only for plain new posts,
     * fixed-section posts, and replies opened with index 5.
     */
    override fun initView() {
        // Registered first so that bottomEvent can receive SendBottomEvent selections from the
        // pager popups. onDestroy unregisters it.
        EventBus.getDefault().register(this)
        sendType = intent.getIntExtra(EXTRA_FORM_B, 0)
        initListeners()
        initUploadListener()
        // Posted to the editor's queue so it runs after layout. onWebViewLayout then reads the
        // measured editor height into draftMode and sets up the OSS client.
        richEditor?.post { this@CommunitySendPostActivity.onWebViewLayout() }
        setEditorPlaceholder()
        initKeyboardPanel()
        // hasImages starts false, so this first call disables and lightens all three publish
        // buttons until the editor reports a non-zero count.
        updateSendButtons()
        // Input starts disabled; the editor enables it when it gains focus.
        setInputEnabled(false)
        // 0 is a new post that may carry game extras, 1 has a fixed section, 2 is a reply to a
        // post, 3 is a reply to a comment, and 4 edits a post. Any other value leaves the page as
        // laid out.
        when (sendType) {
            0 -> {
                binding?.sectionChoice?.visibility = View.VISIBLE
                // With authStatus 2 a resource word card made from the game extras goes in after
                // 1000 ms. The gameUp extra becomes the card's content text.
                if (intent.getIntExtra("authStatus", 0) == 2) {
                    firstLoad = false
                    val gameSize = intent.getStringExtra("gameSize")
                    val gameWordCommand = intent.getStringExtra("gameWordCommand")
                    val gameVersion = intent.getStringExtra("gameVersion")
                    val gameName = intent.getStringExtra("gameName")
                    val gameUrl = intent.getStringExtra("gameUp")
                    // DelayedRunner runs this 1000 ms later. insertResourceWord also applies the
                    // saved share config, which can preselect a section.
                    DelayedRunner.postDelayed({
                        this@CommunitySendPostActivity.insertResourceWord(gameUrl, gameName, gameVersion, gameSize, gameWordCommand)
                    }, 1000)
                } else {
                    val gameIcon = intent.getStringExtra("gameIcon")
                    // A game icon in the extras adds a resource card. The bean is stored in
                    // bottomEvents under the same key the editor node gets, so a later delete
                    // callback of type 3 or 4 can drop it by that key.
                    if (!gameIcon.isNullOrEmpty()) {
                        firstLoad = false
                        val bean = SendBottomEvent()
                        val gameId = intent.getLongExtra("gameId", 0L)
                        Log.w("SendPost", "gameId = $gameId")
                        bean.id = gameId
                        bean.icon = gameIcon
                        bean.name = intent.getStringExtra("gameName") ?: ""
                        bean.sizeStr = intent.getStringExtra("gameSize") ?: ""
                        bean.version = intent.getStringExtra("gameVersion") ?: ""
                        // generateViewId returns an id that is unique within the process. It is
                        // used both as the map key and as the editor node id.
                        val key = View.generateViewId().toLong()
                        bottomEvents[key] = bean
                        richEditor?.post { this@CommunitySendPostActivity.insertResource(key, bean) }
                        loadPlateShareConfig()
                    }
                }
            }

            // The section comes from the opening page. The arrow is hidden and the sectionLayout
            // click is ignored while sendType is 1. firstLoad stays true, so a new-post draft with
            // the same section still gets the restore prompt.
            1 -> {//版块信息
                val sectionId = intent.getLongExtra(EXTRA_SECTION_ID, 0L)
                val sectionName = intent.getStringExtra(EXTRA_SECTION_NAME) ?: ""
                val sectionIcon = intent.getStringExtra(EXTRA_SECTION_ICON) ?: ""
                binding?.sectionChoice?.visibility = View.GONE
                binding?.sectionLayout?.visibility = View.VISIBLE
                binding?.arrowRight?.visibility = View.GONE
                postBean.sectionId = sectionId
                postBean.sectionIcon = sectionIcon
                postBean.sectionName = sectionName
                binding?.sectionName?.text = sectionName
                ImageLoader2.loadCircleImage(this@CommunitySendPostActivity, sectionIcon, binding?.sectionIcon)
            }

            2 -> {//回帖
                firstLoad = false
                // The caller must put a ReplyIntentBean under EXTRA_POST_CONTENT, because the cast
                // has no fallback.
                val bean = intent.getSerializableExtra(EXTRA_POST_CONTENT) as ReplyIntentBean
                val index = intent.getIntExtra(EXTRA_REPLY_INDEX, 0)
                // Text the caller already had is loaded as HTML, the caret goes to its end, and
                // the editor takes focus.
                if (!TextUtils.isEmpty(bean.content)) {
                    richEditor?.setTextHtml(bean.content)
                    richEditor?.moveToEnd()
                    richEditor?.focusEditor()
                }
                postBean.sectionId = bean.sectionId
                postBean.postId = bean.postId
                // A reply has no title, section, activity, video button or draft box. It only
                // sends from the keyboard bar's send button or the other publish buttons, and a
                // close icon replaces the back icon.
                binding?.titleLayout?.titleBack?.setImageResource(R.drawable.close_real_name_dialog)
                binding?.titleLayout?.titleName?.text = "回帖"
                binding?.titleLayout?.titleDraftBox?.visibility = View.GONE
                binding?.sectionChoice?.visibility = View.GONE
                binding?.sectionLayoutParent?.visibility = View.GONE
                binding?.postTitle?.visibility = View.GONE
                binding?.postActivityLayout?.visibility = View.GONE
                binding?.keyboardShowLayout?.postVideo?.visibility = View.GONE
                binding?.keyboardHideLayout?.hidePostVideoLayout?.visibility = View.GONE
                binding?.keyboardShowLayout?.postSendPostLayout?.visibility = View.VISIBLE
                // The index chooses what opens right away: 2 opens the app and resource popup, 3
                // opens the post quote popup, 4 opens the image picker, and 5 turns firstLoad back
                // on so the reply draft check runs. Other values do nothing.
                when (index) {
                    2 -> this@CommunitySendPostActivity.showPagerPopup(index)
                    3 -> this@CommunitySendPostActivity.showPagerPopup(index)
                    4 -> pickMedia(false)
                    5 -> firstLoad = true
                    else -> {}
                }
            }

            3 -> {//回复
                firstLoad = false
                val bean = intent.getSerializableExtra(EXTRA_POST_CONTENT) as ReplyIntentBean
                val index = intent.getIntExtra(EXTRA_REPLY_INDEX, 0)
                if (!TextUtils.isEmpty(bean.content)) {
                    richEditor?.setTextHtml(bean.content)
                    richEditor?.moveToEnd()
                    richEditor?.focusEditor()
                }
                postBean.sectionId = bean.sectionId
                postBean.postId = bean.postId
                // A comment reply also carries the comment id and the replied user's id. A header
                // above the editor shows the replied name and content.
                postBean.postCommentId = bean.postCommentId
                postBean.repliedUserId = bean.repliedUserId
                binding?.replyLayout?.visibility = View.VISIBLE
                binding?.name?.text = bean.repliedName
                binding?.content?.text = bean.replinedContent
                binding?.sectionLayoutParent?.visibility = View.GONE
                binding?.titleLayout?.titleBack?.setImageResource(R.drawable.close_real_name_dialog)
                binding?.titleLayout?.titleName?.text = "回复"
                binding?.titleLayout?.titleDraftBox?.visibility = View.GONE
                binding?.sectionChoice?.visibility = View.GONE
                binding?.postTitle?.visibility = View.GONE
                binding?.postActivityLayout?.visibility = View.GONE
                binding?.keyboardShowLayout?.postVideo?.visibility = View.GONE
                binding?.keyboardHideLayout?.hidePostVideoLayout?.visibility = View.GONE
                binding?.keyboardShowLayout?.postSendPostLayout?.visibility = View.VISIBLE
                when (index) {
                    2 -> this@CommunitySendPostActivity.showPagerPopup(index)
                    3 -> this@CommunitySendPostActivity.showPagerPopup(index)
                    4 -> pickMedia(false)
                    5 -> firstLoad = true
                    else -> {}
                }
            }

            // The post id comes from the id extra. Details load in the background, and if there
            // are no details or no post the screen falls back to new-post mode with the section
            // picker visible; otherwise fillFromDetails fills the page.
            4 -> {//编辑帖子
                val postId = intent.getLongExtra("id", 0L)
                if (postId != 0L) {
                    binding?.titleLayout?.titleDraftBox?.visibility = View.GONE
                    firstLoad = false
                    // The callback arrives later, so sendType can change to 0 after initView has
                    // returned. That change decides both which view model call submitPost makes
                    // and which success branch runs.
                    viewModel.postDetails(postId) { bean: PostDetailsBean? ->
                        if (bean == null) {
                            sendType = 0
                            binding?.sectionChoice?.visibility = View.VISIBLE
                        } else if (bean.post == null) {
                            sendType = 0
                            binding?.sectionChoice?.visibility = View.VISIBLE
                            ToastUtils.showToast("编辑数据回填失败，请重新发一个新帖")
                            sendType = 0
                            binding?.sectionChoice?.visibility = View.VISIBLE
                        } else {
                            this@CommunitySendPostActivity.fillFromDetails(bean)
                        }
                    }
                } else {
                    // With no id the screen becomes a plain new post. firstLoad stays true, so the
                    // draft check below uses the shared key for mode 0.
                    sendType = 0
                }
            }

            else -> {}
        }

        // Drafts are stored one per user: replies under the key for their own mode, and every
        // other mode under the key for mode 0.
        if (firstLoad) {
            when (sendType) {
                2, 3 -> {
                    //回复的草稿按类型区分
                    val beanStr = MmkvStore.storage?.decodeString("sendpost${sendType}_${SystemUserCache.getCurrentInstance()?.userId}")
                    try {
                        if (beanStr.isNullOrEmpty()) {
                            // This return leaves initView, but nothing follows the draft block, so
                            // only the prompt is skipped.
                            return
                        }
                        // Unreadable JSON gives null, and then no prompt appears. A prompt needs a
                        // draft whose content is not empty.
                        val bean = GsonUtils.fromJsonOrNull(beanStr, SendPostBean::class.java)
                        if (bean != null && bean.content.isNotEmpty() && bean.content.isNotEmpty()) {
                            this@CommunitySendPostActivity.showSaveDraftDialog(1, bean)
                        }
                    } catch (ignored: Exception) {
                    }
                }

                else -> {
                    //草稿箱默认使用 草稿0
                    val jsonStr = MmkvStore.storage?.decodeString("sendpost0_${SystemUserCache.getCurrentInstance()?.userId}")
                    try {
                        if (jsonStr.isNullOrEmpty()) {
                            return
                        }
                        val bean = GsonUtils.fromJsonOrNull(jsonStr, SendPostBean::class.java)
                        // The prompt appears when the fixed section matches the draft's section,
                        // or when the draft has content. If the parsed bean is null the !! throws,
                        // and the catch below only logs it.
                        if (postBean.sectionId != 0L && postBean.sectionId == bean!!.sectionId) {
                            this@CommunitySendPostActivity.showSaveDraftDialog(1, bean)
                        } else if (bean!!.content.isNotEmpty()) {
                            this@CommunitySendPostActivity.showSaveDraftDialog(1, bean)
                        }
                    } catch (e: Exception) {
                        Log.w("SendPost", "草稿箱获取bean失败：" + e)
                    }
                }
            }
        }
    }

    /**
     * Replies have no activity row, so only the other modes load the activity list. Every mode
     * observes the send result and the CDN domains, and getCommonSingleConfig is what produces
     * those domains.
     */
    override fun loadData() {

        if (sendType != 3 && sendType != 2) {

            // An empty list hides the activity row. Otherwise the full list is kept, and it is
            // filtered through onPlateSelected when a section is known or shown whole when none
            // is.
            viewModel.bottomListLiveData.observe(this) {

                if (it.isNullOrEmpty()) {
                    binding?.postActivityLayout?.visibility = View.GONE
                } else {
                    bottomBeanList2 = it

                    if (postBean.sectionId != 0L) {
                        // If a previously chosen activity exists and this section offers
                        // activities, onPlateSelected clears that choice.
                        onPlateSelected(postBean.sectionId)
                    } else {
                        bottomBeanList.clear()
                        bottomBeanList.addAll(it)

                        binding?.postActivityLayout?.visibility = View.VISIBLE
                    }
                }
            }

            viewModel.postActivity()

        }


        // The literal s means success. Any other string is shown as the error toast, and the
        // screen stays open.
        viewModel.messageLiveData.observe(this) { succ ->

            dismissProgressDialog()

            // On success the PostDetailsEvent code tells listeners what happened: 0 a post reply,
            // 1 a comment reply, 2 an edit, 3 a new post. The screen then finishes.
            if ("s" == succ) {

                if (sendType == 2) {

                    if (fromDraft)
                        // A draft is cleared only when this content was restored from it. The
                        // empty string written here is what initView treats as no draft.
                        MmkvStore.storage?.encode("sendpost$sendType" + "_" + SystemUserCache.getCurrentInstance()?.userId, "")

                    ToastUtils.show("回帖成功")

                    EventBus.getDefault().post(PostDetailsEvent(0))

                } else if (sendType == 3) {

                    if (fromDraft)
                        MmkvStore.storage?.encode("sendpost$sendType" + "_" + SystemUserCache.getCurrentInstance()?.userId, "")

                    EventBus.getDefault().post(PostDetailsEvent(1))
                    ToastUtils.show("回复成功")

                } else if (sendType == 4) {

                    // Editing never reads or writes drafts, so nothing is cleared here.
                    EventBus.getDefault().post(PostDetailsEvent(2))
                    ToastUtils.show("帖子修改成功")

                } else {

                    if (fromDraft)
                        MmkvStore.storage?.encode("sendpost0_" + SystemUserCache.getCurrentInstance()?.userId, "")

                    EventBus.getDefault().post(PostDetailsEvent(3))
                    ToastUtils.show("发布成功")

                }
                finish()
            } else {
                ToastUtils.show(succ)
            }
        }

        /**
         * 获取配置信息
         */
        viewModel.getCommonSingleConfig()

        // EventObserver copies the configured domains into the companion base URLs.
        viewModel.cdnDomainsLiveData.observe(this, EventObserver())

    }

    /**
     * cdn_domain 配置给出的图片、视频域名
     */
    private inner class EventObserver : Observer<Pair<String?, String?>?> {
        /**
         * Each non-null half of the pair replaces its URL; a null pair, or a null half, keeps the
         * earlier value. These bases prefix ossPath both when the editor is told a URL and when
         * submitPost matches the editor's URLs, so both places must see the same base.
         */
        override fun onChanged(value: Pair<String?, String?>?) {
            value ?: return
            value.first?.let { imgBaseUrl = it }
            value.second?.let { videoBaseUrl = it }
        }
    }

    /**
     * The three publish buttons switch together, so the title button's state stands for all of
     * them. When content exists and that button is already enabled, the method returns and the
     * drawables are not rebuilt on each text change.
     */
    private fun updateSendButtons() {
        if (!hasImages) {
            binding?.titleLayout?.titlePublish?.isEnabled = false
            binding?.keyboardHideLayout?.publish?.isEnabled = false
            binding?.keyboardShowLayout?.postSendPost?.isEnabled = false

            binding?.titleLayout?.titlePublish?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.color_80C4FF)
                )
            )
            binding?.keyboardShowLayout?.postSendPost?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.color_80C4FF)
                )
            )
            binding?.keyboardHideLayout?.publish?.background =
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.color_80C4FF)
                )
        } else {
            // This early return means the enabled drawables are created only on the change from
            // disabled to enabled.
            if (binding?.titleLayout?.titlePublish?.isEnabled == true) {
                return
            }
            binding?.titleLayout?.titlePublish?.isEnabled = true
            binding?.keyboardShowLayout?.postSendPost?.isEnabled = true
            binding?.keyboardHideLayout?.publish?.isEnabled = true

            binding?.titleLayout?.titlePublish?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.main_color)
                )
            )
            binding?.keyboardShowLayout?.postSendPost?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.main_color)
                )
            )
            binding?.keyboardHideLayout?.publish?.background =
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.main_color)
                )

        }
    }

    /**
     * Every publish button goes to submitPost. isUploading is true while the soft keyboard is up,
     * so the tool buttons first hide the keyboard and panel before they open a popup or a picker.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initListeners() {
        binding?.run {
            //返回
            titleLayout.titleBack.setThrottledClickListener { onBackPressed() }
            // The throttled listeners limit rapid repeat taps. submitPost also refuses to send
            // while uploads are pending.
            titleLayout.titlePublish.setThrottledClickListener { submitPost() }
            keyboardShowLayout.postSendPostLayout.setThrottledClickListener { submitPost() }
            keyboardHideLayout.publish.setThrottledClickListener { submitPost() }
            // Mode 0 keeps the user on the page and shows a saved toast; the back-press dialog
            // uses mode 1, which finishes.
            titleLayout.titleDraftBox.setThrottledClickListener {
                saveDraft(0)
            }

            sectionChoice.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(0)
            }

            sectionLayout.setThrottledClickListener {
                // With the section fixed by the page that opened this one (post_form 1) the
                // section row does not respond.
                if (sendType != 1) {
                    if (isUploading) {
                        PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                    }
                    showPagerPopup(0)
                }
            }

            arrowRight.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(0)
            }
            //点击选择活动
            postActivity.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(1)
            }
            // Clearing sets the id to 0 and the name to empty, so the next send carries no
            // activity.
            postActivityClose.setThrottledClickListener {
                postBean.postActivityId = 0L
                postBean.postActivityName = ""
                postActivity.text = "选择活动"
                postActivityClose.visibility = View.GONE
            }
            //点击添加标题
            postTitle.setThrottledClickListener {
                // From now on setPanelVisible shows and hides the title input as the keyboard and
                // editor focus change.
                activityPickerOpened = true
                postTitle.visibility = View.GONE
                inputPostTitle.visibility = View.VISIBLE
            }

            //键盘工具栏
            keyboardShowLayout.postPost.setThrottledClickListener {
                // Type 3 is the post quote popup, and type 2 below is the app and resource popup.
                // The hidden-keyboard toolbar uses the same types.
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(3)
            }
            keyboardShowLayout.postApp.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(2)
            }
            //点击添加图片
            keyboardShowLayout.postImg.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(false)
            }
            //添加视频
            keyboardShowLayout.postVideo.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(true)
            }
            // The link popup opens without hiding the keyboard, because it moves up with it.
            keyboardShowLayout.postLinker.setThrottledClickListener {
                showLinkDialog()
            }
            keyboardHideLayout.hidePostPostLayout.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(3)
            }
            keyboardHideLayout.hidePostAppLayout.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                showPagerPopup(2)
            }
            keyboardHideLayout.hidePostImgLayout.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(false)
            }
            keyboardHideLayout.hidePostVideoLayout.setThrottledClickListener {
                if (isUploading) {
                    PanelKeyboardUtils.hidePanelAndKeyboard(panelRoot)
                }
                pickMedia(true)
            }
            keyboardHideLayout.hidePostLinkerLayout.setThrottledClickListener {
                showLinkDialog()
            }
            //富文本编辑框
            richEditor?.setOnInitialLoadListener { isReady -> Log.w("dev", "editor ready = $isReady") }
            // Each change refreshes the counts, the publish buttons and the counter label.
            richEditor?.setOnTextChangeListener { text -> onEditorTextChange(text) }
            richEditor?.setOnDecorationChangeListener { text, types -> Log.w("dev", "decoration: $text $types") }
            richEditor?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                onEditorFocusChange(v, hasFocus)
            }
            // onEditorTouch returns false, so the editor still handles every touch; the listener
            // only watches for a long vertical drag.
            richEditor?.setOnTouchListener { v: View, event: MotionEvent ->
                onEditorTouch(v, event)
            }
            // Scroll change listeners on views need API 23, so on older devices the back-to-top
            // button and the title's return on scroll never happen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                richEditor?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onEditorScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            }
            ivTop.setOnClickListener { onBackTopClick(it) }
            // The editor reports node deletions and retry taps through this listener. Deletion
            // moves to the UI thread before it touches the maps or opens dialogs.
            richEditor?.setJsClickChagesListener(object : RichEditor.JsClickChagesListener {
                override fun delete(type: Int, index: Long, isClick: Boolean) {
                    this@CommunitySendPostActivity.runOnUiThread {
                        onDelete(type, isClick, this@CommunitySendPostActivity, index)
                    }
                }

                // Retrying sets the bean back to state 0, shows the editor's retry state, and
                // starts the upload again 1000 ms later.
                override fun restart(type: Int, index: Long) {
                    when (type) {
                        0 -> {
                            val bean: CommunityOSSBean? = imageBeans[index]
                            bean?.uploadType = 0
                            if (bean != null) {
                                this@CommunitySendPostActivity.runOnUiThread {
                                    showImageRestart(this@CommunitySendPostActivity, index)
                                }
                                DelayedRunner.postDelayed({ startImageUpload(bean) }, 1000L)
                            }
                        }

                        // For a video the file upload is retried. Its cover, stored in imageBeans
                        // under the same key, is sent again at once, but only if that cover's
                        // state is 3.
                        1 -> {
                            val videoBean: CommunityOSSBean? = ossUploads[index]
                            videoBean?.uploadType = 0
                            if (videoBean != null) {
                                this@CommunitySendPostActivity.runOnUiThread {
                                    showVideoRestart(this@CommunitySendPostActivity, index)
                                }
                                DelayedRunner.postDelayed({ startVideoUpload(videoBean) }, 1000L)
                            }
                            val imgBean = imageBeans[index]
                            // State 3 is the failure state set by the image check and the upload
                            // listener, so a cover that is still uploading or already done is left
                            // alone.
                            if (imgBean != null && imgBean.uploadType == 3) {
                                CommunityOssUploader.instance.uploadByteArray(imgBean)
                            }
                        }
                    }
                }

                // The type selects what the index refers to: 0 image, 1 video, 2 an entry in
                // postEvents, 3 and 4 entries in bottomEvents. With isClick set, an image or
                // video asks before it is removed.
                private fun onDelete(type: Int, isClick: Boolean, c: CommunitySendPostActivity, i: Long) {
                    // When not a click, the node is already being removed. The upload is cancelled
                    // and the map entry dropped, so submitPost stops waiting for it.
                    when (type) {
                        0 -> {
                            if (isClick) {
                                c.confirmDeleteImage(i)
                            } else {
                                val ossBean = c.imageBeans[i]
                                if (ossBean != null) {
                                    CommunityOssUploader.instance.cancelImageUpload(ossBean)
                                }
                                c.imageBeans.remove(i)
                            }
                        }

                        // A video takes two entries with one key: the file in ossUploads and its
                        // cover in imageBeans. Both are cancelled and removed.
                        1 -> {
                            if (isClick) {
                                c.confirmDeleteVideo(i)
                            } else {
                                val videoBean = c.ossUploads[i]
                                val imgBean = c.imageBeans[i]
                                if (videoBean != null) {
                                    CommunityOssUploader.instance.cancelVideoUpload(videoBean)
                                }
                                if (imgBean != null) {
                                    CommunityOssUploader.instance.cancelImageUpload(imgBean)
                                }
                                c.ossUploads.remove(i)
                                c.imageBeans.remove(i)
                            }
                        }
                        // Removing the post entry means submitPost no longer finds this id when it
                        // matches quoted posts.
                        2 -> c.postEvents.remove(i)
                        3 -> c.bottomEvents.remove(i)
                        4 -> c.bottomEvents.remove(i)
                    }
                }

                private fun showImageRestart(c: CommunitySendPostActivity, i: Long) {
                    c.richEditor?.addImageRestart(i)
                }

                private fun startImageUpload(bean: CommunityOSSBean) {
                    CommunityOssUploader.instance.uploadImage(bean)
                }

                private fun showVideoRestart(c: CommunitySendPostActivity, i: Long) {
                    c.richEditor?.addVideoRestart(i)
                }

                private fun startVideoUpload(bean: CommunityOSSBean) {
                    CommunityOssUploader.instance.uploadVideo(bean)
                }
            })
        }
        initKeyboardListener()
    }

    /**
     * Gaining focus resets hasVideo so a later scroll to the top can show the title again, hides
     * the title input, and enables the toolbar. Losing focus disables the toolbar.
     */
    private fun onEditorFocusChange(view: View, hasFocus: Boolean) {
        Log.w("dev", "hasFocus = $hasFocus")
        if (hasFocus) {
            hasVideo = false
            setPanelVisible(false)
            setInputEnabled(true)
        } else {
            setInputEnabled(false)
        }
    }

    /**
     * Down records the y position and up resets it to 0. For example, down at 400 and a move to
     * 520 is 120 px, which hides the keyboard.
     */
    private fun onEditorTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> progress = event.y
            MotionEvent.ACTION_UP -> progress = 0f
            // Hide the keyboard once the finger has moved far enough vertically
            MotionEvent.ACTION_MOVE -> if (abs(event.y - progress) > 100f) {
                KeyboardUtils.hideSoftInput(richEditor)
            }
        }
        return false
    }

    /**
     * At the top the back-to-top button goes away, and an opened title input comes back once until
     * focus resets hasVideo.
     */
    private fun onEditorScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY == 0 && binding?.ivTop?.visibility == View.VISIBLE) {
            binding?.ivTop?.visibility = View.GONE
        }
        if (scrollY == 0 && activityPickerOpened && !hasVideo) {
            hasVideo = true
            setPanelVisible(true)
        }
        Log.w("dev", "${richEditor?.computeVerticalScrollSize()} , $draftMode")
        // The back-to-top button appears when the content is taller than draftMode, the scroll
        // passes 150, and the keyboard is hidden. For example, draftMode 600, size 900 and scrollY
        // 200 show it.
        if ((richEditor?.computeVerticalScrollSize() ?: 0) > draftMode && scrollY > 150 && !isUploading) {
            if (binding?.ivTop?.visibility == View.GONE) {
                binding?.ivTop?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Setting scrollY jumps straight to the top without an animation.
     */
    private fun onBackTopClick(view: View) {
        richEditor?.scrollY = 0
        binding?.ivTop?.visibility = View.GONE
    }

    /**
     * content always holds the latest HTML from the editor, and submitPost and the back-press
     * check both read it.
     */
    private fun onEditorTextChange(text: String?) {
        content = text!!
        Log.w("dev", "text1:$text")
        // getNumber answers asynchronously. Any count other than empty or 0 enables sending and
        // feeds isContentShort; otherwise everything is reset to 0.
        richEditor?.getNumber { number ->
            if (!number.isNullOrEmpty() && "0" != number) {
                hasImages = true
                imageCount = TextFormatter.parseIntOrDefault(number, 7)
                updateSendButtons()
                binding?.postNumber?.text = number
            } else {
                hasImages = false
                imageCount = 0
                updateSendButtons()
                binding?.postNumber?.text = "0"
            }
        }
        // The count of plain text only. It is used in submitPost's rule that posts with quotes or
        // apps need at least 6 characters.
        richEditor?.getPureTextNumber { number ->
            videoCount = if (!number.isNullOrEmpty() && "0" != number) TextFormatter.parseIntOrDefault(number, 0) else 0
        }
    }

    /**
     * Decodes one frame for the video's cover and passes it to callback. The callback gets null
     * whenever reading the source throws, and the retriever is released either way.
     */
    private fun extractVideoFrame(videoPathOrUri: String, callback: (Bitmap?) -> Unit) {
        val retriever = MediaMetadataRetriever()
        try {
            // Picker results are content URIs. Anything else is treated as a file path.
            if (videoPathOrUri.startsWith("content://")) {
                // Content URIs are opened through this Context's resolver on every API level.
                retriever.setDataSource(this, videoPathOrUri.toUri())
            } else {
                retriever.setDataSource(videoPathOrUri)
            }
            // frameAtTime with no arguments lets the retriever pick the frame.
            callback(retriever.frameAtTime)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        } finally {
            retriever.release()
        }
    }

    /**
     * The link popup stays put when tapped outside and cannot be dragged. It moves up with the
     * keyboard.
     */
    private fun showLinkDialog() {
        val builder = XPopup.Builder(this)
        val popupInfo = builder.popupInfo
        popupInfo.isMoveUpToKeyboard = true
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.enableDrag = false
        // When the user confirms, the text and link go into the editor at the caret.
        val linkPopup: BasePopupView = CustomEditTextLinkBottomPopup(this, isKeyboardShown) { text, link, isSelectEffect ->
            isKeyboardShown = isSelectEffect
            richEditor?.insertLink(link, text, isKeyboardShown)
        }
        linkPopup.popupInfo = builder.popupInfo
        linkPopup.show()
    }

    /**
     * Type 0 is the section picker, which needs the view model. Type 1 is the activity picker fed
     * with the section's filtered list. Types 2 and 3 pass only the type.
     */
    fun showPagerPopup(type: Int) {
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
        val builder: XPopup.Builder = XPopup.Builder(this)
        // With destroy on dismiss, each call builds a new popup instead of reusing one.
        builder.popupInfo.isDestroyOnDismiss = true
        builder.popupInfo.isThreeDrag = false
        builder.popupInfo.isMoveUpToKeyboard = false
        builder.popupInfo.isViewMode = false
        // popupView holds the popup returned by show(), which bottomEvent later dismisses.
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
        // After the popup closes, the editor takes focus at the end again, and the keyboard opens
        // only if it was not already showing.
        if (popupView is PagerBottomPopupFragment) {
            (popupView as PagerBottomPopupFragment?)?.onDismissCallback = {
                richEditor?.moveToEnd()
                richEditor?.focusEditor()
                richEditor?.scrollWebViewToEnd()
                if (!isUploading) {
                    Resource.showKeyboard(richEditor)
                }
            }
        }
        Log.w("send_post", "xPopup:$popupView")
    }

    /**
     * 添加资源文字回调
     */
    private fun insertResourceWord(
        content: String?,
        name: String?,
        version: String?,
        size: String?,
        wordCommand: String?
    ) {
        // Newlines in the content become spaces, so "a\nb" is inserted as "a b". The share config
        // then runs, which may preselect a section.
        richEditor?.addResouceWord(name, version, size, content?.replace("\n", " ") ?: "", wordCommand)
        loadPlateShareConfig()
    }

    /**
     * 添加资源回调
     */
    private fun insertResource(
        tmpLong: Long,
        postEvent: SendBottomEvent
    ) {
        // tmpLong is the editor node id and the bottomEvents key, while postEvent.id is the game's
        // own id, which submitPost later matches.
        richEditor?.addResouce(
            tmpLong,
            postEvent.id,
            postEvent.icon,
            postEvent.name,
            postEvent.version,
            postEvent.sizeStr
        )
    }

    /**
     * 软键盘显示/隐藏回调
     */
    fun onKeyboardChanged(b: Boolean) {
        // isUploading simply records whether the keyboard is showing. The top toolbar layout
        // switches between the keyboard-shown bar and the keyboard-hidden bar.
        if (b) {
            if (richEditor?.hasFocus() == true) {
                isBottomShowing = false
                setPanelVisible(false)
            }
            isUploading = true
            binding?.ivTop?.visibility = View.GONE
            binding?.keyboardHideLayout?.rootLayout?.visibility = View.GONE
            binding?.keyboardShowLayout?.rootLayout?.visibility = View.VISIBLE
        } else {
            isUploading = false
            binding?.keyboardShowLayout?.rootLayout?.visibility = View.GONE
            binding?.keyboardHideLayout?.rootLayout?.visibility = View.VISIBLE

            // Once the keyboard hides, the back-to-top button uses the same size and 150 px rule
            // as the scroll listener.
            if ((richEditor?.computeVerticalScrollSize() ?: 0) > draftMode && (richEditor?.scrollY ?: 0) > 150) {
                binding?.ivTop?.visibility = View.VISIBLE
            }
            // An opened title input that was hidden while typing comes back once the keyboard
            // closes.
            if (activityPickerOpened && binding?.inputPostTitle?.visibility == View.GONE) {
                setPanelVisible(true)
            }
        }
        Log.w("dbg", "show = ${b.toString()}")
    }

    fun onEmptyFocusChange(view: View, b: Boolean) {}

    /**
     * 软键盘弹出与收起时切换底部工具栏
     */
    private fun initKeyboardListener() {
        // panelRoot also gets a second listener in initKeyboardPanel, which controls the title
        // input's visibility.
        KeyboardHelper.attach(this, binding?.panelRoot) { isShowing ->
            onKeyboardChanged(isShowing)
        }
    }

    /**
     * webView绘制完成，所需操作
     */
    fun onWebViewLayout() {
        // The editor height is converted to dp. If the editor is missing, 1400 px is used.
        draftMode = DimenUtils.pxToDp(this, richEditor?.height ?: 1400)
        Log.d("dbg", "webViewHeigh:" + draftMode)
        // The OSS client is set up with this activity once the editor has been laid out.
        CommunityOssUploader.instance.initOssClient(this)

    }

    /**
     * 内容文本解析成功回调
     */
    private fun onContentDecoded(
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // The editor's content is URL-decoded and then loses one surrounding pair of quotes. For
        // example, "%3Cp%3Ehi%3C%2Fp%3E" in quotes becomes <p>hi</p>, and that replaces the stored
        // content.
        content = parseEditorContent(Uri.decode(it))
        bool.element = true
        // This callback passes true in the content slot and the current flags for the other five.
        // submitPost acts only once all six are true.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            b3.element,
            b4.element,
            b5.element,
            true
        )
    }

    /**
     * post标记的id字符串解析成功回调
     */
    private fun onPostStringParsed(
        refPostIdStr: Ref.ObjectRef<LongArray>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // The editor's quoted-post ids come back as a JSON array of strings and are parsed into
        // longs here.
        refPostIdStr.element = parseIdArray(it)
        bool.element = true
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            b3.element,
            b4.element,
            true,
            b5.element
        )
    }

    /**
     * 资源标记的id字符串解析成功回调
     */
    private fun onResStringParsed(
        refResIdStr: Ref.ObjectRef<LongArray>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // Resource ids are parsed like app ids. In submitPost they become entries of type 1 rather
        // than 2.
        refResIdStr.element = parseIdArray(it)
        bool.element = true
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            b3.element,
            true,
            b4.element,
            b5.element
        )
    }

    /**
     * app标记的id字符串解析成功回调
     */
    private fun onAppStringParsed(
        refAppIdStr: Ref.ObjectRef<LongArray>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // App ids, passed true in the apps slot. They are matched against bottomEvents by id in
        // submitPost.
        refAppIdStr.element = parseIdArray(it)
        bool.element = true
        // Apps and resources both resolve against bottomEvents; only their position here tells
        // submitPost which type to assign.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            true,
            b3.element,
            b4.element,
            b5.element
        )
    }

    /**
     * 视频标记的集合字符串解析成功回调
     */
    private fun onVideoStringParsed(
        refVideoStr: Ref.ObjectRef<Array<String>>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // Video URLs come back as a JSON string array. Each must equal videoBaseUrl plus a video's
        // ossPath, or an ossPath that already starts with http.
        refVideoStr.element = parseJsonStringArray(it)
        bool.element = true
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            true,
            b2.element,
            b3.element,
            b4.element,
            b5.element
        )
    }

    /**
     * 图片标记的集合字符串解析成功回调
     */
    private fun onImgStringParsed(
        refImgStr: Ref.ObjectRef<Array<String>>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // Image URLs from the editor. submitPost keeps only those that match a bean in imageBeans,
        // or an original image when editing.
        refImgStr.element = parseJsonStringArray(it)
        bool.element = true
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            true,
            b.element,
            b2.element,
            b3.element,
            b4.element,
            b5.element
        )
    }

    /**
     * 编辑器给出的正文可能带着 JSON 字符串的引号
     */
    private fun parseEditorContent(text: String): String = text.stripQuotes()

    /** 把选中的版块、活动、游戏/资源或帖子写入发帖内容 */
    private fun addEventToEditor(event: SendBottomEvent) {
        // Type 0 sets the section, 1 the activity, 2 inserts a game or resource card chosen by
        // status, and 3 inserts a quoted post card. Any other type is ignored.
        when (event.type) {
            0 -> {
                postBean.sectionId = event.id
                postBean.sectionName = event.name
                postBean.sectionIcon = event.icon
                binding?.sectionChoice?.visibility = View.GONE
                binding?.sectionLayout?.visibility = View.VISIBLE
                binding?.sectionName?.apply { text = event.name }
                ImageLoader2.loadCircleImage(this, event.icon, binding?.sectionIcon)
                // Changing the section refilters the activities and can clear an activity already
                // chosen.
                onPlateSelected(postBean.sectionId)
            }

            1 -> {
                postBean.postActivityId = event.id
                // The activity's label comes from event.content, not event.name, and that same
                // text is sent as postActivityName.
                postBean.postActivityName = event.content
                binding?.postActivity?.apply { text = event.content }
                binding?.postActivityClose?.visibility = View.VISIBLE
            }

            // The first three card kinds are stored in bottomEvents under a fresh node key. The
            // pending game card shows playCount, the standalone card shows heat, and the resource
            // card shows the version.
            2 -> {
                when (event.status) {
                    // Each status constant selects one editor card builder. A status that matches
                    // none of them inserts nothing.
                    AppConstants.pendingIndex -> {
                        val id = View.generateViewId().toLong()
                        bottomEvents[id] = event
                        richEditor?.addGame(
                            id,
                            event.id,
                            event.icon,
                            event.name,
                            event.suffixName,
                            event.tags,
                            event.playCount,
                            event.sizeStr
                        )
                    }

                    // The standalone game card differs from the pending one only in showing heat
                    // instead of playCount.
                    AppConstants.standAloneIndex -> {
                        val id = View.generateViewId().toLong()
                        bottomEvents[id] = event
                        richEditor?.addGameStandAlone(
                            id,
                            event.id,
                            event.icon,
                            event.name,
                            event.suffixName,
                            event.tags,
                            event.heat,
                            event.sizeStr
                        )
                    }

                    AppConstants.resourceIndex -> {
                        val id = View.generateViewId().toLong()
                        bottomEvents[id] = event
                        richEditor?.addResouce(
                            id,
                            event.id,
                            event.icon,
                            event.name,
                            event.version,
                            event.sizeStr
                        )
                    }

                    // The word card is stored in bottomEvents like the others, but addResouceWord
                    // takes no node id, so the editor node carries no key.
                    AppConstants.resourceWordIndex -> {
                        val id = View.generateViewId().toLong()
                        bottomEvents[id] = event
                        val gameLabel = event.name
                        var wordContent = ""
                        // Newlines in the content become spaces, and a null or empty content gives
                        // an empty string.
                        event.content?.let {
                            if (it.isNotEmpty()) {
                                wordContent = event.content?.replace("\n", " ") ?: ""
                            }
                        }
                        val wordSize = event.sizeStr
                        val wordVersion = event.version
                        val wordCommand = event.wordCommand
                        richEditor?.addResouceWord(
                            gameLabel, wordVersion, wordSize, wordContent, wordCommand
                        )

                    }
                }

            }

            // A quoted post is kept in postEvents. submitPost sends its id when the editor's post
            // list still contains it.
            3 -> {
                val id = View.generateViewId().toLong()
                postEvents[id] = event
                richEditor?.addPost(id, event.id, event.name, event.content)
            }
        }
    }

    /**
     * For example, ["a","b"] gives an array of a and b. Malformed JSON is logged and gives an
     * empty array.
     */
    private fun parseJsonStringArray(inputStr: String): Array<String> {
        // The literal empty array skips the JSON parser.
        if (inputStr == "[]") {
            return arrayOf()
        } else {
            try {
                val array = JSONArray(inputStr)
                val result = Array(array.length()) { "" }
                for (i in result.indices) {
                    result[i] = array.getString(i)
                }
                return result
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return arrayOf()
        }
    }


    /**
     * Only one delete dialog is shown at a time. Button 3 is the delete button, and any other
     * button leaves the image in place.
     */
    private fun confirmDeleteImage(imgId: Long) {
        if (deleteImageDialog != null && deleteImageDialog?.isShowing == true) {
            return
        }
        deleteImageDialog = DialogFactory.createConfirmDialog(this,
            getString(R.string.delect_picture_content),
            getString(R.string.cancel),
            getString(R.string.delect),
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    // The only action handled is value 3; other values just close the dialog.
                    when (which) {
                        3 -> {
                            removeImage(imgId)
                        }
                    }
                }
            })
        deleteImageDialog?.show()
    }


    /**
     * Returns the text after the last dot in the whole path, for example mp4 from clip.mp4. A path
     * with no dot gives jpg.
     */
    private fun getFileExtension(path: String): String {
        val dotIndex = path.lastIndexOf('.')
        var substring = "jpg"
        if (dotIndex != -1) { // 如果路径中包含'.'字符
            substring = path.substring(dotIndex + 1) // 截取.后的部分
        }
        return substring
    }

    /**
     * Works like confirmDeleteImage, but removes both the video and its cover.
     */
    private fun confirmDeleteVideo(videoId: Long) {
        if (deleteVideoDialog != null && deleteVideoDialog?.isShowing == true) {
            return
        }
        deleteVideoDialog = DialogFactory.createConfirmDialog(this,
            getString(R.string.delect_video_content),
            getString(R.string.cancel),
            getString(R.string.delect),
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    when (which) {
                        3 -> {
                            removeVideo(videoId)
                        }
                    }
                }
            })
        deleteVideoDialog?.show()
    }


    /**
     * Each call creates a new single-thread executor that is shut down once its decode task
     * finishes. The callback runs on that worker thread, not the main thread.
     */
    private fun decodeVideoFrameAsync(videoPathOrUri: String, callback: (Bitmap?) -> Unit) {
        // A new executor is made for each call.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            extractVideoFrame(videoPathOrUri, callback)
        }
        // shutdown lets the task already submitted finish, and then the thread ends.
        executorService.shutdown()
    }

    // 显示保存草稿对话框
    private fun showSaveDraftDialog(showComment: Int, draftBean: SendPostBean) {
        // showComment 1 and 2 choose their own messages and 0 chooses the default message. Any
        // other value reuses the message for 2.
        val title = getString(R.string.tips)
        val content = when (showComment) {
            1 -> getString(R.string.save_draft_content_show)
            2 -> getString(R.string.save_draft_content_show_comment)
            DEFAULT_INDEX -> getString(R.string.save_draft_content)

            else -> {
                getString(R.string.save_draft_content_show_comment)
            }
        }
        DialogFactory.createMessageDialog(
            this@CommunitySendPostActivity, title,
            content,
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    // Only button 3 restores the draft. Declining leaves the draft stored for next
                    // time.
                    when (which) {
                        3 -> {
                            // The draft is filled in only after the user confirms with button 3,
                            // and it runs in lifecycleScope so it is cancelled if the activity is
                            // destroyed.
                            lifecycleScope.launch {
                                fillPost(draftBean)
                            }
                        }
                    }
                }

            }).show()
    }

    private fun setEditorPlaceholder() {
        richEditor?.setPlaceholder("请输入正文内容...")
    }

    /** 对已选媒体做缩放、解码视频首帧、插入编辑器，并创建 OSS 数据提交上传 */
    private fun insertSelectedMedia(isVideo: Boolean, photos: java.util.ArrayList<Photo>?) {
        // Videos take only the first item; images take them all. The insertion width is the screen
        // width minus 36.intToPx().
        if (photos.isNullOrEmpty()) return
        // calcScaledSize scales each image to this width.
        val width = DimenUtils.getScreenWidth(this) - 36.intToPx()
        if (isVideo) {
            // Only one video can be added per pick.
            val photo = photos[0] ?: return
            val path = photo.uri.toString()
            decodeVideoFrameAsync(path) { bitmap ->
                if (bitmap == null) {
                    ToastUtils.showToast("请重新选择一次视频，获取第一帧失败")
                    return@decodeVideoFrameAsync
                }
                val bitmapData = Utils.compressBitmap(bitmap, 0)!!
                // An empty compressed cover is treated the same as a missing frame, and nothing is
                // inserted.
                if (bitmapData.isEmpty()) {
                    ToastUtils.showToast("请重新选择一次视频，获取第一帧失败")
                    return@decodeVideoFrameAsync
                }
                // The cover image gets its own id, while videoId comes from a new seed. The editor
                // node, the imageBeans entry and the ossUploads entry are all keyed by videoId,
                // which links the cover to its video file.
                val id = newSeedId().toInt()
                val videoId = newSeedId().toInt()
                val photoOss = CommunityOSSBean()
                // A picker that gives no width gets the decoded frame's size instead.
                if (photo.width == 0) {
                    photo.width = bitmap.width
                    photo.height = bitmap.height
                }
                photoOss.byteArray = bitmapData
                photoOss.id = id
                photoOss.type = ".jpg"
                photoOss.isVideo = true
                photoOss.videoId = videoId
                photoOss.width = photo.width
                photoOss.height = photo.height
                // A 1920x1080 video is transverse. A square or taller one is vertical.
                val orientation = if (photo.width > photo.height) "transverse" else "vertical"
                photoOss.horizontalOrvertical = orientation
                photoOss.videoDuration = photo.duration
                // This block runs on the decode worker thread, so the editor insertion, the map
                // writes and the upload calls are posted back to the UI thread.
                runOnUiThread {
                    // The video node is added with an empty cover. ScanVideoCallback fills it in
                    // after the cover has been checked.
                    richEditor?.addVide(videoId.toLong(), "", photo.duration, orientation)
                    imageBeans[videoId.toLong()] = photoOss
                    // The cover is uploaded from bytes with videoId set. The upload listener
                    // recognises it by that videoId, stores the thumbnail on the video file and
                    // starts the check.
                    CommunityOssUploader.instance.uploadByteArray(photoOss)
                    val fileOss = CommunityOSSBean().apply {
                        // The extension comes from the name, or the path when there is no name,
                        // for example mp4 from clip.mp4.
                        type = getFileExtension(photo.name ?: photo.path ?: "")
                        this.path = photo.path
                        this.id = videoId
                        this.isVideo = true
                        this.width = photo.width
                        this.height = photo.height
                    }
                    ossUploads[videoId.toLong()] = fileOss
                    // The file bean has videoId 0 and id equal to the node key, so progress,
                    // success and failure callbacks find the same editor node.
                    CommunityOssUploader.instance.uploadVideo(fileOss)
                }
            }
        } else {
            val imageList = ArrayList<CommunityOSSBean>()
            for (photo in photos) {
                val photoContext = photo ?: return
                // Scales to the insertion width while keeping the aspect ratio.
                val pair = calcScaledSize(photoContext.width, photoContext.height, width)
                val photoOss = CommunityOSSBean().apply {
                    // newSeedId multiplies a generated view id by 100, so view id 7 gives 700. The
                    // result is then narrowed to Int.
                    id = newSeedId().toInt()
                    Log.w("dev", " pair.first = ${pair.first} ，pair.second = ${pair.second} ， imaw:${photoContext.width} , imgh:${photoContext.height} , width:${width}  , pxdp:${DimenUtils.pxToDp(this@CommunitySendPostActivity, pair.second)}")
                    // The node goes in before the upload with a null URL. It carries the target
                    // width, the original height, and the scaled height in dp.
                    richEditor?.addImage(id.toLong(), null, photoContext.type, pair.first, photoContext.height, DimenUtils.pxToDp(this@CommunitySendPostActivity, pair.second))
                    richEditor?.moveToEnd()
                    type = getFileExtension(photoContext.name ?: photoContext.path ?: "")
                    this.isVideo = false
                    path = photoContext.path
                    this.width = photoContext.width
                    this.height = photoContext.height
                }
                imageBeans[photoOss.id.toLong()] = photoOss
                imageList.add(photoOss)
            }
            // All the beans from one pick go to the uploader as one batch.
            CommunityOssUploader.instance.uploadImages(imageList)
        }
        richEditor?.moveToEnd()
        richEditor?.focusEditor()
        richEditor?.scrollWebViewToEnd()
    }


    /** 构建分享标题：优先帖子标题，其次正文纯文本，否则按内容类型返回「分享视频」「分享图片」等 */
    private fun buildShareTitle(item: PostActivityBean): String {
        // Uses the title first, then the content with every HTML tag removed. If both are empty it
        // picks a label by what the post holds, checking videos, then images, then apps, then
        // uploaded apps.
        val title = item.post?.title
        if (!title.isNullOrEmpty()) return title
        val rawContent = item.post?.content
        // Whitelist.none keeps only text, so content made only of an img tag becomes empty and
        // falls through to the media labels.
        val contentText = rawContent?.let { Jsoup.clean(it, Whitelist.none()) }
        if (!contentText.isNullOrEmpty()) return contentText
        // For example, a post with no title, only an image tag and some images gives the image
        // share label.
        return when {
            !item.post?.postVideos.isNullOrEmpty() -> "分享视频"
            !item.post?.postImages.isNullOrEmpty() -> "分享图片"
            !item.postAppVos.isNullOrEmpty() -> "分享游戏"
            !item.postUpAppVos.isNullOrEmpty() -> "分享资源"
            else -> "分享帖子"
        }
    }

    /**
     * 切换板块时更新可选活动
     */
    fun onPlateSelected(plateId: Long) {

        // 根据 plateId 更新 bottomBeanList
        if (bottomBeanList2.isNullOrEmpty()) {
            // Until the activity list has loaded there is nothing to filter. loadData calls this
            // again once the list arrives, if a section is set by then.
            return
        }
        bottomBeanList.clear()
        bottomBeanList2?.forEach {
            if (it.plateId == plateId) {
                bottomBeanList.add(it)
            }
        }
        // When the new section has activities, any chosen activity is reset: the id becomes 0, the
        // close button hides and the label goes back to the default.
        if (bottomBeanList.isNotEmpty()) {
            if (postBean.postActivityId != 0L){
                postBean.postActivityId = 0
                binding?.postActivityClose?.visibility = View.GONE
                binding?.postActivity?.text = "选择活动"
            }
            binding?.postActivityLayout?.visibility = View.VISIBLE
        } else {
            // When the section has no activities the row hides and the activity id is cleared.
            binding?.postActivityLayout?.visibility = View.GONE
            if (postBean.postActivityId != 0L){
                postBean.postActivityId = 0
            }
        }
    }

    /**
     * 填充草稿数据到编辑器
     */
    fun applyPostBean(bean: SendPostBean) {
        // Copies the ids and media lists so that, in edit mode, submitPost can keep the post's
        // existing images, videos, apps and quotes whose URLs or ids the editor still holds.
        postBean.apply {
            postId = bean.postId
            content = bean.content
            sectionId = bean.sectionId
            videos = bean.videos
            images = bean.images
            appList = bean.appList
            quotePostIds = bean.quotePostIds
        }
        // The editor gets the post's HTML before the section, title and activity are set.
        richEditor?.setTextHtml(bean.content)

        postBean.sectionId = bean.sectionId
        postBean.sectionName = bean.sectionName
        postBean.sectionIcon = bean.sectionIcon
        // The section row shows only when a name is known.
        if (!postBean.sectionName.isNullOrEmpty()){
            binding?.sectionChoice?.visibility = View.GONE
            binding?.sectionLayout?.visibility = View.VISIBLE
            binding?.sectionName?.text = postBean.sectionName
            ImageLoader2.loadCircleImage(this@CommunitySendPostActivity, postBean.sectionIcon, binding?.sectionIcon)
        }
        // ---------- 填充标题 ----------
        if (!bean.title.isNullOrEmpty()){
            binding?.inputPostTitle?.visibility = View.VISIBLE
            binding?.postTitle?.visibility = View.GONE

            binding?.inputEditText?.setText(bean.title)
            postBean.title = bean.title
        }
        if (bean.postActivityId != 0L){
            binding?.postActivityLayout?.visibility = View.VISIBLE
            binding?.postActivityClose?.visibility = View.VISIBLE
            binding?.postActivity?.text = bean.postActivityName
            postBean.postActivityId = bean.postActivityId
            postBean.postActivityName = bean.postActivityName
        }
        // initJs runs after the content has been set. fillPost ends the same way.
        richEditor?.initJs()
    }

    /**
     * 解析形如 ["1","2"] 的 id 数组，解析失败时返回空数组
     */
    fun parseIdArray(str: String): LongArray {
        // Elements must be quoted. ["12","34"] loses two characters at each end, splits on the
        // quote-comma-quote, and gives 12 and 34. Any parse error gives an empty array.
        return if (str == "[]") {
            LongArray(0)
        } else {
            try {
                // substring throws on strings shorter than four characters, and that lands in the
                // catch.
                str.substring(2, str.length - 2)
                    .split("\",\"")
                    .map { it.trim('"').toLong() }
                    .toLongArray()
            } catch (e: Exception) {
                e.printStackTrace()
                return LongArray(0)
            }
        }
    }

    /**
     * 读取板块分享配置并预选对应板块
     */
    fun loadPlateShareConfig() {
        // Reads a JSON map from MMKV and preselects its plate as the section. Any exception,
        // including a plateId that is not stored as a string, is ignored.
        val plateShareUpAppConfig = MmkvStore.getString("plateShareUpAppConfig")
        try {
            if (!TextUtils.isEmpty(plateShareUpAppConfig)) {
                val mapGson: MutableMap<String?, Any?>? =
                    GsonUtils.fromJson<MutableMap<String?, Any?>>(plateShareUpAppConfig)

                if (mapGson != null) {
                    if (mapGson.containsKey("plateId")) {
                        val plateId: Long = TextFormatter.parseLong(mapGson["plateId"] as String?, 0L)
                        // A plate is applied only when its id is non-zero and both its name and
                        // icon are present.
                        val plateName = mapGson["plateName"] as String?
                        val plateIcon = mapGson["plateIcon"] as String?
                        if (plateId != 0L && !TextUtils.isEmpty(plateName) && !TextUtils.isEmpty(
                                plateIcon
                            )
                        ) {
                            postBean.sectionId = plateId
                            postBean.sectionName = plateName ?: ""
                            postBean.sectionIcon = plateIcon ?: ""
                            binding?.sectionChoice?.visibility = View.GONE
                            binding?.sectionLayout?.visibility = View.VISIBLE
                            // The arrow is hidden as for a fixed section. The row stays tappable
                            // unless sendType is 1.
                            binding?.arrowRight?.visibility = View.GONE
                            binding?.sectionName?.text = postBean.sectionName
                            ImageLoader2.loadCircleImage(this@CommunitySendPostActivity, postBean.sectionIcon, binding?.sectionIcon)

                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 将帖子详情转换为草稿数据并填充到编辑器
     */
    fun fillFromDetails(bean: PostDetailsBean) {
        // The local postBean hides the field. It is a fresh request built from the details and
        // passed to applyPostBean, which copies it into the field.
        val postBean = SendPostBean().apply {
            sectionName = bean.plateName
            sectionIcon = bean.plateIcon
            content = bean.post?.content.orEmpty()
            postId = bean.post?.id?.toLong() ?: 0
            sectionId = bean.post?.plateId ?: 0
            title = bean.post?.title.orEmpty()
            images = ArrayList()
            bean.post?.postImages?.let {
                images!!.addAll(it)
            }
            videos = ArrayList()
            bean.post?.postVideos?.let {
                videos!!.addAll(it)
            }
            appList = ArrayList()
            bean.post?.postApps?.let {
                appList!!.addAll(it)
            }
            quotePostIds = ArrayList()
            // The activity needs both the activity and its post. Its label comes from
            // buildShareTitle.
            if (bean.postActivity != null && bean.postActivity?.post != null ){
                postActivityId = bean.postActivity?.post?.id?.toLong() ?: 0
                postActivityName = buildShareTitle(bean.postActivity!!)
            }
            // Quoted post ids are kept so that submitPost in edit mode can keep quotes the editor
            // still shows.
            bean.post?.postQuotes?.forEach {
                quotePostIds!!.add(it.id)
            }
        }
        applyPostBean(postBean)
    }


    /* ---------- 生成唯一序号 ---------- */
    fun newSeedId() = View.generateViewId() * 100L

    /* --------------  2. 键盘面板初始化  -------------- */
    fun initKeyboardPanel() {
        // Ignoring the recommended height lets the panel keep its own height. The attached
        // listener shows the title input when the keyboard hides, and hides it when the keyboard
        // shows while the editor has focus.
        binding?.panelRoot?.let { root ->
            root.setIgnoreRecommendHeight(true)
            // The panel is shown when the soft keyboard is hidden, and hidden when it shows while
            // the editor has focus.
            KeyboardHelper.attach(this, root) { isShowing ->
                if (!isShowing || richEditor?.hasFocus() == true) {
                    // setPanelVisible does nothing until the title has been opened.
                    setPanelVisible(!isShowing)
                }
            }
            // Connects the two emoji buttons and the editor to the panel switcher, which enables
            // or disables the buttons through the callback.
            PanelSwitchHelper.attach(
                root,
                binding?.keyboardShowLayout?.postEmoji,
                binding?.keyboardHideLayout?.postEmojiLayout,
                richEditor
            ) { view, enabled ->
                view.isEnabled = enabled
            }
        }
    }


    /* --------------  3. 底部事件处理  -------------- */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bottomEvent(event: SendBottomEvent) {
        // Any open popup is closed before the selection is applied.
        popupView?.takeIf { popupView != null }?.also {
            it.dismiss()
            popupView = null
        }
        addEventToEditor(event)
    }

    /* --------------  4. 标题栏显示  -------------- */

    fun setPanelVisible(visible: Boolean) {
        // Before the title is tapped the input's visibility is left as it is.
        if (activityPickerOpened) {
            if (visible) {
                binding?.inputPostTitle?.visibility = View.VISIBLE
            } else {
                binding?.inputPostTitle?.visibility = View.GONE
            }
        }
    }

    /* --------------  5. 内容长度判断  -------------- */
    fun isContentShort(): Boolean {
        // Counts imageCount minus quotes and apps plus the title length. For example, 8 minus 1
        // quote and 2 apps with an empty title gives 5, which is short; a 3-character title makes
        // it 8, which is not.
        return (imageCount - (postBean.quotePostIds?.size ?: 0) - (postBean.appList?.size ?: 0) +
                (binding?.inputEditText?.text?.toString()?.takeIf { !TextUtils.isEmpty(it) }
                    ?.length
                    ?: 0) < 6)
    }

    /**
     * OSS 上传图片或视频的结果回调
     */
    fun initUploadListener() {
        // Every result is handled on the UI thread. A video bean's state 1 is progress, 2 is
        // success and 3 is failure. A bean with a non-zero videoId is a cover, not a file.
        CommunityOssUploader.instance.setListener { bean ->
            runOnUiThread {

                // A video file's success shows the full video URL in its node. A cover's success
                // stores the thumbnail on the file and starts the check.
                if (bean.isVideo) {

                    when (bean.uploadType) {
                        1 -> {
                            richEditor?.addVideoProgress(bean.id.toLong(), bean.progress)
                        }
                        2 -> {

                            // A videoId of 0 marks the video file itself, whose id is the editor
                            // node id.
                            if (bean.videoId == 0) {
                                richEditor?.addVideoSuccess(
                                    bean.id.toLong(),
                                    "成功",
                                    bean.id.toLong(),
                                    videoBaseUrl + bean.ossPath
                                )
                            } else {

                                // The thumbnail is written before the check, so a cover that fails
                                // the check still stays on the file bean.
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

                            // Only a file failure marks the node as failed. A failed cover changes
                            // nothing in the editor.
                            if (bean.videoId == 0) {
                                richEditor?.addVideoFailre(bean.id.toLong())
                            }
                        }
                    }
                } else {
                    when (bean.uploadType) {
                        2 -> {

                            // The image goes back to state 1 while it is checked, so submitPost
                            // keeps refusing to send until ScanImageCallback sets 2 or 3.
                            bean.uploadType = 1

                            viewModel.scanImage(
                                imgBaseUrl,
                                bean,
                                ScanImageCallback(this@CommunitySendPostActivity)
                            )
                        }
                        // A failed upload marks the node. submitPost then refuses to send until
                        // the image is deleted or retried.
                        3 -> {
                            richEditor?.addImageFail(bean.id.toLong())
                        }
                    }
                }

            }
        }
    }

    /**
     * 图片审核完成：通过的图片显示在编辑器里，未通过的按上传失败处理
     */
    private class ScanImageCallback(val activity: CommunitySendPostActivity) : (CommunityOSSBean?) -> Unit {
        /**
         * A flagged image goes to state 3, which blocks sending until it is removed or retried. A
         * passed image goes to state 2 and its URL is shown.
         */
        override fun invoke(bean: CommunityOSSBean?) {
            bean ?: return
            activity.runOnUiThread {
                // yellow is the flag that comes back from the check.
                if (bean.yellow) {
                    bean.uploadType = 3
                    activity.richEditor?.addImageFail(bean.id.toLong())
                    ToastUtils.show("图片未通过审核，请删除后重新选择")
                } else {
                    bean.uploadType = 2
                    activity.richEditor?.addImageSuccess(bean.id.toLong(), imgBaseUrl + bean.ossPath)
                }
            }
        }
    }

    /**
     * 视频封面审核完成：通过的封面显示在视频上
     */
    private class ScanVideoCallback(val activity: CommunitySendPostActivity) : (CommunityOSSBean?) -> Unit {
        /**
         * Only a cover that passes gets shown on its video. A flagged cover just leaves the video
         * without one and does not block sending.
         */
        override fun invoke(bean: CommunityOSSBean?) {
            bean ?: return
            activity.runOnUiThread {
                // The node is addressed by videoId, because the cover bean's own id is not the
                // node key.
                if (!bean.yellow) {
                    activity.richEditor?.addVideoCover(bean.videoId.toLong(), imgBaseUrl + bean.ossPath)
                }
            }
        }
    }

    fun String.stripQuotes(): String {
        // Removes exactly one pair, and only when both ends are quotes. Two quotes alone give an
        // empty string, while a string with only a leading quote is unchanged.
        if (length >= 2 && first() == '"' && last() == '"') {
            return substring(1, length - 1)
        }
        return this
    }

    /**
     * 根据 ossKey 去移除图片
     */
    fun removeImage(ossKey: Long) {

        // The upload is cancelled before the node and entry go, so a late result has no bean left
        // to update.
        imageBeans[ossKey]?.let {
            CommunityOssUploader.instance.cancelImageUpload(it)
        }

        // The editor uses one delete call for both image and video nodes.
        richEditor?.deleteVideoOrImg(ossKey)

        imageBeans.remove(ossKey)
    }

    /**
     * 根据 ossKey 去移除视频
     */
    fun removeVideo(ossKey: Long) {

        // The file and its cover share this key, so both uploads are cancelled and both entries
        // dropped.
        ossUploads[ossKey]?.let {
            CommunityOssUploader.instance.cancelVideoUpload(it)
        }

        imageBeans[ossKey]?.let {
            CommunityOssUploader.instance.cancelImageUpload(it)
        }

        richEditor?.deleteVideoOrImg(ossKey)

        ossUploads.remove(ossKey)

        imageBeans.remove(ossKey)

    }


    /**
     * Restores a draft. The section is replaced only when the draft has both an id and a name.
     * Each map is replaced only when the draft's copy is non-empty, and anything not yet in state
     * 2 is uploaded again.
     */
    fun fillPost(bean: SendPostBean) {

        // fromDraft marks content restored from a draft, so a successful send clears that draft.
        fromDraft = true

        richEditor?.setTextHtml(bean.content)

        // A draft without a section keeps the section the intent or share config gave.
        if (bean.sectionId != 0L && !TextUtils.isEmpty(bean.sectionName)) {
            postBean.sectionId = bean.sectionId
            postBean.sectionName = bean.sectionName
            postBean.sectionIcon = bean.sectionIcon
        }
        // The row reflects whichever section postBean holds now, from the draft or from earlier.
        if (!postBean.sectionName.isNullOrEmpty()) {
            binding?.sectionChoice?.visibility = View.GONE
            binding?.sectionLayout?.visibility = View.VISIBLE
            binding?.sectionName?.text = postBean.sectionName
            ImageLoader2.loadImage(this, postBean.sectionIcon, binding?.sectionIcon)
        }

        if (!bean.title.isNullOrEmpty()) {
            binding?.inputPostTitle?.visibility = View.VISIBLE
            binding?.postTitle?.visibility = View.GONE
            binding?.inputEditText?.setText(bean.title)

            postBean.title = bean.title
        }

        // Maps that were saved empty leave the current maps untouched.
        if (!bean.imgDatas.isNullOrEmpty()) {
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
            binding?.postActivityLayout?.visibility = View.VISIBLE
            binding?.postActivityClose?.visibility = View.VISIBLE
            binding?.postActivity?.text = bean.postActivityName
            postBean.postActivityId = bean.postActivityId
            postBean.postActivityName = bean.postActivityName
        }

        // Covers are uploaded again from their bytes; plain images are uploaded again from their
        // paths.
        for (item in imageBeans.values) {
            if (item.uploadType != 2) {
                if (item.videoId != 0) {
                    CommunityOssUploader.instance.uploadByteArray(item)
                } else {
                    CommunityOssUploader.instance.uploadImage(item)
                }
            }
        }
        // Video files not yet in state 2 are uploaded again from their paths.
        for (item in ossUploads.values) {
            if (item.uploadType != 2) {
                CommunityOssUploader.instance.uploadVideo(item)
            }
        }


        // The editor JavaScript is set up after the draft HTML has loaded.
        richEditor?.initJs()
    }


    override fun onBackPressed() {

        // The keyboard and panel close before any exit dialog.
        PanelKeyboardUtils.hidePanelAndKeyboard(binding?.panelRoot)

        // The exit dialog appears only when content is non-empty, differs from the last saved
        // draft, and is not blank text. Otherwise the screen closes at once.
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
                            // Choice 0 saves the draft and leaves. Choice 1 leaves without saving.
                            // Any other value only dismisses the dialog.
                            0 -> {

                                saveDraft(1)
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

    /**
     * Stops event delivery, replaces the upload listener with a no-op so late results no longer
     * reach this screen, and tears down the editor WebView.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        // Setting an empty listener stops later upload results from reaching this screen's editor
        // and maps.
        CommunityOssUploader.instance.setListener { }

        // The WebView is cleared and destroyed after super.onDestroy.
        richEditor?.apply {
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

    /**
     * Pauses the editor and WebView timers. pauseTimers affects every WebView in the process,
     * which is why onResume resumes them.
     */
    override fun onPause() {
        super.onPause()

        val mWebView = richEditor
        mWebView?.onPause()
        // onResume resumes the timers paused here.
        mWebView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()

        val mWebView = richEditor
        mWebView?.onResume()
        mWebView?.resumeTimers()
    }

    /**
     * Stores the four node maps in postBean, serialises it on the calling thread, and writes it in
     * an IO coroutine under the mode's key. Mode 1 then finishes; any other mode records the saved
     * content and shows a toast.
     */
    private fun saveDraft(mode: Int) {
        val title = binding?.inputEditText?.text?.toString() ?: ""
        postBean.title = title
        postBean.content = content
        postBean.postDatas = postEvents
        postBean.appDatas = bottomEvents
        postBean.imgDatas = imageBeans
        // The maps are stored by reference, so the JSON reflects the state at the moment this
        // runs.
        postBean.videoDatas = ossUploads
        // 草稿按发布类型和用户分别保存到 MMKV
        val draftJson = GsonUtils.toJsonWithNulls(postBean)
        // Only the MMKV write and what follows run on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            // The key rule matches the one in initView: replies use their own mode, and everything
            // else uses 0.
            if (sendType == 2 || sendType == 3) {
                MmkvStore.storage
                    ?.encode("sendpost${sendType}_${SystemUserCache.current()?.userId}", draftJson)
            } else {
                MmkvStore.storage
                    ?.encode("sendpost0_${SystemUserCache.current()?.userId}", draftJson)
            }
            // Finishing has to run on the main thread, so it switches back.
            if (mode == 1) {
                withContext(Dispatchers.Main) {
                    finish()
                }
            } else {
                // Records the saved content, so leaving with unchanged content skips the exit
                // dialog.
                setPostTitle(content)
                withContext(Dispatchers.Main) {
                    ToastUtils.show("草稿已保存")
                }
            }
        }
    }

    /**
     * 记下保存草稿时的正文，退出时没有新改动就不再提示
     */
    private fun setPostTitle(savedContent: String) {
        // onBackPressed compares content with this value.
        draftTitle = savedContent
    }

    /**
     * 接受选择的图片或视频
     */
    private fun pickMedia(isVideo: Boolean) {
        // Opens the picker only after the storage permission is granted. The trailing lambda does
        // nothing.
        StoragePermissionHelper.requestAllFilesAccess(
            this,
            PickMediaCallback(isVideo, this)
        ) { }
    }

    /**
     * 存储权限通过后打开选择页，结果在 onActivityResult 里插入编辑器：图片由 CustomPhotosActivity 选（它查询前清掉
     * 相册设置，只列图片），视频由系统的视频选择页选
     */
    private class PickMediaCallback(val isVideo: Boolean, val activity: Activity) : () -> Unit {
        /**
         * Videos use the system picker on the video media store. Images use CustomPhotosActivity.
         */
        override fun invoke() {
            if (isVideo) {
                activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_VIDEO)
            } else {
                CustomPhotosActivity.start(activity, REQUEST_PICK_IMAGE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQUEST_PICK_IMAGE) {
            // The image picker returns one Photo.
            val photo = data.getParcelableExtra<Photo>(CustomPhotosActivity.RESULT_PHOTO) ?: return
            insertSelectedMedia(false, arrayListOf(photo))
        } else if (requestCode == REQUEST_PICK_VIDEO) {
            // A video URI whose media row cannot be read adds nothing.
            val photo = data.data?.let { pickedVideo(it) } ?: return
            insertSelectedMedia(true, arrayListOf(photo))
        }
    }

    /** 选中的视频在媒体库里的那一行，读成相册的 Photo */
    private fun pickedVideo(uri: Uri): Photo? {
        // The column order must match the Photo constructor arguments: name, URI, path, date
        // modified, width, height, size, duration and MIME type.
        val columns = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.MIME_TYPE)
        // Only the first row is read, and the cursor is closed by use. A null cursor or an empty
        // result gives null.
        contentResolver.query(uri, columns, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                // Indexes 0 to 7 follow the columns array.
                return Photo(c.getString(0), uri, c.getString(1), c.getLong(2), c.getInt(3), c.getInt(4),
                    c.getLong(5), c.getLong(6), c.getString(7))
            }
        }
        return null
    }

    /**
     * Sending is refused without a section, without content, while any image is unfinished, or
     * while any video file lacks an OSS path. After that a progress dialog shows and six editor
     * queries start.
     */
    private fun submitPost() {
        // A sectionId of 0 means no section has been chosen. The section picker then shakes by 10
        // px either way for 1000 ms, with no post sent. Replies (2, 3) carry the post's section.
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
        // content is the editor's HTML, so markup alone counts as content here.
        if (TextUtils.isEmpty(content.trim().toString())) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u5185\u5bb9")
            return
        }
        // Covers have a non-zero videoId and are skipped. An image must have an OSS path and state
        // 2; state 3 gets a toast of its own.
        if (imageBeans.isNotEmpty()) {
            for (value in imageBeans.values) {
                // An image in state 1, still under check, fails this test even though its OSS path
                // is already set.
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

        // Videos need only an OSS path. A cover that has not finished does not block.
        if (ossUploads.isNotEmpty()) {
            for (ossUploadBean in ossUploads.values) {
                // A failure, state 3, gets a toast of its own; anything else counts as still
                // uploading.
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
        // The progress dialog stays up until messageLiveData answers, or until the title rule
        // below rejects the post.
        showProgressDialog("\u4e0a\u4f20\u4e2d...")
        // 各个编辑器回调共用下面的结果和完成标记
        val imgRef = Ref.ObjectRef<Array<String>>().apply { element = arrayOf() }
        val videoRef = Ref.ObjectRef<Array<String>>().apply { element = arrayOf() }
        val appRef = Ref.ObjectRef<LongArray>().apply { element = LongArray(0) }
        val resRef = Ref.ObjectRef<LongArray>().apply { element = LongArray(0) }
        val postRef = Ref.ObjectRef<LongArray>().apply { element = LongArray(0) }

        // Each of the six editor queries below replies through its own callback. Each callback
        // sets its flag and passes the others' flags on, so only the callback that finishes last
        // sees all six flags set. That callback alone passes every collected result on, which
        // means the handoff happens exactly once.
        val imageComplete = Ref.BooleanRef()
        val videoComplete = Ref.BooleanRef()
        val appComplete = Ref.BooleanRef()
        val resComplete = Ref.BooleanRef()
        val postComplete = Ref.BooleanRef()
        val contentComplete = Ref.BooleanRef()

        // An editor result of null counts as an empty array, or as empty content for getContent.
        richEditor?.getImageArr {
            onImgStringParsed(imgRef, this, imageComplete, videoRef, appRef, resRef, postRef,
                videoComplete, appComplete, resComplete, postComplete, contentComplete, it ?: "[]")
        }
        richEditor?.getVidoArr {
            onVideoStringParsed(videoRef, this, videoComplete, imgRef, appRef, resRef, postRef,
                imageComplete, appComplete, resComplete, postComplete, contentComplete, it ?: "[]")
        }
        richEditor?.getAppArr {
            onAppStringParsed(appRef, this, appComplete, imgRef, videoRef, resRef, postRef,
                imageComplete, videoComplete, resComplete, postComplete, contentComplete, it ?: "[]")
        }
        richEditor?.getResArr {
            onResStringParsed(resRef, this, resComplete, imgRef, videoRef, appRef, postRef,
                imageComplete, videoComplete, appComplete, postComplete, contentComplete, it ?: "[]")
        }
        richEditor?.getPostArr {
            onPostStringParsed(postRef, this, postComplete, imgRef, videoRef, appRef, resRef,
                imageComplete, videoComplete, appComplete, resComplete, contentComplete, it ?: "[]")
        }
        richEditor?.getContent {
            onContentDecoded(this, contentComplete, imgRef, videoRef, appRef, resRef, postRef,
                imageComplete, videoComplete, appComplete, resComplete, postComplete, it ?: "")
        }
    }

    /**
     * Returns silently until all six flags are true. It then rebuilds the images, videos, apps and
     * quotes from the editor's lists, checks the title rule, and calls the view model method for
     * sendType.
     */
    fun submitPost(
        imgArry: Array<String>?,
        videoArray: Array<String>?,
        appsArray: LongArray?,
        resArray: LongArray?,
        postArray: LongArray?,
        imgs: Boolean,
        videos: Boolean,
        apps: Boolean,
        res: Boolean,
        post: Boolean,
        isContent: Boolean
    ) {
        // Only the last callback passes this test, so the request is built once per tap.
        if (imgs && videos && apps && res && post && isContent) {
            if (imgArry != null && imgArry.isNotEmpty()) {
                val imgList = arrayListOf<PostImagesEntity>()
                for (bean in imgArry) {
                    for (postImg in imageBeans.values) {
                        // An OSS path that already starts with http is used as it is; otherwise
                        // imgBaseUrl is put in front. The result must equal the editor's URL
                        // exactly.
                        val imgS = if (postImg.ossPath.startsWith("http")) {
                            postImg.ossPath
                        } else {
                            "$imgBaseUrl${postImg.ossPath}"
                        }
                        if (imgS == bean) {
                            val postImage = PostImagesEntity()
                            postImage.width = postImg.width
                            postImage.height = postImg.height
                            postImage.url = bean
                            imgList.add(postImage)
                        }
                    }
                }
                // When editing, images from the original post whose URL is still in the editor are
                // kept as well, taking the first match for each URL.
                if (sendType == 4) {
                    if (!postBean.images.isNullOrEmpty()) {
                        for (bean in imgArry) {
                            postBean.images?.let {
                                for (postImg in it) {
                                    if (postImg.url == bean) {
                                        imgList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                postBean.images = imgList
            } else {
                // With no images the list is emptied but the object is kept.
                postBean.images?.clear()
            }

            // Videos follow the image matching and also carry the thumbnail stored by the cover
            // upload.
            if (videoArray != null && videoArray.isNotEmpty()) {
                val videoList = arrayListOf<PostVideosEntity>()
                for (bean in videoArray) {
                    for (postVideo in ossUploads.values) {
                        val videoS = if (postVideo.ossPath.startsWith("http")) {
                            postVideo.ossPath
                        } else {
                            "$videoBaseUrl${postVideo.ossPath}"
                        }
                        if (videoS == bean) {
                            val postVideoS = PostVideosEntity()
                            postVideoS.width = postVideo.width
                            postVideoS.height = postVideo.height
                            postVideoS.url = bean
                            // The thumbnail is empty if the cover upload has not succeeded.
                            postVideoS.thumbnail = postVideo.thumbnail
                            videoList.add(postVideoS)
                        }
                    }
                }
                if (sendType == 4) {
                    if (!postBean.videos.isNullOrEmpty()) {
                        for (bean in videoArray) {
                            postBean.videos?.let {
                                for (postImg in it) {
                                    if (postImg.url == bean) {
                                        videoList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                postBean.videos = videoList
            } else {
                postBean.videos?.clear()
            }

            // The app list is always replaced, so removing every card sends an empty list.
            val appsList = arrayListOf<PostSendAppBean>()

            if (appsArray != null && appsArray.isNotEmpty()) {
                for (bean in appsArray) {
                    for (value in bottomEvents.values) {
                        if (value.id == bean) {
                            val postSendAppBean = PostSendAppBean()
                            postSendAppBean.appId = value.id
                            // Ids from the app list become type 2 and ids from the resource list
                            // become type 1. Both look them up in bottomEvents.
                            postSendAppBean.type = 2
                            appsList.add(postSendAppBean)
                        }
                    }
                }

                if (sendType == 4) {
                    if (!postBean.appList.isNullOrEmpty()) {
                        for (bean in appsArray) {
                            postBean.appList?.let {
                                for (postImg in it) {
                                    if (postImg.appId == bean) {
                                        appsList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (resArray != null && resArray.isNotEmpty()) {
                for (bean in resArray) {
                    for (value in bottomEvents.values) {
                        if (value.id == bean) {
                            val postSendAppBean = PostSendAppBean()
                            postSendAppBean.appId = value.id
                            // Edit mode below also keeps original entries whose appId is still
                            // listed.
                            postSendAppBean.type = 1
                            appsList.add(postSendAppBean)
                        }
                    }
                }
                if (sendType == 4) {
                    if (!postBean.appList.isNullOrEmpty()) {
                        for (bean in resArray) {
                            postBean.appList?.let {
                                for (postImg in it) {
                                    if (postImg.appId == bean) {
                                        appsList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

            postBean.appList = appsList

            // Quotes keep the ids of postEvents entries that the editor still lists, plus the
            // original quote ids when editing.
            if (postArray != null && postArray.isNotEmpty()) {
                val posts = arrayListOf<Long>()
                for (bean in postArray) {
                    for (value in postEvents.values) {
                        if (value.id == bean) {
                            posts.add(value.id)
                        }
                    }
                }
                // The original ids are matched against the editor's list, taking the first match
                // for each.
                if (sendType == 4) {
                    if (!postBean.quotePostIds.isNullOrEmpty()) {
                        for (bean in postArray) {
                            postBean.quotePostIds?.let {
                                for (postImg in it) {
                                    if (postImg == bean) {
                                        posts.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                postBean.quotePostIds = posts
            } else {
                postBean.quotePostIds?.clear()
            }
            // The title is read at send time, so text typed after the draft was restored is
            // included.
            val title = binding?.inputEditText?.text?.toString() ?: ""
            postBean.title = title
            postBean.content = content
            // Posts carrying quotes or apps but no media need a title of at least 6 characters
            if ((!postBean.quotePostIds.isNullOrEmpty() || !postBean.appList.isNullOrEmpty()) && postBean.videos.isNullOrEmpty() && postBean.images.isNullOrEmpty()
                && videoCount < 6 && isContentShort()
            ) {
                // Both branches reject a title shorter than 6, including an empty one. For
                // example, one app, no media, 3 plain characters, imageCount 4 and title ab gives
                // 4 minus 1 plus 2, which is 5, so the post is rejected.
                if (!TextUtils.isEmpty(title) && title.length < 6) {
                    ToastUtils.show("请至少输入6字文案")
                    dismissProgressDialog()
                    return
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请至少输入6字文案")
                    dismissProgressDialog()
                    return
                }
            }
            // 2 replies to a post, 3 replies to a comment, 4 updates the post, and any other value
            // creates a new post. The result comes back through messageLiveData.
            when (sendType) {
                2 -> {
                    viewModel.replyPost(postBean)
                }

                3 -> {
                    viewModel.replyPostComment(postBean)
                }

                4 -> {
                    viewModel.sendPostUpdate(postBean)
                }

                else -> {
                    viewModel.sendPost(postBean)
                }
            }
        }
    }

    /**
     * When enabled, the title bar turns grey and the toolbar accepts touches. When disabled, it
     * takes the main colour and ignores them.
     */
    fun setInputEnabled(click: Boolean) {
        if (click) {
            binding?.linerTitle?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_EEEEEE
                )
            )
        } else {
            binding?.linerTitle?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            )
        }
        // canTouch decides whether the toolbar layouts pass touches through.
        binding?.keyboardShowLayout?.rootLayout?.canTouch = click
        binding?.keyboardHideLayout?.hideLinerClick?.canTouch = click
    }


    /**
     * Keeps the aspect ratio at the target width, cutting the height down to a whole number. For
     * example, 2000x1500 at 1000 gives 1000x750, and 1000x333 at 500 gives 500x166.
     */
    fun calcScaledSize(
        imageWidth: Int,
        imageHeight: Int,
        targetWidth: Int
    ): Pair<Int, Int> {
        // A picker without dimensions gives width 0; the image then keeps the target width and a
        // square height.
        if (imageWidth <= 0) return Pair(targetWidth, targetWidth)
        // 计算缩放比例：期望`宽` / 原始`宽`
        val scale = targetWidth.toFloat() / imageWidth
        // 应用相同的缩放比例到`高`度上，并截断取整
        val targetHeight = (imageHeight * scale).toInt()

        // 返回计算后的期望`宽`和`高`
        return Pair(targetWidth, targetHeight)
    }
}
