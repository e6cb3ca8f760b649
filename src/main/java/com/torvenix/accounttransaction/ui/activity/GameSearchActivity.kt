/*
 * Implements a searchable game picker that returns the chosen game to its caller. The view model's
 * full game list fills searchAdapter, and a letter side bar scrolls it. Typed input, after a 500
 * ms debounce, is filtered by name or pinyin into filterAdapter in a separate result list. Tapping
 * a game in either list or in the recently played row stores gameId and gameName as the activity
 * result, posts a MoreGoodsEvent unless fromSuper is set, and finishes. Search history is kept in
 * historyList, loaded from preferences as one '#'-joined string during setup and written back in
 * onDestroy.
 */
package com.torvenix.accounttransaction.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.github.promeg.pinyinhelper.Pinyin
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.ui.rvadapter.SearchAdapter
import com.torvenix.accounttransaction.viewModel.GameSearchViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityGameSearchBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.noober.background.drawable.DrawableCreator
import app.common.EventTracker
import app.common.ToastUtils
import app.common2.LoadStatusHelper
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.event.MoreGoodsEvent
import app.loadmore.TextSplitter
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.handler.ClickHandler
import app.util.DpConverter
import popup.LetterComparator
import app.util3.NetworkUtils
import app.util3.PreferenceEditor
import app.util3.TextFormatter
import com.torvenix.pellanix.sandbox.BR
import org.greenrobot.eventbus.EventBus

/**
 * Also acts as the ClickHandler bound into the layout through BR.handlerClick, so layout clicks
 * reach onClick.
 */
class GameSearchActivity : BmBaseActivity<ActivityGameSearchBinding>(), ClickHandler {

    private val viewModel by viewModels<GameSearchViewModel>()

    /**
     * Holds the full game list. Its data is the source that filterData scans and the list the side
     * bar indexes.
     */
    private val searchAdapter = SearchAdapter()

    /**
     * Holds only the current filter matches and is shown in searchResultView.
     */
    private val filterAdapter = SearchAdapter()

    /**
     * Created in setupSideBar and attached to searchRecyclerview in setupRecyclerViews, so
     * setupSideBar must run first or the list gets a null manager.
     */
    private var layoutManager: LinearLayoutManager? = null

    private var mLoadService: LoadService<*>? = null

    private var mSortComparator: LetterComparator? = null

    /**
     * Stays null until a non-empty history is loaded or the first search runs. Entries keep
     * insertion order, with no duplicates added by searchKeyword.
     */
    private var historyList: MutableList<String>? = null

    /**
     * Read from the launching intent. When true, selections only set the activity result and no
     * MoreGoodsEvent is posted.
     */
    private var fromSuper = false

    private var keyword: String? = null

    /**
     * Compiled once and used by searchKeyword to refuse any keyword that contains a match
     * anywhere, not only at the start.
     */
    private val emojiPattern: Pattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_game_search, viewModel)
        config.addBindingParam(BR.handlerClick, this)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_search
    }

    override fun getClassName(): String =
        getString(R.string.bm_search_transaction_game_page)

    /**
     * Call order matters: the load service is registered first so the observers and the search
     * paths can switch its states. The side bar then creates the layout manager before the
     * recycler views use it, and only after that are both lists requested from the view model.
     */
    override fun initView() {
        // Retry shows the loading state, requests the game list again if it has not loaded, and
        // otherwise reruns the current input as a search without recording history.
        mLoadService = LoadSir.getDefault().register(
            binding?.framelayout,
            { mLoadService?.showCallback(LoadingCallback::class.java); if (searchAdapter.data.isEmpty()) viewModel.requestSearchGames() else searchKeyword(false) }
        )
        fromSuper = intent.getBooleanExtra("formSuper", false)
        setupSideBar()
        setupRecyclerViews()
        viewModel.requestSearchGames()
        viewModel.requestRecentPlayGames()
        // A tap on the search_click child of a full-list row reports the game name, optionally
        // notifies other screens, sets the result and closes. A gameId that cannot be parsed is
        // sent as the fallback 0.
        searchAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.search_click) {
                EventTracker.sendEventWithValue(this, "游戏筛选_搜索", searchAdapter.getItem(position).appName ?: "")
                if (!fromSuper) EventBus.getDefault().post(
                    MoreGoodsEvent(
                        TextFormatter.parseIntOrDefault(searchAdapter.getItem(position).gameId, 0),
                        searchAdapter.getItem(position).appName ?: ""
                    )
                )
                val atSearchEntity = searchAdapter.getItem(position)
                finishWithGame(TextFormatter.parseIntOrDefault(atSearchEntity.gameId, 0), atSearchEntity.appName ?: "")
                // finishWithGame only stores the result, so finish here is what actually returns
                // it to the caller.
                finish()
            }
        }

        // Mirrors the full-list handler but reads the item from the filtered results, because
        // positions refer to filterAdapter's own data.
        filterAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.search_click) {
                EventTracker.sendEventWithValue(this, "游戏筛选_搜索", filterAdapter.getItem(position).appName ?: "")
                if (!fromSuper) EventBus.getDefault().post(
                    MoreGoodsEvent(TextFormatter.parseIntOrDefault(filterAdapter.getItem(position).gameId, 0), filterAdapter.getItem(position).appName ?: "")
                )
                val atSearchEntity2 = filterAdapter.getItem(position)
                finishWithGame(TextFormatter.parseIntOrDefault(atSearchEntity2.gameId, 0), atSearchEntity2.appName ?: "")
                finish()
            }
        }
        // Typing "abc" quickly yields a single emission 500 ms after the last change, so one
        // search runs instead of three. These live searches pass false and never add to history.
        binding?.searchLayout2?.inputKey?.let { q ->
            RxTextView.textChanges(q).debounce(
                500,
                TimeUnit.MILLISECONDS
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { charSequence ->
                    if (!TextUtils.isEmpty(charSequence)) {
                        searchKeyword(false)
                        binding?.searchLayout2?.clearIcon?.visibility = View.VISIBLE
                    } else {
                        // Clearing the text hides the result list and resets the highlight only
                        // once the full list has data. Before that, the load service keeps
                        // whatever state it shows.
                        if (searchAdapter.data.size != 0) {
                            mLoadService?.showSuccess()
                            binding?.searchLayout2?.clearIcon?.visibility = View.GONE
                            searchAdapter.keyWord = ""
                            binding?.searchResultView?.visibility = View.GONE
                        }
                    }
                }
        }
        // Handles the keyboard's search key, and IME_ACTION_UNSPECIFIED such as a hardware Enter.
        // Both cases are consumed, and only a non-empty input is searched and recorded in history.
        binding?.searchLayout2?.inputKey?.let { q ->
            q.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    val searchText = binding?.searchLayout2?.inputKey?.text
                    return@OnEditorActionListener if (TextUtils.isEmpty(searchText.toString())) {
                        if (searchAdapter.data.size != 0) {
                            mLoadService?.showSuccess()
                            binding?.searchLayout2?.clearIcon?.visibility = View.GONE
                            searchAdapter.keyWord = ""
                            binding?.searchResultView?.visibility = View.GONE
                        }
                        true
                    } else {
                        searchKeyword(true)
                        binding?.searchLayout2?.clearIcon?.visibility = View.VISIBLE
                        true
                    }
                }
                // Other editor actions fall through unconsumed so the default handling still
                // applies.
                false
            })
        }
    }

    /**
     * Sets RESULT_OK with the game extras but does not close the screen. Every caller follows it
     * with finish.
     */
    private fun finishWithGame(gameId: Int, gameName: String) {
        val intent = Intent()
        intent.putExtra("gameId", gameId)
        intent.putExtra("gameName", gameName)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Nothing happens when no history is stored or the stored string is empty, which leaves
     * historyList null. Otherwise the string is split on '#', for example "a#b" gives ["a","b"],
     * and the chip row is rebuilt from scratch.
     */
    private fun loadHistory() {
        val h = PreferenceEditor.getInstance(this@GameSearchActivity).getString("accountSearch")
        if (h != null && !TextUtils.isEmpty(h)) {
            val historyArray: List<String> = TextSplitter.split("#", h, 0)
            historyList = ArrayList()
            historyList?.addAll(historyArray)
            binding?.flowlinelayout?.removeAllViews()
            historyList?.let { list ->
                list.forEach {
                    // Each chip is inserted at index 0, so the last stored entry ends up first in
                    // the row.
                    addHistoryChip(it)
                }
            }
        }
    }

    /**
     * 设置搜索结果列表
     */
    @SuppressLint("InvalidR2nputXml", "ResourceType")
    private fun setupRecyclerViews() {
        binding?.run {
            // 初始化通用逻辑
            mSortComparator = LetterComparator()
            // Uses the manager built in setupSideBar, which the side bar also uses for
            // scrollToPositionWithOffset. Both must be the same instance for letter jumps to move
            // this list.
            searchRecyclerview.layoutManager = layoutManager
            searchAdapter.addChildClickViewIds(R.id.search_click)
            searchRecyclerview.adapter = searchAdapter
            searchResultView.layoutManager = LinearLayoutManager(this@GameSearchActivity)
            filterAdapter.addChildClickViewIds(R.id.search_click)
            searchResultView.adapter = filterAdapter
            // History is loaded here, during initView, so the chips exist before any search can
            // append to them.
            loadHistory()
        }
    }

    /**
     * 点击字母到指定positon
     */
    fun setupSideBar() {
        binding?.let { gameSearchBinding ->
            gameSearchBinding.appsSideBar.setTextView(binding?.appsDialog)
            layoutManager = LinearLayoutManager(this)
            layoutManager?.orientation = LinearLayoutManager.VERTICAL
            gameSearchBinding.appsSideBar.setOnTouchingLetterChangedListener { s ->
                val position = searchAdapter.getPositionForSection(s[0].code)
                if (position != -1) {
                    val layoutParams: ViewGroup.LayoutParams = gameSearchBinding.appbarlayout.layoutParams
                    if (layoutParams is CoordinatorLayout.LayoutParams) {
                        var behavior: CoordinatorLayout.Behavior<*>? = null
                        val coordinatorLayoutParams = layoutParams
                        behavior = coordinatorLayoutParams.behavior
                        if (behavior is AppBarLayout.Behavior) {
                            val appBarLayoutBehavior = behavior as AppBarLayout.Behavior?
                            val topAndBottomOffset = appBarLayoutBehavior?.getTopAndBottomOffset()
                            // Setting the offset to minus the app bar's height collapses the bar
                            // fully, so the target row is not hidden under it after the jump.
                            appBarLayoutBehavior?.setTopAndBottomOffset(-gameSearchBinding.appbarlayout.height)
                        }
                    }
                    if (layoutManager != null) {
                        // Offset 0 places the first game of that letter at the top of the list.
                        layoutManager?.scrollToPositionWithOffset(position, 0)
                    }
                }
            }
        }
    }

    /**
     * isAdd decides whether a successful search is recorded in history. Only the keyboard search
     * key and the search button pass true.
     */
    private fun searchKeyword(isAdd: Boolean) {
        keyword = binding?.searchLayout2?.inputKey?.text?.toString()
        // All spaces are removed before matching, so "ab c" is searched as "abc". Input made only
        // of spaces counts as empty and shows a toast.
        keyword = keyword?.replace(" ", "")
        val searchText = keyword ?: ""
        if (TextUtils.isEmpty(searchText)) {
            ToastUtils.showToast(this, "请输入关键字")
            return
        }
        // 过滤掉emoji表情
        val matcher = emojiPattern.matcher(searchText)
        if (matcher.find()) {
            ToastUtils.showToastRes(this, R.string.emoji_is_search)
            return
        }
        // The result list is shown before filtering. If nothing matches, filterData switches the
        // load service to its empty state instead.
        binding?.searchResultView?.visibility = View.VISIBLE
        filterData(searchText)
        if (this.historyList == null) {
            this.historyList = ArrayList()
        }
        // A keyword already in history is neither re-added nor moved, so searching "abc" twice
        // keeps one chip in its original place.
        if (this.historyList?.contains(searchText) != true && isAdd) {
            this.historyList?.add(searchText)
            addHistoryChip(searchText)
        }
    }

    /**
     * Joins entries with '#' and no trailing separator, so ["a","b"] is stored as "a#b". An empty
     * list stores "", which loadHistory treats as no history. A null list writes nothing.
     */
    private fun saveHistory() {
        historyList?.run {
            var i = 0
            val count = size
            val builder = StringBuilder()
            while (i < count) {
                builder.append(this[i])
                if (i != count - 1) {
                    builder.append("#")
                }
                i++
            }
            PreferenceEditor.getInstance(
                this@GameSearchActivity
            ).putString("accountSearch", builder.toString())
        }

    }

    @SuppressLint("ResourceType")
    fun addHistoryChip(text: String?) {
        val tv = TextView(this)
        tv.background = createChipBackground("#cccccc")
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DpConverter.dp2px(this, 27.0)
        )
        lp.leftMargin = 0
        lp.bottomMargin = DpConverter.dp2px(this, 8.0)
        lp.topMargin = DpConverter.dp2px(this, 8.0)
        lp.rightMargin = DpConverter.dp2px(this, 16.0)
        tv.layoutParams = lp
        tv.isSingleLine = true
        tv.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dp10),
            0,
            resources.getDimensionPixelOffset(R.dimen.dp10),
            0
        )
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.text = text
        tv.gravity = Gravity.CENTER
        val color = ContextCompat.getColor(this, R.color.color_505050)
        tv.setTextColor(color)
        // Tapping a chip only sets the input text. The debounced watcher then runs the search
        // without adding it to history again.
        tv.setOnClickListener { binding?.searchLayout2?.inputKey?.setText(tv.text.toString()) }
        binding?.flowlinelayout?.addView(tv, 0)
    }

    private fun createChipBackground(color: String): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(DpConverter.dp2px(this, 16.0).toFloat())
            .setSolidColor(Color.parseColor(color))
            .build()
    }

    /**
     * 过滤查询
     */
    private fun filterData(filterStr: String) {
        // Setting keyWord on the full-list adapter before filtering leaves it holding the current
        // term, and the clear paths reset it to "".
        searchAdapter.keyWord = filterStr
        var filterDateList: MutableList<AtSearchEntity> = ArrayList()
        // The empty branch would return the adapter's own list, which Collections.sort below would
        // then reorder in place. The current callers always pass a non-empty string.
        filterDateList = if (TextUtils.isEmpty(filterStr)) {
            searchAdapter.data
        } else {
            filterDateList.clear()
            for (sortModel in searchAdapter.data) {
                var name = sortModel.appName
                if (name == null){
                    name = ""
                }
                // A game matches if its name contains the term, or if its pinyin, with syllables
                // joined by '/', starts with the term as is, in lower case or in upper case. This
                // lets a short lowercase or uppercase pinyin prefix find a game, as well as a
                // plain name fragment.
                if (name.contains(filterStr) || Pinyin.toPinyin(name, "/")
                        .startsWith(filterStr)
                    || Pinyin.toPinyin(name, "/").lowercase(Locale.getDefault()).startsWith(
                        filterStr
                    ) || Pinyin.toPinyin(name, "/").uppercase(
                        Locale.getDefault()
                    )
                        .startsWith(filterStr)
                ) {
                    filterDateList.add(sortModel)
                }
            }
            filterDateList
        }
        // Matches are sorted with the same LetterComparator created in setupRecyclerViews, so
        // results follow the letter order of the side bar.
        Collections.sort(filterDateList, mSortComparator)
        if (filterDateList.size == 0) {
            // With no matches, filterAdapter keeps its previous data and the load service's empty
            // state is shown over the content.
            LoadStatusHelper.showEmptyByType(mLoadService, 8)
        } else {
            mLoadService?.showSuccess()
            filterAdapter.setNewInstance(filterDateList)
        }
    }

    /**
     * History is saved before super.onDestroy, so entries added during the session are persisted
     * each time the screen is destroyed.
     */
    override fun onDestroy() {
        saveHistory()
        super.onDestroy()
    }

    override fun loadData() {

    }

    override fun onClick(v: View?) {
        binding?.let {
            when (v?.id) {
                R.id.id_ib_include_viewSearch_back -> {
                    finish()
                }

                // Clearing through the icon resets the same state as an emptied input field.
                // setText("") also makes the debounced watcher run its empty branch afterwards.
                R.id.iv_search_clear -> {
                    mLoadService?.showSuccess()
                    it.searchLayout2.inputKey.setText("")
                    it.searchLayout2.clearIcon.visibility = View.GONE
                    searchAdapter.keyWord = ""
                    it.searchResultView.visibility = View.GONE
                }

                R.id.tv_search -> {
                    // Unlike searchKeyword, this check does not strip spaces first. Input made
                    // only of spaces reaches searchKeyword, which then shows its own empty-keyword
                    // toast.
                    if (TextUtils.isEmpty(it.searchLayout2.inputKey.text)) {
                        ToastUtils.showToastWithAppContext("搜索内容不能为空")
                    } else {
                        keyword = it.searchLayout2.inputKey.text.toString()
                        searchKeyword(true)
                    }
                }
                // Clearing history persists immediately, rather than waiting for onDestroy, and
                // removes every chip.
                R.id.icon_search_close -> {
                    if (historyList != null && historyList?.size != 0) {
                        historyList?.clear()
                        saveHistory()
                        it.flowlinelayout.removeAllViews()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 监听搜索列表和最近玩过的游戏数据
     */
    override fun observe() {
        // An empty or null game list shows the no-network callback when offline and the empty
        // state otherwise. A non-empty list is copied into a mutable list for the full-list
        // adapter.
        viewModel.searchGames.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                if (!NetworkUtils.isConnected()) mLoadService?.showCallback(
                    NoNetworkCallback::class.java
                )
                else
                    LoadStatusHelper.showEmptyByType(mLoadService,
                    8
                    )
            } else {
                mLoadService?.showSuccess()
                searchAdapter.setNewInstance(it.toMutableList())
            }
        })
        // Rebuilds the recently played row on every emission. removeAllViews prevents items from
        // an earlier emission being duplicated, and the whole section is hidden when the list is
        // empty.
        viewModel.recentPlayGames.observe(this, Observer {
            binding?.run {
                val playingRecentlyRootView = searchLayout.root
                val llPlayingRecentlyContainer: LinearLayout = searchLayout.recentlyList
                if (!ObjectUtils.isEmpty(it)) {
                    playingRecentlyRootView.visibility = View.VISIBLE
                    llPlayingRecentlyContainer.removeAllViews()
                    if (it != null) {
                        for ((position, info) in it.withIndex()) {
                            val llPlayingRecentlyItem = LayoutInflater.from(this@GameSearchActivity)
                                .inflate(
                                    R.layout.item_playing_recently_app_info, null
                                ) as ConstraintLayout
                            val linearLayout = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Every item gets a 15dp left margin, and only the last one also gets
                            // a right margin, so the row has equal padding at both ends.
                            linearLayout.leftMargin =
                                this@GameSearchActivity.resources.getDimensionPixelOffset(R.dimen.dp_15)
                            if (position == it.size - 1) linearLayout.rightMargin =
                                this@GameSearchActivity.resources.getDimensionPixelOffset(R.dimen.dp_15)
                            llPlayingRecentlyItem.layoutParams = linearLayout
                            val ivPlayingRecentlyAppIcon: BmRoundCardImageView =
                                llPlayingRecentlyItem.findViewById(R.id.iv_playing_recently_app_icon)
                            // The app icon is used only when the app and its icon are present,
                            // otherwise the default drawable is shown. The name is set only when
                            // present, so the inflated layout's text stays otherwise.
                            if (!ObjectUtils.isEmpty(info.app) && !TextUtils.isEmpty(info.app?.icon))
                                ivPlayingRecentlyAppIcon.setIconImage(info.app?.icon)
                            else ivPlayingRecentlyAppIcon.setIconImage(R.drawable.default_icon)
                            ivPlayingRecentlyAppIcon.setTagImage(info.appCornerMarks)

                            val tvPlayingRecentlyAppName: TextView =
                                llPlayingRecentlyItem.findViewById(R.id.tv_playing_recently_app_name)
                            if (!ObjectUtils.isEmpty(info.app) && !TextUtils.isEmpty(info.app?.name)) {
                                tvPlayingRecentlyAppName.text = info.app?.name
                            }
                            llPlayingRecentlyContainer.addView(llPlayingRecentlyItem)
                            info.app?.id
                            // The event falls back to gameId 0 and an empty name when app is null.
                            // The result is set only when app exists, but the screen closes either
                            // way.
                            llPlayingRecentlyItem.setOnClickListener {
                                if (!fromSuper) EventBus.getDefault().post(
                                    MoreGoodsEvent(
                                        info.app?.taurusGameId?.toInt() ?: 0,
                                        info.app?.name ?: ""
                                    )
                                )
                                info.app?.let { app ->
                                    finishWithGame(app.taurusGameId.toInt(), app.name ?: "")
                                }
                                finish()
                            }
                        }
                    }
                } else {
                    playingRecentlyRootView.visibility = View.GONE
                }
            }
        })
    }
}
