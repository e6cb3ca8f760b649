/*
 * Hosts the community post search screen, swapping one container between a keyword-suggestion
 * fragment and a results fragment. Searches start from the search button, the keyboard action or a
 * PostSearchKeyEvent posted on EventBus. A positive sectionId limits search to one section's
 * posts; otherwise the tabbed community results are shown. The searching flag records which
 * fragment is showing, so the back button, the system back key and the clean button know to reset
 * to suggestions. Each typed search is saved to an MMKV history string joined by "#", and a
 * keyword left unsearched when the screen is destroyed is reported through the view model.
 */
package com.torvenix.community.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.event.PostSearchKeyEvent
import com.torvenix.community.databinding.ActivityCommunitySearchBinding
import com.torvenix.community.ui.fragment.CommunitySearchTabFragment
import com.torvenix.community.ui.fragment.PostListFragment
import com.torvenix.community.ui.fragment.PostSearchKeyFragment
import com.torvenix.community.vm.CommunitySearchVM
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.KeyboardUtils
import app.constants.AppConstants
import app.util3.TextFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.regex.Pattern

class CommunitySearchActivity : BmBaseActivity<ActivityCommunitySearchBinding>() {

    /**
     * Used only in onDestroy, to report a keyword that was typed but never searched.
     */
    val viewModel by lazy { CommunitySearchVM() }

    /**
     * Copied from AppConstants.currentMode on a typed search, or from the event on an event
     * search, then passed to the results fragment.
     */
    private var source = 0
    /**
     * True while a results fragment fills the container; back actions use it to choose between
     * resetting and finishing.
     */
    private var searching = false
    /**
     * Parsed from the string extra with 0 as the fallback, so a missing or bad value means
     * community-wide search.
     */
    private var sectionId = 0

    /**
     * 最近一次用户搜索关键字
     */
    private var lastKeyword: String? = null

    /**
     * A typed keyword that this pattern matches anywhere is rejected with a toast before any
     * history or tracking.
     */
    private val emojiPattern =
        Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )

    override fun getClassName(): String {
        return getString(R.string.page_community_search)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_search
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so events reach only a live
     * screen.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        sectionId = TextFormatter.parseInt(intent.getStringExtra("sectionId"), 0)
        if (sectionId > 0) {
            binding?.etSearchContent?.hint = getString(R.string.search_post)
        } else {
            binding?.etSearchContent?.hint = getString(R.string.search_post_or_user)
        }
        onClick()
    }

    override fun loadData() {
        replaceFragment(R.id.fl_layout, PostSearchKeyFragment.newInstance("", sectionId > 0))

        KeyboardUtils.showSoftInput(binding?.etSearchContent)
    }

    /**
     * The commit allows state loss so a swap still runs after state is saved; any exception is
     * swallowed and the old fragment stays.
     */
    private fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(containerViewId, fragment)
            transaction.commitAllowingStateLoss()
        } catch (ignore: Exception) {
        }
    }

    private fun onClick() {
        binding?.run {
            ibSearchBack.setThrottledClickListener {
                // Same reset as onBackPressed, so the on-screen back button and the system back
                // key behave alike.
                if (searching) {
                    etSearchContent.text?.clear()
                    KeyboardUtils.showSoftInput(etSearchContent)
                    replaceFragment(
                        R.id.fl_layout,
                        PostSearchKeyFragment.newInstance(
                            "", sectionId > 0
                        )
                    )
                    searching = false
                } else finish()
            }
            tvSearch.setThrottledClickListener {
                performSearch()
            }
            // Unlike back, this always resets to suggestions, even when no search has run.
            ibSearchClean.setThrottledClickListener {
                searching = false
                etSearchContent.text?.clear()
                KeyboardUtils.showSoftInput(etSearchContent)
                replaceFragment(
                    R.id.fl_layout,
                    PostSearchKeyFragment.newInstance(
                        "", sectionId > 0
                    )
                )
            }
            // Passing the binding lets the watcher show the clean button only while the field has
            // text.
            etSearchContent.addTextChangedListener(ClearVisibilityWatcher(etSearchContent, this))
            // Enter from a hardware keyboard often arrives as IME_ACTION_UNSPECIFIED, so both
            // codes start a search; other actions return false and fall through to default
            // handling.
            etSearchContent.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    performSearch()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * 执行搜索逻辑
     */
    private fun performSearch() {
        // A null binding or null text turns into the string "null" here, which is not empty and
        // goes on to search.
        var searchKeyword = binding?.etSearchContent?.text.toString()
        if (searchKeyword.isEmpty()) {
            ToastUtils.show(this, getString(R.string.search_content_cannot_empty))
            return
        }
        val matcher = emojiPattern.matcher(searchKeyword)
        if (matcher.find()) {
            ToastUtils
                .showRes(this, R.string.emoji_is_search)
            return
        }
        EventTracker.sendEventWithValue(this@CommunitySearchActivity, "UP网盘搜索", searchKeyword)

        // Set only after both checks pass, so a rejected keyword leaves the current fragment and
        // flag as they were.
        source = AppConstants.currentMode
        searching = true
        lastKeyword = searchKeyword

        // Section and community searches keep separate histories under different MMKV keys, each
        // with the newest entry first.
        if (sectionId > 0) {
            // 保存搜索历史（版块搜索）
            val section_search_sp = MMKV.defaultMMKV().decodeString("section_search_history")// 获取保存的搜索历史记录
            var listData: MutableList<String>?  = section_search_sp?.split("#")?.toMutableList()

            if (listData == null || listData.isEmpty()) {
                //默认
                listData = ArrayList()
            }
            // The first earlier copy is removed before inserting at the head, so a repeat moves to
            // the front: history "a#b#c" searched with "b" becomes "b#a#c".
            if (listData!!.contains(searchKeyword)) {
                listData!!.remove(searchKeyword)
            }
            listData!!.add(0, searchKeyword)// 将搜索词条插入头部
            MmkvStore.put("section_search_history", listData!!.joinToString("#"))

            EventTracker.sendEventWithValue(this@CommunitySearchActivity, "社区版块内搜索", searchKeyword)
        } else {
            // 保存搜索历史（社区搜索）
            val community_search_sp = MMKV.defaultMMKV().decodeString("community_search_history")// 获取保存的搜索历史记录
            var listData: MutableList<String>? = community_search_sp?.split("#")?.toMutableList()
            if (listData == null || listData.isEmpty()) {
                //默认
                listData = ArrayList()
            }
            if (listData.contains(searchKeyword)) {
                listData.remove(searchKeyword)
            }
            listData.add(0, searchKeyword)// 将搜索词条插入头部
            MmkvStore.put("community_search_history", listData.joinToString("#"))

            EventTracker.sendEventWithValue(this@CommunitySearchActivity, "社区搜索", searchKeyword)
        }

        //隐藏软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)

        // Section search shows a single post list for that section; community search shows the
        // tabbed results.
        if (sectionId>0)
            replaceFragment(
                R.id.fl_layout,
                PostListFragment.
                newInstance(0, sectionId, searchKeyword, source)
            )
        else
            replaceFragment(
                R.id.fl_layout,
                CommunitySearchTabFragment.newInstance(
                    searchKeyword,
                    source
                )
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the Umeng share SDK, which needs them to finish share or login flows
        // started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Pressing back while results show returns to suggestions with the keyboard up; a second press
     * finishes.
     */
    override fun onBackPressed() {
        if (searching) {
            binding?.etSearchContent?.text?.clear()
            KeyboardUtils.showSoftInput(binding?.etSearchContent)
            replaceFragment(
                R.id.fl_layout,
                PostSearchKeyFragment.newInstance(
                    "", sectionId > 0
                )
            )
            searching = false
        } else finish()
    }

    /**
     * Spaces are stripped from both sides before comparing, so "foo bar" left in the field after
     * searching "foobar" is not reported.
     */
    override fun onDestroy() {
        val keyword = binding?.etSearchContent?.text.toString().replace(" ", "")
            // An empty field or the last searched keyword sends nothing; only a different,
            // unsearched keyword is reported.
            if (keyword.isNotEmpty() && keyword != lastKeyword?.replace(" ", "")) {
                var params = PublicParamsUtils.buildParamsAny()
                params["keyword"] = keyword
                params["versionName"] = ChannelUtils.getVersionName(this) ?: "3.9.8"
                viewModel.reportSearch(params)
            }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Unlike performSearch, an event search skips the empty and pattern checks, history, tracking
     * and hiding the keyboard.
     */
    @Subscribe
    fun onEvent(event: PostSearchKeyEvent) {
        searching = true
        source = event.source
        // Setting the text fires ClearVisibilityWatcher, so the clean button appears, and the
        // cursor is placed at the end of the key.
        binding?.etSearchContent?.setText(event.searchKey)
        binding?.etSearchContent?.setSelection(event.searchKey.length)
        if (sectionId>0)
            replaceFragment(
                R.id.fl_layout,
                PostListFragment.
                newInstance(0, sectionId, event.searchKey, source)
            )
        else
            replaceFragment(
                R.id.fl_layout,
                CommunitySearchTabFragment.newInstance(
                    event.searchKey,
                    source
                )
            )
    }

    /**
     * 监听搜索框输入，控制删除按钮显示状态
     */
    class ClearVisibilityWatcher(
        private val editText: AppCompatEditText,
        private val binding: ActivityCommunitySearchBinding
    ) :
        TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        /**
         * Reads the field itself instead of the editable argument; both hold the same text after a
         * change.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editText.text.toString().isNotEmpty()) {
                binding.ibSearchClean.visibility = View.VISIBLE
            } else {
                binding.ibSearchClean.visibility = View.GONE
            }
        }
    }

}
