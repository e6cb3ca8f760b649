/*
 * Shows a user's uploaded resources in the personal center as a paged list, with keyword search, a
 * reward summary, and item actions that copy a link or command to the clipboard or start a new
 * community post from a resource. Paging, refresh and download progress come from
 * BaseObserverPageLoadFragment. This class fills the shared viewModel.params map before each
 * refresh. The first search after an unfiltered load snapshots the current list and page into
 * savedResources and savedPage, so clearing the search can put them back without a reload. Reward
 * info is loaded only when the viewed user is the signed-in user (viewModel.enabled), both on each
 * refresh and when the result is empty.
 */
package com.torvenix.community.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.community.R
import com.torvenix.community.databinding.FragmentCommunityPersonalCenterResourceBinding
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.adapter.UpUserResourceAdapter
import com.torvenix.community.vm.UpUserResourceVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.NetworkChecker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.constants.AppConstants
import ui.dialog.CustomWebviewDialog
import input.KeyboardUtils
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util3.SystemUserCache

/**
 * Serves as its own item and child click listener; createAdapter registers both on
 * resourceAdapter.
 */
class CommunityPersonalCenterResourceFragment :
    BaseObserverPageLoadFragment<UpUserResInfoBean, FragmentCommunityPersonalCenterResourceBinding>(),
    OnItemChildClickListener,
    OnItemClickListener {
    /**
     * The same instance is handed to the base class through createViewModel. It holds userId,
     * enabled, pageIndex and the request params that this fragment edits.
     */
    private val viewModel: UpUserResourceVM by viewModels()

    /**
     * One adapter instance is created lazily and reused. createAdapter, the click handlers, search
     * restore and the empty views all act on it.
     */
    private val resourceAdapter by lazy { UpUserResourceAdapter() }
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = resourceAdapter.getItem(position)
        // Each branch here must match an id registered with addChildClickViewIds in createAdapter,
        // or the click never arrives.
        when (view.id) {
            R.id.copy_url -> {
                val context = context ?: return
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("text", item.shareUrl))
                lifecycleScope.launch {
                }
            }

            // Both buttons open the post editor, which is started by its class name and receives
            // the resource fields as bundle extras.
            R.id.tv_quote_to_community, R.id.tv_share_community -> {
                EventTracker.helper.onEvent(context, "UP资源_引用至社区点击")
                val bundle = Bundle()
                // For authStatus 2 the bundle carries the word command and features but no gameId
                // or icon. For any other status it carries sourceAppId and icon instead.
                // authStatus itself is always added after the branch.
                if (item.authStatus == 2) {
                    bundle.putString("gameName", item.name)
                    bundle.putString("gameSize", item.androidPackage?.sizeStr)
                    bundle.putString("gameVersion", item.androidPackage?.version)
                    bundle.putString("gameWordCommand", item.wordCommand)
                    bundle.putString("gameUp", item.features)
                } else {
                    bundle.putLong("gameId", item.sourceAppId)
                    bundle.putString("gameIcon", item.icon)
                    bundle.putString("gameName", item.name)
                    bundle.putString("gameSize", item.androidPackage?.sizeStr)
                    bundle.putString("gameVersion", item.androidPackage?.version)
                }
                bundle.putInt("authStatus", item.authStatus)
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.community.ui.activity.CommunitySendPostActivity",
                    context
                )
            }

            R.id.tv_copy_command -> {
                val context = context ?: return
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("text", item.wordCommand))
                lifecycleScope.launch {
                }
            }
        }
    }

    /**
     * Builds a new header view on each call, so the caller must remove the old header before
     * adding this one or headers pile up.
     */
    private fun createMoreResourceView(): View {
        val view = View.inflate(context, R.layout.view_more_resource, null)
        view.findViewById<LinearLayoutCompat>(R.id.linear_more_res)?.setThrottledClickListener {
            ActivityLauncher.startActivity("com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity", context)
        }
        return view
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }


    /**
     * Snapshot of the unfiltered list, taken by searchResources and restored by the clean button.
     */
    var savedResources: ArrayList<UpUserResInfoBean> = arrayListOf()
    /**
     * Page index that goes with savedResources. It is reset to 0 once the snapshot has been used.
     */
    var savedPage: Int = 0
    /**
     * Mirrors the search box text through the TextWatcher. An empty value means no filter, and
     * refresh then drops both filter keys.
     */
    var searchKeyword: String = ""
    /**
     * Set by loadRewardInfo. When true, tvCheck opens the statement URL in a dialog; otherwise it
     * opens jumpUrl as a page.
     */
    private var bonusMode: Boolean = false
    private var jumpUrl: String = ""
    override fun getLayoutId() = R.layout.fragment_community_personal_center_resource

    override fun getRefreshLayoutId() = R.id.refresh_layout

    override fun getRecyclerViewId() = R.id.recycler_view

    /**
     * Does nothing unless the viewed user is the signed-in user, so other users' pages never show
     * reward data.
     */
    private fun loadRewardInfo() {
        if (viewModel.enabled) {
            viewModel.userRewardInfo().observe(this, { rewardEntity ->
                rewardEntity ?: return@observe
                when (rewardEntity.activitySwitch) {
                    "on" -> {
                        baseBinding?.linearReward?.isVisible = true
                        // Bonus mode applies only when every amount sums to zero or less and the
                        // list is empty. For example, 0+0+0 with no items shows the tip. A total
                        // of 5 with wait 3 and estimate 2 instead shows 5 as cumulative and 5 as
                        // to be settled.
                        if (rewardEntity.totalAmount + rewardEntity.waitAmount + rewardEntity.estimateWaitAmount <= 0 && resourceAdapter.data.isNullOrEmpty()) {
                            bonusMode = true
                            jumpUrl = AppConstants.BONUS_STATEMENT
                            baseBinding?.tvResourceTip?.isVisible = true
                        } else {
                            baseBinding?.tvResourceTip?.isVisible = false
                            jumpUrl = rewardEntity.jumpUrl
                            bonusMode = false
                            baseBinding?.tvCumulativeRewardNum?.text = rewardEntity.totalAmount.toString() + "豆"
                            baseBinding?.tvToBeSettledNum?.text =
                                (rewardEntity.waitAmount + rewardEntity.estimateWaitAmount).toString() + "豆"
                        }
                    }

                    "off" -> {
                        // With the switch "off", the block appears only for a positive total, and
                        // the check button is hidden. Otherwise visibility is left as it was. Any
                        // other switch value is ignored.
                        if (rewardEntity.totalAmount > 0) {
                            baseBinding?.tvCumulativeRewardNum?.text = rewardEntity.totalAmount.toString() + "豆"
                            baseBinding?.tvToBeSettledNum?.text =
                                (rewardEntity.waitAmount + rewardEntity.estimateWaitAmount).toString() + "豆"
                            baseBinding?.linearReward?.isVisible = true
                            baseBinding?.tvCheck?.isVisible = false
                        }
                    }
                }
            })

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // A missing userId argument falls back to "0".
        viewModel.userId = arguments?.getString("userId") ?: "0"
        // Compares strings. If the cache instance is null, the right side becomes "null", so
        // enabled is false.
        viewModel.enabled = viewModel.userId == SystemUserCache.getInstance()?.userId.toString()
        // A keyword passed through create() fills the search box and filters the first load.
        searchKeyword = arguments?.getString("extraUpWordCommand").orEmpty()

        baseBinding?.tvCheck?.setThrottledClickListener {
            EventTracker.helper.onEvent(context, "查看资源奖励")
            if (bonusMode) {
                CustomWebviewDialog(baseActivity, jumpUrl).show()
            } else {
                PageJumpUtil.openPage(baseContext, jumpUrl, null)
            }
        }

        if (!TextUtils.isEmpty(searchKeyword)) {
            baseBinding?.webdiskSearch?.setText(searchKeyword)
            baseBinding?.ibSearchClean?.isVisible = true
        }

        // Common params are merged first, so the userId set below overrides any key of the same
        // name.
        PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
            .let { viewModel.params.putAll(it) }

        viewModel.params["userId"] = viewModel.userId
        if (!TextUtils.isEmpty(searchKeyword)) {
            // The incoming keyword always goes in as wordCommand, whatever its length.
            // searchResources instead picks the key by length.
            viewModel.params["wordCommand"] = searchKeyword
        }

        // Removes both filter keys. It then either reloads from page 1 (no snapshot was taken) or
        // restores the snapshot and its page, so load-more continues after the restored items.
        baseBinding?.ibSearchClean?.setOnClickListener {
            searchKeyword = ""
            baseBinding?.webdiskSearch?.setText(searchKeyword)
            viewModel.params.remove("wordCommand")
            viewModel.params.remove("name")
            // Nothing saved before the search: load the list again from the first page
            if (savedResources.size == 0) {
                viewModel.pageIndex = 1
                searchResources()
            } else {
                viewModel.pageIndex = savedPage
                resourceAdapter.setList(savedResources)
            }
            savedPage = 0
            savedResources.clear()
        }

        // Requires the host to be CommunityPersonalCenterActivity; the cast throws otherwise.
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        baseBinding?.webdiskSearch?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (context as CommunityPersonalCenterActivity).onSearchEditTouched()
            }
            false
        }

        baseBinding?.webdiskSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Deleting the text by typing only clears searchKeyword and hides the clean button.
            // Restoring the snapshot happens only through the clean button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    searchKeyword = s.toString()
                    baseBinding?.ibSearchClean?.isVisible = true
                } else {
                    searchKeyword = ""
                    baseBinding?.ibSearchClean?.isVisible = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Handles only the unspecified and search IME actions and consumes them even when the
        // keyword is empty, in which case no search runs.
        baseBinding?.webdiskSearch?.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@OnEditorActionListener false
            }
            if (searchKeyword.isNotEmpty()) {
                searchResources()
            }
            true
        })

        baseBinding?.webdiskConfigSearch?.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            if (searchKeyword.isNotEmpty()) {
                searchResources()
            }
        }
    }

    /**
     * Takes a snapshot only while neither filter key is present, so a chain of searches keeps the
     * original unfiltered list. Keywords of 20 or more characters are sent as wordCommand, and
     * shorter ones as name: "abc" → name, while a 20-character string → wordCommand.
     */
    private fun searchResources() {
        if (!viewModel.params.containsKey("wordCommand") && !viewModel.params.containsKey("name")) {
            savedResources.clear()
            savedResources.addAll(resourceAdapter.data)
            savedPage = viewModel.pageIndex
        }

        if (searchKeyword.length >= 20) {
            viewModel.params.remove("name")
            viewModel.params["wordCommand"] = searchKeyword
        } else {
            viewModel.params.remove("wordCommand")
            viewModel.params["name"] = searchKeyword
        }

        refresh()
    }

    /**
     * A refresh with an empty keyword drops any leftover filter keys before the base class
     * reloads.
     */
    override fun refresh() {
        if (TextUtils.isEmpty(searchKeyword)) {
            viewModel.params.remove("wordCommand")
            viewModel.params.remove("name")
        }
        super.refresh()
    }

    /**
     * Registers the four child view ids that onItemChildClick handles.
     */
    override fun createAdapter(): BaseQuickAdapter<UpUserResInfoBean, BaseViewHolder> {
        return resourceAdapter.apply {
            addChildClickViewIds(
                R.id.copy_url,
                R.id.tv_quote_to_community,
                R.id.tv_share_community,
                R.id.tv_copy_command
            )
            setOnItemChildClickListener(this@CommunityPersonalCenterResourceFragment)
            setOnItemClickListener(this@CommunityPersonalCenterResourceFragment)
        }
    }

    override fun createViewModel(): UpUserResourceVM = viewModel

    /**
     * Download callbacks expect an AppInfo. Any other type makes the cast throw.
     */
    override fun handleExcption(data: Any?) {
        data as AppInfo

        resourceAdapter.refreshItemProgress(data)
    }

    override fun handleAppDelete(data: Any?) {
        data as AppInfo

        resourceAdapter.refreshItemProgress(data)
    }

    /**
     * Forwards progress to the adapter and always returns 0.
     */
    override fun updateProgress(data: Any?): Int {
        data as AppInfo

        resourceAdapter.updateProgress(data)
        return 0
    }

    /**
     * Also reloads reward info, since bonus mode depends on the list being empty.
     */
    override fun showNoDataView() {
        loadRewardInfo()
        // During a search, an empty result shows a "not found" view and ends load-more. When the
        // network is unavailable, it returns before the list is cleared.
        if (searchKeyword.isNotEmpty()) {
            baseBinding?.refreshLayout?.Q(true)
            if (NetworkChecker.isNetworkUnavailable(activity)) return
            baseBinding?.refreshLayout?.let {
                val view = LayoutInflater.from(activity)
                    .inflate(
                        com.torvenix.pellanix.basecommons.R.layout.view_default_page_no_data,
                        baseBinding?.recyclerView?.parent as ViewGroup,
                        false
                    )
                view.findViewById<TextView>(R.id.tv_no_data).apply { text = "未搜索到资源" }

                with(resourceAdapter) {
                    data.clear()
                    notifyDataSetChanged()
                    setEmptyView(view)
                    loadMoreModule.loadMoreEnd(true)
                }
            }
        } else {
            // Without a search, the list is cleared before the network check, so an offline empty
            // result still empties the adapter.
            baseBinding?.refreshLayout?.Q(true)
            resourceAdapter.data.clear()
            resourceAdapter.notifyDataSetChanged()
            if (NetworkChecker.isNetworkUnavailable(activity)) return
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.view_more_resource, baseBinding?.recyclerView?.parent as ViewGroup, false)
            view.findViewById<LinearLayoutCompat>(R.id.linear_more_res)?.setThrottledClickListener {
                ActivityLauncher.startActivity("com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity", context)
            }
            // The no-data section inside the more-resource layout starts hidden and is shown only
            // in this empty state.
            val linearNoData = view.findViewById<LinearLayout>(R.id.no_data_layout)
            linearNoData.isVisible = true
            with(resourceAdapter) {
                setEmptyView(view)
                loadMoreModule.loadMoreEnd(true)
                // Removing headers first keeps exactly one more-resource header.
                removeAllHeaderView()
                addHeaderView(createMoreResourceView())
            }
        }
    }

    override fun observe() {
        // Set before super.observe so the base class already has the callback when it starts
        // observing. Each refresh rebuilds the single header and reloads reward info.
        onRefreshCallback = {
            resourceAdapter.removeAllHeaderView()
            val headerView = createMoreResourceView()
            resourceAdapter.addHeaderView(headerView)
            loadRewardInfo()
        }
        super.observe()
    }

    override fun onDataLoaded(isRefresh: Boolean, data: List<UpUserResInfoBean>?) {
        super.onDataLoaded(isRefresh, data)
        // Reports only when a wordCommand search returns exactly one resource, passing its
        // sourceAppId and 2.
        if (viewModel.params.containsKey("wordCommand") && data != null && data.size == 1) {
            viewModel.shareOrUseReport(data[0].sourceAppId, 2)
        }
    }

    companion object Factory {
        /**
         * Returns a fragment whose arguments initView reads back. The default empty keyword means
         * the list opens unfiltered.
         */
        fun create(uid: String, extraUpWordCommand: String = ""): CommunityPersonalCenterResourceFragment {
            return CommunityPersonalCenterResourceFragment().withArgs {
                putString("userId", uid)
                putString("extraUpWordCommand", extraUpWordCommand)
            }
        }
    }
}
