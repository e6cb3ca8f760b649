/*
 * Runs a search screen that swaps one container between a keyword-suggestion page and a result
 * page, based on what the search box holds and how a search is started. Typing opens a fuzzy or H5
 * suggestion fragment, and an empty box restores the hot or default page. An IME search, the
 * throttled search button or a ReplaceFragment event opens the result fragment with a bundle of
 * keyword, source and mode codes. The flags suppressTextChange, replacingText and showingResult
 * are shared by the text watcher, these search paths and the back handlers, so the watcher doesn't
 * undo a result page the code has just opened. Searches go into a local history table, and a typed
 * keyword that was never searched is reported when the activity is destroyed.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.pellanix.greendaolib.bean.SearchEntity
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.pellanix.appcenter.databinding.ActivityBmSearchBinding
import com.torvenix.pellanix.appcenter.ui.fragment.search.AppSearchTabFragment
import com.torvenix.pellanix.appcenter.ui.fragment.search.SearchKeyFragment
import com.torvenix.pellanix.appcenter.vm.search.BmSearchVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.app.GotoMainEvent
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.common.ActivityLauncher
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.regex.Pattern
import app.util3.AppConfigHolder
import app.util3.SystemUserCache

class BmSearchActivity : BmBaseActivity<ActivityBmSearchBinding>() {

    private var viewModel: BmSearchVM? = null

    /**
     * While true, afterTextChanged does nothing; set on IME search so the text left in the box
     * doesn't swap the result page back to suggestions, and cleared once performSearch returns,
     * whether or not it searched.
     */
    private var suppressTextChange = false
    /**
     * Set by onResponse just before it writes the chosen keyword into the box, so the
     * afterTextChanged that follows keeps the result page instead of opening suggestions; the
     * watcher clears it after one non-empty change.
     */
    private var replacingText = false
    /**
     * Source value put in the result bundle: performSearch sets 3 when it falls back to the hint
     * word and 1 for typed text, and onResponse copies it from the event.
     */
    private var searchSource = 0
    /**
     * Read from the intent extra "word" only outside H5 mode; it is shown as the hint and searched
     * when the box is empty or holds only spaces.
     */
    private var initialWord: String? = null
    private var isH5GameMode = false
    /**
     * Last keyword searched through performSearch; onDestroy compares the box text against it to
     * decide whether to report.
     */
    private var lastKeyword: String? = null
    /**
     * True while the result fragment fills the container; both back handlers then return to the
     * suggestion page instead of finishing.
     */
    private var showingResult = false
    /**
     * A single match anywhere in typed text blocks the search with a toast.
     */
    private val emojiPattern = Pattern.compile(
        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    override fun initViewModel() {
        viewModel = getActivityViewModel(BmSearchVM::class.java)
    }

    override fun getClassName(): String {
        return getString(R.string.bm_search_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_search
    }

    /**
     * Registers for EventBus first, which onDestroy undoes, then picks the starting suggestion
     * page from the mode before wiring the listeners.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        if (intent != null) {
            isH5GameMode = intent.getBooleanExtra("search_h5_game", false)
        }
        if (isH5GameMode) {
            binding?.includeViewSearch?.etSearchContent?.hint = getString(R.string.search_h5_game)
            replaceContentFragment(R.id.fl_layout, SearchKeyFragment.newInstance(
                SearchKeyFragment.TYPE_HOT,null
            ))
        } else {
            replaceContentFragment(R.id.fl_layout, SearchKeyFragment.newInstance(
                SearchKeyFragment.TYPE_DEFAULT,null
            ))
            // In H5 mode this stays null, so a search with an empty box has no fallback word and
            // ends at the empty-content toast.
            initialWord = intent.getStringExtra("word")
            binding?.includeViewSearch?.etSearchContent?.hint = initialWord
        }

        binding?.includeViewSearch?.etSearchContent?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // 文本变化前
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // 文本变化中
                }

                // Example: typing "a b" opens a fuzzy suggestion page (H5 in H5 mode) for "ab",
                // since spaces are stripped; deleting back to empty hides the clear button and
                // restores the hot or default page.
                override fun afterTextChanged(editable: Editable?) {
                    if (!suppressTextChange) {
                        val keyword = editable.toString()
                        if (!TextUtils.isEmpty(keyword)) {
                            binding?.includeViewSearch?.ibSearchClean?.visibility = View.VISIBLE
                            if (!replacingText) {
                                var type = SearchKeyFragment.TYPE_FUZZY
                                if (isH5GameMode) {
                                    type = SearchKeyFragment.TYPE_H5
                                }
                                replaceContentFragment(R.id.fl_layout,
                                    SearchKeyFragment.newInstance(type, keyword.replace(" ", "")))
                            }
                            replacingText = false
                        } else {
                            binding?.includeViewSearch?.ibSearchClean?.visibility = View.GONE
                            if (isH5GameMode) {
                                replaceContentFragment(R.id.fl_layout,
                                    SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT,null))
                            } else {
                                replaceContentFragment(R.id.fl_layout,
                                    SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_DEFAULT,null))
                            }
                        }
                    }
                }

            }
        )

        // Both the search action and an unspecified action count as a search and the event is
        // consumed; the flag is raised around performSearch so afterTextChanged ignores changes
        // made during the call.
        binding?.includeViewSearch?.etSearchContent?.setOnEditorActionListener { v, actionId, event->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                suppressTextChange = true
                performSearch()
                suppressTextChange = false
                return@setOnEditorActionListener true
            }
            false
        }

        // Clears the box and reopens the suggestion page; the clear also fires afterTextChanged
        // with empty text, which replaces the same page once more.
        binding?.includeViewSearch?.ibSearchClean?.setOnClickListener {
            val editText = binding?.includeViewSearch?.etSearchContent ?: return@setOnClickListener
            showingResult = false
            editText.text?.clear()
            KeyboardUtils.showKeyboard(editText)
            if (isH5GameMode) {
                replaceContentFragment(R.id.fl_layout,
                    SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT,null))
            } else {
                replaceContentFragment(R.id.fl_layout,
                    SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_DEFAULT,null))
            }
        }

        // Same steps as onBackPressed: from the result page it returns to suggestions, otherwise
        // it closes the screen.
        binding?.includeViewSearch?.ibSearchBack?.setOnClickListener {
            if (showingResult) {
                val editText = binding?.includeViewSearch?.etSearchContent
                if (editText != null) {
                    editText.text?.clear()
                    KeyboardUtils.showKeyboard(editText)
                }
                if (isH5GameMode) {
                    replaceContentFragment(R.id.fl_layout,
                        SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT,null))
                } else {
                    replaceContentFragment(R.id.fl_layout,
                        SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_DEFAULT,null))
                }
                showingResult = false
            } else {
                finish()
            }
        }
    }

    /**
     * Opens the keyboard on the search box and starts the view model's config request.
     */
    override fun loadData() {
        KeyboardUtils.showKeyboard(binding?.includeViewSearch?.etSearchContent)
        viewModel?.getCommonSingleConfig()
    }

    /**
     * Any GotoMainEvent closes this screen.
     */
    @Subscribe
    fun menuShow(event: GotoMainEvent?) {
        finish()
    }

    override fun observe() {
        super.observe()
        // The search button calls performSearch through setThrottledClickListener with a 2000 ms
        // argument.
        binding?.includeViewSearch?.searchText?.setThrottledClickListener(2000L) {
            performSearch()
        }
    }

    /**
     * 执行搜索操作，处理搜索逻辑并跳转到搜索结果页面。
     */
    fun performSearch() {
        // 获取 EditText 的文本内容
        val keyword = binding?.includeViewSearch?.etSearchContent?.text.toString()
        val bundle = Bundle()
        // Example: a box of "  " with hint "maps" searches "maps" with source 3; "cat" searches
        // "cat" with source 1; typed text matching emojiPattern stops below with a toast.
        var searchKeyword: String

        // 根据去除空格后的关键词是否为空进行逻辑处理
        if (TextUtils.isEmpty(keyword.replace(" ", ""))) {
            searchKeyword = initialWord ?: ""
            searchSource = 3
        }
        else {
            // 表情符号搜索检测
            val matcher = emojiPattern.matcher(keyword)
            // Only non-blank typed text is checked, so the hint word is never tested against the
            // pattern.
            if (matcher.find()) {
                ToastUtils.showToast(this, R.string.emoji_is_search)
                return
            }
            searchKeyword = keyword
            searchSource = 1
        }

        // Reached only when the box is blank and there is no hint word.
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils.showText(this, getString(R.string.search_content_cannot_empty))
            return
        }

        // Recorded before saving and navigating so onDestroy won't report this word as unsearched.
        lastKeyword = searchKeyword
        EventTracker.helper.onEventWithValue(this, getString(R.string.search_content), searchKeyword)

        bundle.putString("jump_common_list_keyword", searchKeyword)
        bundle.putInt("source", searchSource)

        // These three keys must match the set built in onResponse, since both paths open the same
        // result fragment.
        if (!isH5GameMode) {
            bundle.putString("jump_common_ohter_list_http", "search")
            bundle.putString("code", "tabSearch")
            bundle.putString("tdCodeName", "\u9996\u9875_\u641c\u7d22")
        } else {
            bundle.putString("jump_common_ohter_list_http", "search_h5_game")
            bundle.putString("code", "searchH5Game")
            bundle.putString("tdCodeName", "\u5728\u7ebf\u73a9_\u641c\u7d22")
        }

        // 保存搜索记录到数据库
        if (!TextUtils.isEmpty(searchKeyword)) {
            // Keeps one history row per keyword: an existing row with the same key is deleted,
            // then the new row with the current time is inserted; SQLiteException is swallowed so
            // a failed save doesn't stop the search.
            try {
                val searchEntity = SearchEntity().apply {
                    key = searchKeyword
                    searchTime = System.currentTimeMillis()
                }
                val daoSession = SyvimexDBManager.getInstance().daoSession
                val searchEntityDao = daoSession.searchEntityDao
                val allEntities = searchEntityDao.loadAll()
                if (allEntities != null && allEntities.isNotEmpty()) {
                    val includeUrl = (searchEntityDao.loadAll() as List<SearchEntity?>).find { it!!.key == searchKeyword }
                    if (ObjectUtils.isNotEmpty(includeUrl)) {
                        searchEntityDao.delete(includeUrl)
                    }
                }
                searchEntityDao.insertOrReplace(searchEntity)
            } catch (e: SQLiteException) {
                // 捕获数据库操作异常
            }
        }

        // Hides the keyboard using the decor view's window token before showing the result
        // fragment.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
        }

        replaceContentFragment(R.id.fl_layout, AppSearchTabFragment.newInstance(bundle))
        // From here both back handlers return to the suggestion page instead of finishing.
        showingResult = true
        suppressTextChange = false
    }

    /**
     * Opens the web view activity only for request 5001 with RESULT_OK and no stored vow_is_exam
     * value for the current user; with no current user, Kotlin string concatenation makes the key
     * end in "null".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 检查请求码和结果码是否匹配
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            // 读取当前用户的 vow_is_exam 记录
            val isExam =
                AppConfigHolder.getInstance(this)
                    .getString("vow_is_exam" + SystemUserCache.getCurrentUser()?.userId)
            // 没有记录时打开网页页面
            if (TextUtils.isEmpty(isExam)) {
                val bundle = Bundle()
                bundle.putString("type", "vow")
                // The target is named by a class-name string, so the compiler can't check it if
                // that activity is renamed or moved.
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    this
                )
            }
        }
    }

    /**
     * setText("") fires afterTextChanged with empty text, which restores the suggestion page
     * before the explicit replacement below does it again.
     */
    override fun onBackPressed() {
        if (showingResult) {
            val et = binding?.includeViewSearch?.etSearchContent
            if (et != null) {
                et.setText("")
                KeyboardUtils.showKeyboard(et)
            }
            if (isH5GameMode) {
                replaceContentFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT,null))
            } else {
                replaceContentFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_DEFAULT,null))
            }
            showingResult = false
        } else {
            finish()
        }
    }

    /**
     * Example: leaving with "dog" typed after searching "cat" reports "dog"; leaving with "cat"
     * still in the box reports nothing. Runs before super.onDestroy and the EventBus unregister.
     */
    override fun onDestroy() {
        val keyword = binding?.includeViewSearch?.etSearchContent?.text.toString().replace(" ", "")
        if (keyword.isNotEmpty() && keyword != lastKeyword) {
            val params = PublicParamsUtils.buildParamsAny()
            params["keyword"] = keyword
            // If the version name is null, the literal string is sent in its place.
            params["version"] = ChannelUtils.getVersionName(this) ?: "3.9.5"
            params["versionNo"] =  ChannelUtils.getVersionCode(this)
            viewModel?.reportUnSearch(params)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onResponse(replace: ReplaceFragment) {
        if (replace.replace) {
            val searchKey = replace.searchKey
            searchSource = replace.source
            val editText = binding?.includeViewSearch?.etSearchContent
            if (editText != null) {
                replacingText = true
                editText.setText(searchKey)
                editText.setSelection(searchKey.length)
            }
            val bundle = Bundle()
            bundle.putString("jump_common_list_keyword", searchKey)
            bundle.putInt("source", searchSource)
            if (!isH5GameMode) {
                bundle.putString("code", "tabSearch")
                bundle.putString("tdCodeName", "\u9996\u9875_\u641c\u7d22")
                bundle.putString("jump_common_ohter_list_http", "search")
            } else {
                bundle.putString("code", "searchH5Game")
                bundle.putString("tdCodeName", "\u5728\u7ebf\u73a9_\u641c\u7d22")
                bundle.putString("jump_common_ohter_list_http", "search_h5_game")
            }
            replaceContentFragment(R.id.fl_layout, AppSearchTabFragment.newInstance(bundle))
            showingResult = true
        }
    }

    /**
     * 在指定的容器中替换当前显示的Fragment
     *
     * @param containerViewId 容器视图的ID，用于指定在哪里替换Fragment
     * @param fragment 要显示的新Fragment对象
     */
    private fun replaceContentFragment(containerViewId: Int, fragment: Fragment) {
        try {
            supportFragmentManager.beginTransaction().run {
                replace(containerViewId, fragment)
                commitAllowingStateLoss()
            }
        } catch (_: Exception) {
        }
    }
}
