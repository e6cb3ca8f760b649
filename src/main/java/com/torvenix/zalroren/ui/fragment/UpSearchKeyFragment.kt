/*
 * Shows the search-keyword screen with saved search history, discovery tags and a hot-resource
 * grid, or, when a keyword is passed in, a fuzzy-match list for that keyword. The view model's
 * three LiveData streams fill these sections, and each observer hides its section when the data is
 * empty. History is kept in memory in `history` and mirrored to MMKV under "up_search_history" as
 * one "#"-joined string, newest first. Taps on history tags, discovery tags and fuzzy items only
 * act when the host is UpResourceZoneActivity. They then update history, post an UpSearchKeyEvent
 * and hide the keyboard.
 */
package com.torvenix.zalroren.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.ext.gridLayout
import com.torvenix.pellanix.basecommons.ext.linearLayout
import com.torvenix.pellanix.basecommons.utils.thrCLick
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.event.UpSearchKeyEvent
import com.torvenix.zalroren.databinding.FragmentUpSearchKeyBinding
import com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity
import com.torvenix.zalroren.ui.activity.UpResourceZoneActivity
import com.torvenix.zalroren.ui.adapter.HotSearchResourceAdapter
import com.torvenix.zalroren.ui.adapter.UpSearchKeyAdapter
import com.torvenix.zalroren.viewModel.UpSearchKeyVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.noober.background.drawable.DrawableCreator
import com.tencent.mmkv.MMKV
import app.callback.LoadingCallback
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.constants.AppConstants
import app.util.DpConverter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 盘搜页 搜索关键字
 */
class UpSearchKeyFragment : BaseVmFragment<FragmentUpSearchKeyBinding>(), OnItemClickListener {
    /**
     * Set in onLoadOnClick after the first request() call, so calls made before then through `?.`
     * do nothing.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Read from the "keyWord" argument. When it is non-empty the fragment shows only the fuzzy
     * list, and request() skips the common and discover loads.
     */
    private var keyword: String? = null
    /**
     * Null until stored history is found or a tag or item is tapped. Index 0 is the most recent
     * search.
     */
    private var history: MutableList<String>? = null
    /**
     * True while the history flow is expanded to AppConstants.maxRetries rows, and false at
     * AppConstants.minVersion rows.
     */
    private var historyCollapsed: Boolean = false
    private val viewModel: UpSearchKeyVM by viewModels()
    private val hotSearchAdapter: HotSearchResourceAdapter by lazy {
        HotSearchResourceAdapter()
    }
    private val searchKeyAdapter: UpSearchKeyAdapter by lazy {
        UpSearchKeyAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_search_key
    }
    override fun observe() {
        // A null or empty list hides the hot-resource section. Otherwise the adapter's list is
        // replaced, not appended.
        viewModel.getCommonListLiveData().observe(viewLifecycleOwner) {
            loadService?.showSuccess()
            baseBinding?.refreshLayout?.Q(true)
            if (!it.isNullOrEmpty()) {
                hotSearchAdapter.setNewInstance(it.toMutableList())
                baseBinding?.searchResourcesLayout?.visibility = View.VISIBLE
            } else {
                baseBinding?.searchResourcesLayout?.visibility = View.GONE
            }
        }

        viewModel.getDiscoverListLiveData().observe(viewLifecycleOwner) {
            loadService?.showSuccess()
            baseBinding?.refreshLayout?.Q(true)
            if (!it.isNullOrEmpty()) {
                // All tags are cleared before re-adding, so a refresh does not duplicate them. The
                // row limit is also reset to AppConstants.twoLevelH.
                baseBinding?.searchDiscoveryFlow?.removeAllViews()
                baseBinding?.searchDiscoveryFlow?.setMaxRows(AppConstants.twoLevelH)
                it.forEach {
                    addDiscoverView(it)
                }
                baseBinding?.searchDiscoveryLayout?.visibility = View.VISIBLE
            } else {
                baseBinding?.searchDiscoveryLayout?.visibility = View.GONE
            }
        }

        // A null result leaves the previous list in place. The keyword is handed to the adapter
        // before the new list, so it is available when rows bind.
        viewModel.getFuzzySearchLiveData().observe(viewLifecycleOwner) {
            loadService?.showSuccess()
            if (it != null) {
                searchKeyAdapter.setSearchKey(keyword)
                searchKeyAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * The listener is registered only on hotSearchAdapter, so `position` always indexes that
     * adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        hotSearchAdapter.getItem(position).apply {
            startActivity(Intent(context, UpResourceDetailsActivity::class.java).putExtra("appId", "${app?.id}"))
            val click = "UP网盘搜索_热搜栏目点击"
            EventTracker.sendEventWithValue(context, click, app?.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored string is split on "#": "cat#dog" becomes ["cat", "dog"]. A missing or empty
        // value hides the whole history block.
        if (MMKV.defaultMMKV().decodeString("up_search_history")?.isNotEmpty() == true) {
            history =
                MMKV.defaultMMKV().decodeString("up_search_history")?.split("#")
                    ?.toMutableList()
            baseBinding?.historyFlow?.removeAllViews()
            // History starts limited to AppConstants.minVersion rows; the more button toggles
            // between this and AppConstants.maxRetries rows.
            baseBinding?.historyFlow?.setMaxRows(AppConstants.minVersion)
            history?.forEach { addHistoryView(it) }
            // The row count is only known after the tags have been laid out
            lifecycleScope.launch {
                // After 500 ms the more button is shown only if the laid-out rows exceed
                // AppConstants.minVersion. INVISIBLE keeps its space in the layout.
                delay(500)
                baseBinding?.moreHistoryButton?.let {
                    if ((baseBinding?.historyFlow?.rowsCount ?: 0) > AppConstants.minVersion) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.INVISIBLE
                    }
                }
            }
            baseBinding?.historyLayout?.visibility = View.VISIBLE
        } else {
            baseBinding?.historyLayout?.visibility = View.GONE
        }
        baseBinding?.let {
            it.resourcesRecycler.apply {
                // Two-column grid with nested scrolling off, so the grid scrolls with its parent.
                gridLayout(2, false)
                isNestedScrollingEnabled = false
                hotSearchAdapter.setOnItemClickListener(this@UpSearchKeyFragment)
                adapter = hotSearchAdapter
            }
            it.fuzzyRecycler.apply {
                linearLayout()
                isNestedScrollingEnabled = false
                // Moves the tapped name to the front of history, saves it, posts an
                // UpSearchKeyEvent with AppConstants.currentMode and hides the keyboard. All of
                // this happens only inside UpResourceZoneActivity.
                searchKeyAdapter.setOnItemClickListener { adapter, view1, position ->
                    val name = searchKeyAdapter.getItem(position).name
                    if (activity is UpResourceZoneActivity) {
                        if (history.isNullOrEmpty()) {
                            history = ArrayList()
                        }
                        // Removing an existing entry first keeps each name once. With ["a", "b",
                        // "c"], tapping "b" gives ["b", "a", "c"], which is stored as "b#a#c". A
                        // null name is stored as "".
                        if (history?.contains(name) == true) {
                            history?.remove(name)
                        }
                        history?.add(0, name ?: "")
                        MmkvStore.put(
                            "up_search_history",
                            history?.joinToString("#")
                        )
                        EventBus.getDefault().post(UpSearchKeyEvent(name ?: "", AppConstants.currentMode))
                        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                            activity?.window?.decorView?.windowToken,
                            0
                        )
                    }
                }
                adapter = searchKeyAdapter
            }
        }
        // Read after both recyclers are wired up, so the fuzzy results from searchFuzzy have an
        // adapter to land in.
        keyword = arguments?.getString("keyWord")
        // Keyword mode hides history, discovery and hot resources, and shows only the fuzzy list.
        if (keyword != null && keyword?.isNotEmpty() == true) {
            baseBinding?.historyLayout?.visibility = View.GONE
            baseBinding?.searchDiscoveryLayout?.visibility = View.GONE
            baseBinding?.searchResourcesLayout?.visibility = View.GONE
            baseBinding?.fuzzyRecycler?.visibility = View.VISIBLE
            viewModel.searchFuzzy(keyword!!)
        }
        context?.let { ctx ->
            baseBinding?.let { binding ->
                binding.deleteButton.thrCLick {
                    if (activity is UpResourceZoneActivity) {
                        MmkvStore.remove("up_search_history")
                        history = ArrayList()
                        searchKeyAdapter.setNewInstance(null)
                        baseBinding?.historyFlow?.removeAllViews()
                        baseBinding?.historyLayout?.visibility = View.GONE
                    }
                }
                // Toggles the history flow between the two row limits and swaps the icon to match.
                // historyCollapsed records which limit is current.
                binding.moreHistoryButton.thrCLick { v ->
                    baseBinding?.historyFlow.let { flow ->
                        if (historyCollapsed) {
                            flow?.setMaxRows(AppConstants.minVersion)
                            baseBinding?.moreHistoryButton?.setImageDrawable(
                                ContextCompat.getDrawable(ctx, R.drawable.ic_search_history_expand))
                            historyCollapsed = false
                        } else {
                            flow?.setMaxRows(AppConstants.maxRetries)
                            baseBinding?.moreHistoryButton?.setImageDrawable(
                                ContextCompat.getDrawable(ctx, R.drawable.ic_search_history_retract))
                            historyCollapsed = true
                        }
                    }
                }
            }
        }
        // request() runs before LoadSir is registered, so the first load shows no loading callback
        // through loadService.
        request()
        onLoadOnClick()
        // In keyword mode request() loads nothing, so only Q(true) runs.
        baseBinding?.refreshLayout?.i {
            request()
            if (!keyword.isNullOrEmpty()) {
                baseBinding?.refreshLayout?.Q(true)
            }
        }
    }

    private fun onLoadOnClick() {
        // LoadSir wraps refreshLayout. Its retry action shows LoadingCallback and calls request()
        // again.
        loadService = LoadSir.getDefault().register(
            baseBinding?.refreshLayout
        ) { v -> onRetryClick(v) }
    }

    private fun onRetryClick(v: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }

    private fun request() {
        // Both lists load only when there is no keyword. Their observers call showSuccess when
        // data arrives.
        if (keyword.isNullOrEmpty()) {
            viewModel.loadCommonList(6805)
            viewModel.loadDiscoverList()
        }
    }

    /**
     * Builds one filled discovery tag and appends it to the discovery flow. The method returns
     * early if the fragment has no context.
     */
    fun addDiscoverView(b: SearchDiscoverEntity) {
        val context = context ?: return
        val discoverTagView = createTagView(context, b.keyword, false)
        discoverTagView.thrCLick {
            if (activity is UpResourceZoneActivity) {
                // A tag with a jumpUrl opens that page and leaves history untouched. Otherwise it
                // follows the same move-to-front save as the fuzzy list. The tracking event is
                // sent in both cases.
                if (!TextUtils.isEmpty(b.jumpUrl)) {
                    PageJumpUtil.openPage(context, b.jumpUrl, null)
                } else {
                    if (history.isNullOrEmpty()) {
                        history = ArrayList()
                    }
                    if (history?.contains(b.keyword) == true) {
                        history?.remove(b.keyword)
                    }
                    history?.add(0, b.keyword ?: "")
                    MmkvStore.put(
                        "up_search_history",
                        history?.joinToString("#")
                    )
                    // This event carries AppConstants.minVersion as its second argument, where the
                    // fuzzy list passes currentMode.
                    EventBus.getDefault().post(UpSearchKeyEvent(b.keyword ?: "", AppConstants.minVersion))
                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                        activity?.window?.decorView?.windowToken,
                        0
                    )
                }
                EventTracker.sendEventWithValue(context, "UP网盘搜索发现点击", b.keyword)
            }
        }
        baseBinding?.searchDiscoveryFlow?.addView(discoverTagView)
    }

    /**
     * Builds one outlined history tag for the history flow. The tap reorders `history` and the
     * stored string, but not the tag views already shown.
     */
    fun addHistoryView(b: String) {
        val context = context ?: return
        val historyTagView = createTagView(context, b, true)
        historyTagView.thrCLick {
            if (activity is UpResourceZoneActivity) {
                if (history.isNullOrEmpty()) {
                    history = ArrayList()
                }
                if (history?.contains(b) == true) {
                    history?.remove(b)
                }
                history?.add(0, b)
                MmkvStore.put(
                    "up_search_history",
                    history?.joinToString("#")
                )
                // This event carries AppConstants.maxRetries as its second argument.
                EventBus.getDefault().post(UpSearchKeyEvent(b, AppConstants.maxRetries))
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                    activity?.window?.decorView?.windowToken,
                    0
                )
            }
        }
        baseBinding?.historyFlow?.addView(historyTagView)
    }

    /**
     * Makes a single-line, centred, 12sp tag with 12dp side padding, 12dp top margin and 8dp right
     * margin. `isSearchHistory` chooses its background and height.
     */
    fun createTagView(context: Context, key: String?, isSearchHistory: Boolean): TextView {
        val tagView = TextView(context)
        val layoutMargin: ViewGroup.MarginLayoutParams
        // History tags have a 0.5dp light outline and are 24dp tall. Discovery tags have a light
        // solid fill and are 30dp tall. Both use a 15dp corner radius.
        if (isSearchHistory) {
            tagView.background = DrawableCreator.Builder()
                .setCornersRadius(DpConverter.dp2px(context, 15.0).toFloat())
                .setStrokeColor(Color.parseColor("#E8E8E8"))
                .setStrokeWidth(DpConverter.dp2px(context, 0.5).toFloat())
                .build()
            layoutMargin = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DpConverter.dp2px(context, 24.0)
            )
        } else {
            tagView.background = DrawableCreator.Builder()
                .setCornersRadius(DpConverter.dp2px(context, 15.0).toFloat())
                .setSolidColor(Color.parseColor("#F9F9F9"))
                .build()
            layoutMargin = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DpConverter.dp2px(context, 30.0)
            )
        }
        layoutMargin.leftMargin = 0
        layoutMargin.bottomMargin = 0
        layoutMargin.topMargin = DpConverter.dp2px(context, 12.0)
        layoutMargin.rightMargin = DpConverter.dp2px(context, 8.0)
        tagView.layoutParams = layoutMargin
        tagView.setSingleLine()
        tagView.setPadding(
            resources.getDimensionPixelOffset(com.torvenix.pellanix.appcenter.R.dimen.dp12), 0, resources.getDimensionPixelOffset(
                com.torvenix.pellanix.appcenter.R.dimen.dp12
            ), 0
        )
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tagView.text = key
        tagView.gravity = Gravity.CENTER
        tagView.setTextColor(
            ContextCompat.getColor(
                context,
                com.torvenix.pellanix.appcenter.R.color.color_505050
            )
        )
        return tagView
    }

    companion object {
        /**
         * Stores the keyword under "keyWord", which onViewCreated reads back. A null or empty
         * keyword gives the history, discovery and hot-resource view.
         */
        fun newInstance(keyWord: String?): UpSearchKeyFragment {
            val fragment = UpSearchKeyFragment()
            return fragment.withArgs {
                putString("keyWord", keyWord)
            }
        }
    }
}
