package com.torvenix.community.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import app.common.DelayedRunner
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.ToastUtils
import app.common2.GsonUtils
import app.dialog2.MessageDialog
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.ReplyIntentBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.vm.SendPostVM
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    private var currentIndex = 0
    private var sendType = 0
    private var hasVideo = false
    private var keyboardHeight = 0
    private var contentHeight = 0
    private var isEditorFocused = false
    private var bottomBeans: List<SendPostBottomBean>? = null
    private var isUploading = false
    private var touchStartY = 0f
    private var isSending = false

    private val postBean: SendPostBean = SendPostBean()
    private var popupView: BasePopupView? = null
    private var isKeyboardShown = false
    private var exitDialog: MessageDialog? = null
    private var draftDialog: MessageDialog? = null

    private val viewModel: SendPostVM by viewModels()

    private var htmlContent: String = ""
    private var titleText: String = ""
    private val bottomEvents = TreeMap<Long, SendBottomEvent>()
    private val pendingEvents = TreeMap<Long, SendBottomEvent>()
    private val imageOssBeans = TreeMap<Long, CommunityOSSBean>()
    private val videoOssBeans = TreeMap<Long, CommunityOSSBean>()
    private val draftBeans = TreeMap<Long, SendPostBean>()

    // 是否需要读取草稿
    private var firstLoad = true

    override fun initView() {
        // The activity is registered with EventBus at creation, so it must be unregistered when it
        // is destroyed. Otherwise the bus keeps a reference to the finished activity and leaks it.
        EventBus.getDefault().register(this)
        sendType = intent.getIntExtra("post_form", 0)
        bindClickListeners()
        // The WebView layout hook is posted so it runs after the editor has been measured and
        // attached. Calling it directly from initView would run before layout.
        binding?.richEditor?.post { this@CommunitySendPostActivity.onWebViewLayout() }
        setEditorPlaceholder()
        initKeyboardPanel()
        updateSendButtons()
        // Input starts disabled. Something else, presumably the editor becoming ready, has to
        // enable it; it is not re-enabled anywhere in this method.
        setInputEnabled(false)
        when (sendType) {
            0 -> {
                binding?.sectionChoice?.visibility = View.VISIBLE
                // authStatus 2 takes the resource-word path. The game text is inserted after a
                // fixed 1000 ms delay, which gives the rich editor time to load before insertion.
                if (intent.getIntExtra("authStatus", 0) == 2) {
                    firstLoad = false
                    val gameSize = intent.getStringExtra("gameSize")
                    val gameWordCommand = intent.getStringExtra("gameWordCommand")
                    val gameVersion = intent.getStringExtra("gameVersion")
                    val gameName = intent.getStringExtra("gameName")
                    val gameUrl = intent.getStringExtra("gameUp")
                    DelayedRunner.postDelayed({
                        this@CommunitySendPostActivity.insertResourceWord(gameUrl, gameName, gameVersion, gameSize, gameWordCommand)
                    }, 1000)
                } else {
                    val gameIcon = intent.getStringExtra("gameIcon")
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
                        // generateViewId gives a process-unique positive int. It serves as the key
                        // that links this resource entry in bottomEvents to the block inserted
                        // into the editor.
                        val key = View.generateViewId().toLong()
                        bottomEvents[key] = bean
                        // The insertion is posted to the editor's queue so it happens after the
                        // editor view is ready. The bean is already stored under the key, so the
                        // inserted block and the map stay in sync.
                        binding?.richEditor?.post { this@CommunitySendPostActivity.insertResource(key, bean) }
                        loadPlateShareConfig()
                    }
                }
            }

            1 -> {//版块信息
                val sectionId = intent.getLongExtra("post_section_id", 0L)
                val sectionName = intent.getStringExtra("post_section_name") ?: ""
                val sectionIcon = intent.getStringExtra("post_section_icon") ?: ""
                binding?.sectionChoice?.visibility = View.GONE
                binding?.sectionLayout?.visibility = View.VISIBLE
                binding?.changeSection?.visibility = View.GONE
                // Type 1 fixes the section from the intent and hides the section-change controls.
                // The main-draft check below then offers a stored draft when its sectionId matches
                // this one.
                postBean.sectionId = sectionId
                postBean.sectionIcon = sectionIcon
                postBean.sectionName = sectionName
                binding?.sectionName?.text = sectionName
                ImageLoader2.loadCircleImage(this@CommunitySendPostActivity, sectionIcon, binding?.sectionIcon)
            }

            2 -> {//回帖
                firstLoad = false
                // This cast assumes reply and comment launches always include a ReplyIntentBean.
                // If the extra is missing or of another type, the cast throws and the activity
                // fails to start.
                val bean = intent.getSerializableExtra("post_post_content") as ReplyIntentBean
                val index = intent.getIntExtra("post_reply_index", 0)
                if (!TextUtils.isEmpty(bean.content)) {
                    binding?.richEditor?.setTextHtml(bean.content)
                    binding?.richEditor?.moveToEnd()
                    binding?.richEditor?.focusEditor()
                }
                postBean.sectionId = bean.sectionId
                postBean.postId = bean.postId
                binding?.includeCommunityTitle?.titleBack?.setImageResource(R.drawable.close_real_name_dialog)
                binding?.includeCommunityTitle?.titleName?.text = "回帖"
                binding?.includeCommunityTitle?.titleDraftBox?.visibility = View.GONE
                binding?.sectionChoice?.visibility = View.GONE
                binding?.sectionLayoutParent?.visibility = View.GONE
                binding?.postTitle?.visibility = View.GONE
                binding?.postActivityLayout?.visibility = View.GONE
                binding?.keyboardShowLayout?.postVideo?.visibility = View.GONE
                binding?.keyboardHideLayout?.hidePostVideoLayout?.visibility = View.GONE
                binding?.keyboardShowLayout?.postSendPostLayout?.visibility = View.VISIBLE
                when (index) {
                    2 -> this@CommunitySendPostActivity.showPagerPopup(index)
                    3 -> this@CommunitySendPostActivity.showPagerPopup(index)
                    4 -> pickMedia(false)
                    // Reply index 5 re-enables the draft prompt even though this branch cleared
                    // firstLoad above. Indexes 2 and 3 open the pager popup and 4 opens the media
                    // picker. Any other index does nothing.
                    5 -> firstLoad = true
                    else -> {}
                }
            }

            3 -> {//回复
                firstLoad = false
                val bean = intent.getSerializableExtra("post_post_content") as ReplyIntentBean
                val index = intent.getIntExtra("post_reply_index", 0)
                if (!TextUtils.isEmpty(bean.content)) {
                    binding?.richEditor?.setTextHtml(bean.content)
                    binding?.richEditor?.moveToEnd()
                    binding?.richEditor?.focusEditor()
                }
                postBean.sectionId = bean.sectionId
                postBean.postId = bean.postId
                // Only type 3 (reply to a comment) fills in the comment id and the replied user.
                // Type 2 replies go to the post itself and carry just the section and post ids.
                postBean.postCommentId = bean.postCommentId
                postBean.repliedUserId = bean.repliedUserId
                binding?.replyLayout?.visibility = View.VISIBLE
                binding?.name?.text = bean.repliedName
                binding?.content?.text = bean.replinedContent
                binding?.sectionLayoutParent?.visibility = View.GONE
                binding?.includeCommunityTitle?.titleBack?.setImageResource(R.drawable.close_real_name_dialog)
                binding?.includeCommunityTitle?.titleName?.text = "回复"
                binding?.includeCommunityTitle?.titleDraftBox?.visibility = View.GONE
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
                    // This mirrors the reply branch: index 5 turns the draft prompt back on.
                    5 -> firstLoad = true
                    else -> {}
                }
            }

            4 -> {//编辑帖子
                val postId = intent.getLongExtra("id", 0L)
                if (postId != 0L) {
                    binding?.includeCommunityTitle?.titleDraftBox?.visibility = View.GONE
                    firstLoad = false
                    // The details load asynchronously, so sendType may still be 4 when the draft
                    // check below runs. The callback can later set it to 0, which turns the screen
                    // into a normal new post with section choice visible.
                    viewModel.loadPostDetails(postId) { bean: PostDetailsBean? ->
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
                            this@CommunitySendPostActivity.fillPostDetails(bean)
                        }
                    }
                } else {
                    // If the intent carries no post id, editing falls back to a new post.
                    // firstLoad stays true here, so the main draft may still be offered.
                    sendType = 0
                }
            }

            else -> {}
        }

        // firstLoad is cleared when the intent already brings content: a resource, a reply body,
        // or a post being edited. In those cases the stored draft is never offered, because it
        // would compete with the prefilled content.
        if (firstLoad) {
            when (sendType) {
                2, 3 -> {
                    //回复的草稿按类型区分
                    val beanStr = MmkvStore.mmkv?.decodeString("sendpost${sendType}_${SystemUserCache.currentInstance?.userId}")
                    try {
                        if (beanStr.isNullOrEmpty()) {
                            // This return exits initView entirely, not just this branch. That is
                            // harmless only while the draft check stays the last step; anything
                            // added after it would be skipped whenever no draft is stored.
                            return
                        }
                        val bean = GsonUtils.fromJsonOrNull(beanStr, SendPostBean::class.java)
                        if (bean != null && bean.content.isNotEmpty() && bean.content.isNotEmpty()) {
                            this@CommunitySendPostActivity.showSaveDraftDialog(1, bean)
                        }
                    } catch (ignored: Exception) {
                    }
                }

                else -> {
                    //草稿箱默认使用 草稿0
                    val jsonStr = MmkvStore.mmkv?.decodeString("sendpost0_${SystemUserCache.currentInstance?.userId}")
                    try {
                        if (jsonStr.isNullOrEmpty()) {
                            return
                        }
                        val bean = GsonUtils.fromJsonOrNull(jsonStr, SendPostBean::class.java)
                        // fromJsonOrNull can return null here and bean is dereferenced unchecked.
                        // A NullPointerException thrown there is caught and logged below, and no
                        // draft dialog is shown.
                        if (postBean.sectionId != 0L && postBean.sectionId == bean.sectionId) {
                            this@CommunitySendPostActivity.showSaveDraftDialog(1, bean)
                        } else if (bean.content.isNotEmpty()) {
                            this@CommunitySendPostActivity.showSaveDraftDialog(1, bean)
                        }
                    } catch (e: Exception) {
                        Log.w("SendPost", "草稿箱获取bean失败：" + e)
                    }
                }
            }
        }
    }

}
