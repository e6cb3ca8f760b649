/*
 * Shows a community search screen's saved search history and its server-fetched hot search terms
 * as two flows of tappable tags, and turns most tag taps into a search. onViewCreated reads the
 * '#'-joined history string from MMKV under one of two keys, chosen by the isWithinSection
 * argument, and builds the history tags. It then wires the clear and expand buttons, starts the
 * first hot-term request and registers the LoadSir page. Each emission of the view model's
 * hotSearchTerms LiveData goes through observe(), which rebuilds the hot-term flow. A tap moves
 * the term to the front of the in-memory history, writes the history back to the same key and
 * posts a PostSearchKeyEvent on EventBus, but only when the host activity is
 * CommunitySearchActivity.
 */
package com.torvenix.community.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.community.bean.event.PostSearchKeyEvent
import com.torvenix.community.databinding.FragmentPostSearchKeyBinding
import com.torvenix.community.R
import com.torvenix.community.ui.activity.CommunitySearchActivity
import com.torvenix.community.vm.PostSearchKeyVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.noober.background.drawable.DrawableCreator
import com.tencent.mmkv.MMKV
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.callback.LoadingCallback
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.constants.AppConstants
import app.util.DpConverter

/**
  *
  * Description:社区搜索的搜索历史和热门搜索页面
  *
 */

class PostSearchKeyFragment : BaseVmFragment<FragmentPostSearchKeyBinding>() {

    /**
     * Scoped to this fragment through viewModels(); searchViewModel below is only an alias that
     * returns this same instance.
     */
    private val viewModel: PostSearchKeyVM by viewModels()

    /**
     * Starts collapsed and is flipped only by the more button, which uses it to choose between
     * COLLAPSED_ROWS and EXPANDED_ROWS.
     */
    private var expanded = false// 是否展开搜索历史记录
    /**
     * Stays null when nothing is stored for the current scope. The tap handlers create it lazily
     * and reorder it, and the clear dialog empties it.
     */
    private var searchHistory: MutableList<String>? = null //搜索历史记录
    private var loadService: LoadService<*>? = null

    /**
     * Read from the arguments in onViewCreated; it picks the MMKV key (section_search_history or
     * community_search_history) and the tracking event name.
     */
    private var withinSection = false
    companion object {
        /**
         * @param withinSection true 版块
         */
        fun newInstance(key: String?, withinSection: Boolean): PostSearchKeyFragment {
            // Stored under isWithinSection, the same key that onViewCreated reads back.
            return PostSearchKeyFragment().withArgs {
                putBoolean("isWithinSection", withinSection)
            }
        }
    }

    private val searchViewModel: PostSearchKeyVM
        get() = viewModel


    override fun getLayoutId(): Int {
        return R.layout.fragment_post_search_key
    }



    /**
     * Every emission, empty or not, ends both loading states: LoadSir shows success and the pull
     * refresh finishes as successful.
     */
    override fun observe() {
        //获取热门搜索
        searchViewModel.hotSearchTerms.observe(viewLifecycleOwner) { data ->
            loadService?.showSuccess()
            baseBinding?.refreshLayout?.finishRefresh(true)
            // A null or empty list hides the whole hot-term section. Otherwise old views are
            // removed first, so a refresh replaces the tags instead of appending duplicates.
            if (!data.isNullOrEmpty()) {
                //移除之前的流式布局
                baseBinding?.hotSearchTermFlow?.removeAllViews()
                //限制最多显示的行数
                baseBinding?.hotSearchTermFlow?.maxRows = AppConstants.HOT_SEARCH_ROWS
                for (hotSearchTag in data) {
                    addHotSearchTermView(hotSearchTag)
                }
                baseBinding?.hotSearchTermLayout?.visibility = View.VISIBLE
            } else {
                baseBinding?.hotSearchTermLayout?.visibility = View.GONE
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The elvis fallback covers a fragment created without arguments.
        withinSection = arguments?.getBoolean("isWithinSection") ?: false
        //判断显示搜索历史
        if (withinSection && !MMKV.defaultMMKV().decodeString("section_search_history").isNullOrEmpty()) {
            // A stored string "a#b#c" becomes the list [a, b, c], the same format the tap handlers
            // write.
            searchHistory = MMKV.defaultMMKV().decodeString("section_search_history")?.split("#")?.toMutableList()
        } else if (!withinSection && !MMKV.defaultMMKV().decodeString("community_search_history").isNullOrEmpty()) {
            searchHistory = MMKV.defaultMMKV().decodeString("community_search_history")?.split("#")?.toMutableList()
        } else {
            // With no stored history the section stays hidden and searchHistory stays null, so the
            // block below is skipped.
            baseBinding?.searchHistoryLayout?.visibility = View.GONE
        }

        if (!searchHistory.isNullOrEmpty()) {
            baseBinding?.historyFlow?.removeAllViews()
            // History always starts collapsed to COLLAPSED_ROWS rows.
            baseBinding?.historyFlow?.maxRows = AppConstants.COLLAPSED_ROWS
            searchHistory?.forEach {
                addSearchHistoryTag(it)
            }
            // The more button is shown only when the laid-out flow needs more rows than the
            // collapsed limit. INVISIBLE rather than GONE keeps its space in the layout.
            lifecycleScope.launch {
                delay(500)
                //延迟是为了等历史搜索的view添加完成，否则获取的rowsCount不准确
                if ((baseBinding?.historyFlow?.rowsCount ?: 0) > AppConstants.COLLAPSED_ROWS) {
                    baseBinding?.historyMoreButton?.visibility = View.VISIBLE
                } else {
                    baseBinding?.historyMoreButton?.visibility = View.INVISIBLE
                }
            }
            // The section is made visible only when at least one history entry exists.
            baseBinding?.searchHistoryLayout?.visibility = View.VISIBLE
        }
        //处理历史搜索
        setupExpandButton()
        // Results come back through hotSearchTerms in observe(); the pull-to-refresh listener
        // below repeats the same request.
        request()
        //缺省页面点击监听
        onLoadOnClick()

        baseBinding?.refreshLayout?.setOnRefreshListener {
            request()
        }

    }

    /**
     * 请求网络
     */
    private fun request(){
        // Fires the request only; the list arrives asynchronously through the LiveData observed in
        // observe().
        searchViewModel.getHotSearchTerm()
    }

    /**
     * 添加搜索历史
     */
    private fun addSearchHistoryTag(data: String) {

        context?.let {
            val tags = createSearchHistoryTag(it, data).apply {
                setThrottledClickListener {
                    // Taps do nothing unless the host activity is CommunitySearchActivity.
                    if (activity is CommunitySearchActivity) {
                        if (searchHistory.isNullOrEmpty()) {
                            searchHistory = ArrayList()
                        }
                        // Removing and reinserting moves the term to the front: with history [a,
                        // b, c], tapping c gives [c, a, b].
                        if (searchHistory?.contains(data) == true) {
                            searchHistory?.remove(data)
                        }
                        searchHistory?.add(0, data)
                        if (withinSection) {
                            // Saved '#'-joined, the same format onViewCreated splits. The tracking
                            // event name differs between section search and community search.
                            MmkvStore.put("section_search_history", searchHistory?.joinToString("#"))
                            EventTracker.onEventWithValue(this@PostSearchKeyFragment.context, "社区版块内搜索", data)
                        } else {
                            MmkvStore.put("community_search_history", searchHistory?.joinToString("#"))
                            EventTracker.onEventWithValue(this@PostSearchKeyFragment.context, "社区搜索", data)
                        }
                        // History taps pass EXPANDED_ROWS as the event's second value, while
                        // hot-term taps pass COLLAPSED_ROWS. The soft keyboard is then hidden
                        // through the activity's window token.
                        EventBus.getDefault().post(PostSearchKeyEvent(data, AppConstants.EXPANDED_ROWS))
                        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                            ?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
                    }
                }
            }
            // Tags are appended in list order, so the most recent entry appears first.
            baseBinding?.historyFlow?.addView(tags)
        }
    }

    /**
     * 创建搜索历史的标签view
     */
    private fun createSearchHistoryTag(context: Context, data: String): TextView {
        //使用代码的方式设置了TextView的背景、边距、内边距、文本大小、文本内容和对齐方式
        return TextView(context).apply {
            //背景
            val normal = DrawableCreator.Builder()
                .setCornersRadius(DpConverter.dpToPx(context, 15.0).toFloat())
                .setStrokeColor(Color.parseColor("#E8E8E8"))
                .setStrokeWidth(DpConverter.dpToPx(context, 0.5).toFloat())
                .build()
            // A rounded outline with a 15dp corner radius and a 0.5dp light grey stroke, with no
            // fill.
            background = normal


            // Fixed 24dp height. Top and right margins space the tags inside the flow, while left
            // and bottom margins are zero.
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DpConverter.dpToPx(context, 24.0)
            ).apply {
                leftMargin = 0
                bottomMargin = 0
                topMargin = DpConverter.dpToPx(context, 12.0)
                rightMargin = DpConverter.dpToPx(context, 8.0)
            }
            //设置layoutParams
            this.layoutParams = layoutParams

            //设置单行
            setLines(1)
            //设置ellipsize属性为TextUtils.TruncateAt.END 末尾省略号
            ellipsize = TextUtils.TruncateAt.END
            // Horizontal padding only; together with the single line and end ellipsis, long terms
            // are truncated rather than wrapped.
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.dp8), 0,
                resources.getDimensionPixelOffset(R.dimen.dp8),0
            )
            textSize = 12f
            text = data
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        }
    }


    /**
     * 点击缺省页面时请求数据
     */
    private fun onLoadOnClick() {
        // LoadSir wraps refreshLayout. Tapping the default page shows LoadingCallback and requests
        // again, and observe() later calls showSuccess.
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout) {
            //显示加载中
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }

    }

    /**
     * 处理清空历史记录和展开更多
     */
    private fun setupExpandButton() {
        // Returns without wiring either button if there is no context or binding yet.
        val context = context ?: return
        val binding = baseBinding ?: return
        //处理清空历史记录
        binding.deleteButton.setThrottledClickListener {
            // A new dialog is built on each tap of the delete button.
            val clearHistoryDialog = CommonDialog(context).create {
                setBodyMessage("清空历史记录？")
                setLeftButtonText("取消")
                setRightButtonText("确定")
                setLeftButtonClickListener {
                    dismiss()
                }
                setRightButtonClickListener {
                    dismiss()
                    // Writes an empty string, which onViewCreated treats as no history. The
                    // section is hidden, while the tag views stay in the flow.
                    searchHistory?.clear()
                    if (withinSection) {
                        MmkvStore.put("section_search_history", "")
                    } else {
                        MmkvStore.put("community_search_history", "")
                    }
                    baseBinding?.searchHistoryLayout?.visibility = View.GONE
                }
            }
            clearHistoryDialog.show()
        }

        //处理展开更多
        binding.historyMoreButton.setThrottledClickListener {
            // Each tap flips the row limit and the arrow icon together, and expanded records which
            // state is now shown.
            if (expanded) {
                baseBinding?.historyFlow?.maxRows = AppConstants.COLLAPSED_ROWS
                baseBinding?.historyMoreButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_search_history_expand
                    )
                )
                expanded = false
            } else {
                baseBinding?.historyFlow?.maxRows = AppConstants.EXPANDED_ROWS
                baseBinding?.historyMoreButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_search_history_retract
                    )
                )
                expanded = true
            }
        }
    }

    /**
     * 添加热门搜索词view
     * @param hotSearchTag 热搜词标签
     */
    private fun addHotSearchTermView(hotSearchTag: SearchDiscoverEntity) {
        // 创建一个视图作为您的自定义View
        val customView = LayoutInflater.from(context).inflate(R.layout.item_hot_search_term, null)
        // Both views come from item_hot_search_term; the label image shows a badge for the term's
        // tag.
        val labelImageView = customView.findViewById<AppCompatImageView>(R.id.iv_label)
        val hotSearchTextView = customView.findViewById<AppCompatTextView>(R.id.tv_hot_search_term)

        // There is no else branch, so any other tag value leaves the label image as the layout
        // inflated it.
        when (hotSearchTag.tag) {
            AppConstants.TAG_NONE -> {
                labelImageView.visibility = View.GONE
            }

            //热
            AppConstants.TAG_HEAT -> {
                labelImageView.visibility = View.VISIBLE
                labelImageView.setImageResource(R.drawable.ic_degree_heat)
            }

            //新
            AppConstants.TAG_NEW -> {
                labelImageView.visibility = View.VISIBLE
                labelImageView.setImageResource(R.drawable.ic_new_hot_search)
            }

            //升
            AppConstants.TAG_RISE -> {
                labelImageView.visibility = View.VISIBLE
                labelImageView.setImageResource(R.drawable.ic_rise)
            }
        }

        hotSearchTextView.text = hotSearchTag.keyword

        // Hot-term items are 30dp tall, taller than the 24dp history tags, with the same margins.
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DpConverter.dpToPx(context, 30.0)
        ).apply {
            leftMargin = 0
            bottomMargin = 0
            topMargin = DpConverter.dpToPx(context, 12.0)
            rightMargin = DpConverter.dpToPx(context, 8.0)
        }
        customView.layoutParams = layoutParams

        customView.setThrottledClickListener {
            if (activity is CommunitySearchActivity) {
                // A null keyword becomes an empty string both in history and in the posted event.
                val keyword = hotSearchTag.keyword ?: ""
                // An empty jumpUrl means a plain search. Otherwise the page at jumpUrl is opened
                // and history is left untouched.
                if (TextUtils.isEmpty(hotSearchTag.jumpUrl)) {
                    if (searchHistory.isNullOrEmpty()) {
                        searchHistory = ArrayList()
                    }
                    // With history [x, y], tapping y gives [y, x]; the term is then saved under
                    // the key for the current scope.
                    if (searchHistory?.contains(hotSearchTag.keyword) == true) {
                        searchHistory?.remove(hotSearchTag.keyword)
                    }
                    searchHistory?.add(0, keyword)
                    if (withinSection) {
                        MmkvStore.put("section_search_history", searchHistory?.joinToString("#"))
                    } else {
                        MmkvStore.put("community_search_history", searchHistory?.joinToString("#"))
                    }

                    EventBus.getDefault().post(PostSearchKeyEvent(keyword, AppConstants.COLLAPSED_ROWS))
                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                        ?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
                } else {
                    PageJumpUtil.openPage(context,hotSearchTag.jumpUrl, null)
                }
                // Tracking runs for both the search branch and the jump branch, using the raw
                // keyword.
                EventTracker.onEventWithValue(context, "社区搜索_热搜词", hotSearchTag.keyword)
            }
        }
        // Items are appended in the order the list was emitted, and maxRows limits how many rows
        // show.
        baseBinding?.hotSearchTermFlow?.addView(customView)
    }

}
