package com.torvenix.community.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.common2.GsonUtils
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.vm.SendPostVM
import com.lxj.xpopup.core.BasePopupView
import app.common.ImageLoader2
import app.common.MmkvStore
import java.util.TreeMap
import zp.KeyboardHelper
import keyboard.PanelSwitchHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.TextFormatter

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    var draftMode = 0
    var sendType: Int = 0
    val postBean = SendPostBean()
    private var bottomBeanList2: List<SendPostBottomBean>? = null
    private var bottomBeanList: ArrayList<SendPostBottomBean> = ArrayList()
    var activityPickerOpened = false
    private var imageCount: Int = 0
    private var videoCount: Int = 0
    var draftTitle: String = ""
    private var popupView: BasePopupView? = null
    var content: String = ""
    private val bottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private val ossUploads: TreeMap<Long, CommunityOSSBean> = TreeMap()

    /**
     * 切换板块时更新可选活动
     */
    fun onPlateSelected(plateId: Long) {

        // 根据 plateId 更新 bottomBeanList
        if (bottomBeanList2.isNullOrEmpty()) {
            return
        }
        bottomBeanList.clear()
        bottomBeanList2?.forEach {
            if (it.plateId == plateId) {
                bottomBeanList.add(it)
            }
        }
        if (bottomBeanList.isNotEmpty()) {
            // The activity picked earlier may belong to the old plate, so it is cleared whenever
            // the new plate offers activities. The label is then reset to its default text.
            if (postBean.postActivityId != 0L){
                postBean.postActivityId = 0
                binding?.postActivityClose?.visibility = View.GONE
                binding?.postActivity?.text = "选择活动"
            }
            binding?.postActivityLayout?.visibility = View.VISIBLE
        } else {
            binding?.postActivityLayout?.visibility = View.GONE
            // When the new plate has no activities, the layout is hidden, so the close button and
            // label are left as they are.
            if (postBean.postActivityId != 0L){
                postBean.postActivityId = 0
            }
        }
    }

    /**
     * 填充草稿数据到编辑器
     */
    fun applyPostBean(bean: SendPostBean) {
        // Only the body fields are copied here. Section, title and activity are applied below, so
        // the views can be updated alongside them.
        postBean.apply {
            postId = bean.postId
            content = bean.content
            sectionId = bean.sectionId
            videos = bean.videos
            images = bean.images
            appList = bean.appList
            quotePostIds = bean.quotePostIds
        }
        binding?.richEditor?.setTextHtml(bean.content)

        postBean.sectionId = bean.sectionId
        postBean.sectionName = bean.sectionName
        postBean.sectionIcon = bean.sectionIcon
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
        // This runs after setTextHtml, so the editor's script starts with the draft content
        // already loaded.
        binding?.richEditor?.initJs()
    }

    /**
     * 解析形如 ["1","2"] 的 id 数组，解析失败时返回空数组
     */
    fun parseIdArray(str: String): LongArray {
        // The empty array is handled apart because substring(2, 0) would throw on "[]".
        return if (str == "[]") {
            LongArray(0)
        } else {
            try {
                // Assumes the exact form ["a","b"]: dropping two characters from each end removes
                // the brackets and outer quotes. For ["1","2"] the inner text 1","2 splits on ","
                // into 1 and 2. Any other shape, such as spaces after commas or a non-number,
                // throws, and the catch returns an empty array.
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
        val plateShareUpAppConfig = MmkvStore.getString("plateShareUpAppConfig")
        try {
            if (!TextUtils.isEmpty(plateShareUpAppConfig)) {
                val mapGson: MutableMap<String?, Any?>? =
                    GsonUtils.fromJson<MutableMap<String?, Any?>>(plateShareUpAppConfig)

                if (mapGson != null) {
                    if (mapGson.containsKey("plateId")) {
                        // Any plate id that fails to parse becomes 0, and the check below then
                        // skips preselection.
                        val plateId: Long = TextFormatter.parseLong(mapGson["plateId"] as String?, 0L)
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
        // This local postBean shadows the activity's field. Every value below lands in the new
        // object and only reaches the field through applyPostBean.
        val postBean = SendPostBean().apply {
            sectionName = bean.plateName
            sectionIcon = bean.plateIcon
            content = bean.post?.content.orEmpty()
            postId = bean.post?.id ?: 0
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
            // The activity id and name are set only when a nested post exists. Otherwise they keep
            // the defaults, so applyPostBean leaves the activity row untouched.
            if (bean.postActivity != null && bean.postActivity?.post != null ){
                postActivityId = bean.postActivity?.post?.id ?: 0
                postActivityName = buildShareTitle(bean.postActivity!!)
            }
            bean.post?.postQuotes?.forEach {
                quotePostIds!!.add(it.id)
            }
        }
        applyPostBean(postBean)
    }


    /* ---------- 生成唯一序号 ---------- */
    fun newSeedId() = View.generateViewId() * 100L

    /* --------------  1. ViewModel  -------------- */
    val viewModel: SendPostVM by viewModels()

    /* --------------  2. 键盘面板初始化  -------------- */
    fun initKeyboardPanel() {
        binding?.panelRoot?.let { root ->
            root.setIgnoreRecommendHeight(true)
            // The panel is shown exactly when the soft keyboard is hidden, and hidden when it
            // shows.
            KeyboardHelper.attach(this, root) { isShowing ->
                setPanelVisible(!isShowing)
            }
            PanelSwitchHelper.attach(
                root,
                binding?.keyboardShowLayout?.postEmoji,
                binding?.keyboardHideLayout?.postEmojiLayout,
                binding?.richEditor
            ) { view, enabled ->
                view.isEnabled = enabled
            }
        }
    }


    /* --------------  3. 底部事件处理  -------------- */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bottomEvent(event: SendBottomEvent) {
        // The open popup is dismissed and its reference cleared before the event is inserted, so a
        // later event cannot dismiss it a second time.
        popupView?.takeIf { popupView != null }?.also {
            it.dismiss()
            popupView = null
        }
        addEventToEditor(event)
    }

    /* --------------  4. 标题栏显示  -------------- */

    fun setPanelVisible(visible: Boolean) {
        // The title row is toggled only after the activity picker has been opened. Otherwise the
        // keyboard state leaves it alone.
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
        // Quote and app counts are subtracted from the image count before adding the title length.
        // For example, 3 images, 1 quote, 0 apps and a 2-character title give 3 - 1 - 0 + 2 = 4,
        // which is under 6, so the result is true.
        return (imageCount - (postBean.quotePostIds?.size ?: 0) - (postBean.appList?.size ?: 0) +
                (binding?.inputEditText?.text?.toString()?.takeIf { !TextUtils.isEmpty(it) }
                    ?.length
                    ?: 0) < 6)
    }

    override fun getClassName(): String = getString(R.string.send_post)

    override fun getLayoutId() = R.layout.activity_community_send_post

    companion object {
        var postTitleKey: String = ""
        var postContentKey: String = ""
    }
}
