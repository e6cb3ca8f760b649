/*
 * Shows a paged list of the resources shared by one user, whose id comes from the launching
 * intent, under a header with that user's nickname, avatar and VIP label. The view model's
 * `params` map is the shared request state: `loadData`, `requestPage` and `searchResources` each
 * add or remove the "name" and "wordCommand" filter keys before the base class fetches a page. The
 * first search from the unfiltered list saves the current items and page index, so `ibBack` can
 * restore them without a new request. Download callbacks from the base class are passed on to the
 * adapter, and EventBus events reload the page or refresh the own-profile header.
 */
package com.torvenix.zalroren.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.event.UpUserEvent
import com.torvenix.zalroren.databinding.ActivityUpUserResourceBinding
import com.torvenix.zalroren.ui.adapter.UpUserResourceAdapter
import com.torvenix.zalroren.viewModel.UpUserResourceVM
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common2.LoadStatusHelper
import app.common2.StatusBarUtils
import app.ranking.CenteredImageSpan
import app.util3.SystemUserCache
import app.util3.TextFormatter
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class MyUpUserResourceActivity : BaseObserverPageLoadActivity<UpUserResInfoBean, ActivityUpUserResourceBinding>() {

    /**
     * Holds `params`, `pageIndex` and `userInfoLiveData`, which the loading, search and header
     * code all read and write.
     */
    private val viewModel by viewModels<UpUserResourceVM>()

    /**
     * `createAdapter`, the click handlers and the download callbacks all use this one lazily built
     * instance.
     */
    val upUserResourceAdapter by lazy { UpUserResourceAdapter() }

    override fun getRefreshLayoutId() = R.id.refresh_layout

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun createAdapter() = upUserResourceAdapter

    override fun getViewModel(): BasePageLoadViewModel<UpUserResInfoBean> = viewModel

    /**
     * Parsed from the "extraUpId" extra in `initView`, with 0 as the fallback when the extra is
     * missing or cannot be parsed.
     */
    var upUserId: Long = 0
    /**
     * Set only in `initView` when the shown user is the cached current user; `updateNiknameEvent`
     * does nothing while it is false.
     */
    var selfProfile: Boolean = false
    /**
     * The TextWatcher keeps this in step with the search box; an empty value means no search is
     * active.
     */
    var searchWord = ""
    /**
     * `searchResources` fills this and `savedResources` on the first search; `ibBack` restores
     * them and then resets both.
     */
    var savedPage: Int = 0
    var savedResources: ArrayList<UpUserResInfoBean> = arrayListOf()

    /**
     * Fills `params` before `super.loadData()` runs the request, so the first page already carries
     * the common params, the user id and any search word passed in through the intent.
     */
    override fun loadData() {
        viewModel.params.putAll(PublicParamsUtils.requestParams(this))
        viewModel.userId = upUserId.toString()
        if (!TextUtils.isEmpty(searchWord)) {
            viewModel.params["wordCommand"] = searchWord
        }
        super.loadData()
    }

    /**
     * Both checks use the same condition. The mark is applied before `super` so the adapter
     * receives the changed bean, and the report is sent after the list is shown; for example, a
     * "wordCommand" search returning exactly one item sets its `authStatus` to 1 and reports its
     * `sourceAppId` with 2.
     */
    override fun onDataLoaded(isRefresh: Boolean, data: List<UpUserResInfoBean>?) {
        // A password search with a single hit is treated as authorized
        if (viewModel.params.containsKey("wordCommand") && data != null && data.size == 1) {
            data[0].authStatus = 1
        }
        super.onDataLoaded(isRefresh, data)
        if (viewModel.params.containsKey("wordCommand") && data != null && data.size == 1) {
            viewModel.shareOrUseReport(data[0].sourceAppId, 2)
        }
    }

    /**
     * With an empty search box, both filter keys are dropped so that a refresh or a load-more does
     * not keep an old filter.
     */
    override fun requestPage() {
        if (TextUtils.isEmpty(searchWord)) {
            viewModel.params.remove("wordCommand")
            viewModel.params.remove("name")
        }
        super.requestPage()
    }

    /**
     * Above API 22 the status bar becomes transparent with `setLightMode(false)`; older versions
     * only get the translucent-status window flag.
     */
    override fun setStatusColor() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0)
            StatusBarUtils.setLightMode(this, false)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * `super.initView()` runs first so `binding` exists. Setting the search text here happens
     * before `bindClickListeners` attaches the TextWatcher, which is why `ibBack` is made visible
     * by hand.
     */
    override fun initView() {
        super.initView()
        upUserId = TextFormatter.parseLong(intent.getStringExtra("extraUpId"), 0)
        searchWord = intent.getStringExtra("extraUpWordCommand").orEmpty()
        val cu = SystemUserCache.getCurrentInstance()
        // `selfProfile` is decided once, by comparing the parsed id with the cached user's id
        // converted to Long.
        if (cu != null && (upUserId == cu.userId.toLong())) {
            selfProfile = true
        }
        viewModel.getUserInfo(upUserId)

        if (!TextUtils.isEmpty(searchWord)) {
            binding?.etSearch?.setText(searchWord)
            binding?.ibBack?.visibility = View.VISIBLE
        }
        bindClickListeners()
    }

    /**
     * A leading space is added, and its single character (index 0 to 1) is replaced by an image
     * span. The drawable is sized to its minimum width and height, so the icon sits before the
     * text without changing the text itself.
     */
    fun setTextWithLeadingIcon(sequence: CharSequence?, resId: Int, textView: TextView?) {
        val spannableString = SpannableString(" $sequence")
        val drawable: Drawable? = ContextCompat.getDrawable(this, resId)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        spannableString.setSpan(
            CenteredImageSpan(drawable),
            0,
            1,
            1
        )
        textView?.text = spannableString
    }

    fun bindClickListeners() {
        // Tapping `ivFilter` only closes the screen.
        binding?.ivFilter?.setOnClickListener {
            finish()
        }
        binding?.ivUserAvatar?.setOnClickListener {
            val bundle = Bundle()
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity",
                this@MyUpUserResourceActivity
            )
        }
        binding?.tvAction?.setOnClickListener {
            startActivity(Intent(this, MyWebDiskActivity::class.java))
        }
        // `copy_url` has to be registered here, or taps on it never reach the child-click listener
        // below.
        upUserResourceAdapter.addChildClickViewIds(R.id.copy_url)
        upUserResourceAdapter.setOnItemChildClickListener { _, view, position ->
            val infoBean: UpUserResInfoBean = upUserResourceAdapter.getItem(position)
            if (view.id == R.id.copy_url) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", infoBean.shareUrl)
                clipboard.setPrimaryClip(clip)
                // The toast appears only if the clipboard's first item, read back, equals the
                // copied `shareUrl`.
                lifecycleScope.launch {
                    val copied = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                    if (copied == infoBean.shareUrl) {
                        Toast.makeText(this@MyUpUserResourceActivity, "复制成功", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // This listener only keeps `searchWord` and the visibility of `ibBack` in step with the
        // box; it never starts a search by itself.
        binding?.etSearch?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence?.length!! > 0) {
                    searchWord = sequence.toString()
                    binding?.ibBack?.visibility = View.VISIBLE
                } else {
                    searchWord = ""
                    binding?.ibBack?.visibility = View.GONE
                }
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        // The search and unspecified IME actions are consumed even when the box is empty, but a
        // search runs only for non-empty text; any other action returns false and gets its default
        // handling.
        binding?.etSearch?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchWord.isNotEmpty()) {
                    searchResources()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // Calling `setText("")` also fires the TextWatcher, which hides `ibBack`. Without a
        // snapshot, the list restarts at page 1 with no filter; with one, the saved items and page
        // index come back without a network request.
        binding?.ibBack?.setOnClickListener {
            searchWord = ""
            binding?.etSearch?.setText(searchWord)
            viewModel.params.remove("wordCommand")
            viewModel.params.remove("name")
            if (savedResources.isNullOrEmpty()) {
                viewModel.pageIndex = 1
                searchResources()
            } else {
                //恢复之前保存的数据
                viewModel.pageIndex = savedPage
                upUserResourceAdapter.setList(savedResources)
            }
            //释放保存的旧的数据
            savedPage = 0
            savedResources.clear()
        }
        // Tapping the title is a second way to start a search with the current text.
        binding?.tvTitle?.setOnClickListener {
            if (searchWord.isNotEmpty()) {
                searchResources()
            }
        }
    }

    /**
     * The snapshot is taken only while neither filter key is present, that is, on the first search
     * from the unfiltered list. Later searches keep that first snapshot, so `ibBack` always
     * returns to the list as it was before searching.
     */
    private fun searchResources() {
        if (!viewModel.params.containsKey("wordCommand") && !viewModel.params.containsKey("name")) {
            savedResources.clear()
            savedResources.addAll(upUserResourceAdapter.data)
            //保存之前页码
            savedPage = viewModel.pageIndex
        }
        // Exactly one filter key is left set. For example, "abc" (3 characters) is sent as "name",
        // while a 24-character string is sent as "wordCommand". `requestPage` then keeps the key
        // because `searchWord` is not empty.
        if (searchWord.length >= 20) {
            viewModel.params.remove("name")
            viewModel.params["wordCommand"] = searchWord
        } else {
            viewModel.params.remove("wordCommand")
            viewModel.params["name"] = searchWord
        }
        requestPage()
    }

    /**
     * Level n maps to index n − 1 of the nine labels, so level 3 shows `vip_label_level3`; this is
     * called only when `vipLevel > 0`.
     */
    private fun showVipLevel(userLevel: Int) {
        val resIds = intArrayOf(
            R.drawable.vip_label_level1,
            R.drawable.vip_label_level2,
            R.drawable.vip_label_level3,
            R.drawable.vip_label_level4,
            R.drawable.vip_label_level5,
            R.drawable.vip_label_level6,
            R.drawable.vip_label_level7,
            R.drawable.vip_label_level8,
            R.drawable.vip_label_level9
        )
        binding?.ivEmpty?.setImageResource(resIds[userLevel - 1])
    }

    /**
     * The own-profile branch takes the audit states from the cached user and the rest from the
     * fetched info. Nickname state 0 shows the nickname under review, with the review icon in
     * front; any other state shows the fetched nickname. Avatar state 0 shows `cardTop` and loads
     * the avatar under review only if it is non-empty; otherwise the fetched avatar is used.
     */
    override fun observe() {
        super.observe()
        viewModel.userInfoLiveData.observe(this) {
            if (it != null) {
                val current = SystemUserCache.getCurrentInstance()
                if (current != null && (upUserId == current.userId.toLong())) {
                    binding?.tvEmptyHint?.text = "我分享的资源"
                    binding?.tvAction?.visibility = View.VISIBLE
                    binding?.ivUserAvatar?.visibility = View.VISIBLE
                    val nicknameState = current.nicknameAuditState
                    if (nicknameState == 0) {
                        val nickname = if (TextUtils.isEmpty(current.auditingNickname)) {
                            ""
                        } else {
                            current.auditingNickname
                        }
                        setTextWithLeadingIcon(
                            nickname ?: "",
                            R.drawable.ic_in_review,
                            binding?.tvHint
                        )
                    } else {
                        binding?.tvHint?.text = it.nickname
                    }
                    val avatarState = current.avatarAuditState
                    if (avatarState == 0) {
                        binding?.cardTop?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(current.auditingAvatar)) {
                            if (binding?.ivSettings != null) {
                                ImageLoader2.loadImageWithError(
                                    this@MyUpUserResourceActivity,
                                    current.auditingAvatar,
                                    binding?.ivSettings,
                                    R.drawable.weidenglu_touxiang
                                )
                            }
                            if (binding?.ivMore != null) {
                                ImageLoader2.loadImageWithCorner(
                                    this@MyUpUserResourceActivity,
                                    current.auditingAvatar,
                                    binding?.ivMore,
                                    R.drawable.weidenglu_touxiang
                                )
                            }
                        }
                    } else {
                        if (binding?.ivSettings != null) {
                            ImageLoader2.loadImageWithError(
                                this@MyUpUserResourceActivity,
                                it.avatar,
                                binding?.ivSettings,
                                R.drawable.weidenglu_touxiang
                            )
                        }
                        if (binding?.ivMore != null) {
                            ImageLoader2.loadImageWithCorner(
                                this@MyUpUserResourceActivity,
                                it.avatar,
                                binding?.ivMore,
                                R.drawable.weidenglu_touxiang
                            )
                        }
                    }
                } else {
                    // For another user's profile, `tvAction` and `ivUserAvatar` stay untouched,
                    // and `ivEmpty` gets a left padding of `intToPx(8)`.
                    binding?.tvEmptyHint?.text = "他分享的资源"
                    binding?.ivEmpty?.setPadding(intToPx(8), 0, 0, 0)
                    binding?.tvHint?.text = it.nickname
                    // `ivSettings` uses the loader with an error image, and `ivMore` uses the
                    // rounded-corner loader; both get the same URL and the same fallback drawable.
                    if (binding?.ivSettings != null) {
                        ImageLoader2.loadImageWithError(
                            this@MyUpUserResourceActivity,
                            it.avatar,
                            binding?.ivSettings,
                            R.drawable.weidenglu_touxiang
                        )
                    }
                    if (binding?.ivMore != null) {
                        ImageLoader2.loadImageWithCorner(
                            this@MyUpUserResourceActivity,
                            it.avatar,
                            binding?.ivMore,
                            R.drawable.weidenglu_touxiang
                        )
                    }
                }
                if (it.vipLevel > 0) {
                    binding?.ivEmpty?.visibility = View.VISIBLE
                    showVipLevel(it.vipLevel)
                } else {
                    binding?.ivEmpty?.visibility = View.GONE
                }
                // `tvCount` is only ever made visible here, never hidden again.
                if (it.upUserFlag == 1) {
                    binding?.tvCount?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_up_user_resource

    /**
     * When `loadService` exists, the empty state is given to `LoadStatusHelper` with type 12.
     * Otherwise the adapter's empty layout text depends on whether a filter key is set, and
     * returns early if there is no empty layout. Any exception is swallowed, so a failure here
     * leaves the base empty view as it is.
     */
    override fun showNoDataView() {
        super.showNoDataView()
        try {
            if (loadService != null) {
                LoadStatusHelper.showEmptyByType(
                    loadService!!,
                    12
                )
            } else {
                val noDataView = upUserResourceAdapter.emptyLayout ?: return
                val tvNoData = noDataView.findViewById<TextView>(R.id.tv_no_data)
                if (viewModel.params.containsKey("wordCommand") || viewModel.params.containsKey("name")) {
                    tvNoData?.text = "未搜索到相关内容"
                } else {
                    tvNoData?.text = "他还没有分享资源~"
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Forwards each progress update to the adapter and always returns 0.
     */
    override fun updateProgress(`object`: Any?): Int {
        val data = `object` as AppInfo?
        upUserResourceAdapter.updateProgress(data)
        return 0
    }

    /**
     * The deleted app's row is redrawn from the `AppInfo` passed in.
     */
    override fun handleAppDelete(`object`: Any?) {
        val data = `object` as AppInfo?
        upUserResourceAdapter.refreshItem(data)
    }

    /**
     * An error during a download redraws that row in the same way as a delete.
     */
    override fun handleExcption(`object`: Any?) {
        val data = `object` as AppInfo?
        upUserResourceAdapter.refreshItem(data)
    }

    /**
     * Runs on the main thread and reloads using the current `params`, so an active search filter
     * stays in effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserEvent(update: UpUserEvent) {
        requestPage()
    }

    /**
     * Only the parts under review are refreshed from the cached user: nickname state 0 redraws
     * `tvHint` with the review icon, and avatar state 0 with a non-empty URL reloads both images.
     * In any other state only `ivUserAvatar` becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNiknameEvent(update: UpdateInfo) {
        if (!selfProfile) return
        binding?.ivUserAvatar?.visibility = View.VISIBLE
        val cu = SystemUserCache.getCurrentInstance()
        if (cu != null) {
            val nicknameState = cu.nicknameAuditState
            if (nicknameState == 0) {
                val nickname = if (TextUtils.isEmpty(cu.auditingNickname)) {
                    ""
                } else {
                    cu.auditingNickname
                }
                setTextWithLeadingIcon(
                    nickname ?: "",
                    R.drawable.ic_in_review,
                    binding?.tvHint
                )
            }
        }
        val cu1 = SystemUserCache.getCurrentInstance()
        if (cu1 != null) {
            val avatarState = cu1.avatarAuditState
            if (avatarState == 0) {
                binding?.cardTop?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(cu1.auditingAvatar)) {
                    if (binding?.ivSettings != null) {
                        ImageLoader2.loadImageWithError(
                            this@MyUpUserResourceActivity,
                            cu1.auditingAvatar,
                            binding?.ivSettings,
                            R.drawable.weidenglu_touxiang
                        )
                    }
                    if (binding?.ivMore != null) {
                        ImageLoader2.loadImageWithCorner(
                            this@MyUpUserResourceActivity,
                            cu1.auditingAvatar,
                            binding?.ivMore,
                            R.drawable.weidenglu_touxiang
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a fixed label for this screen.
     */
    override fun getClassName(): String {
        return "网盘 - 个人主页"
    }
}
