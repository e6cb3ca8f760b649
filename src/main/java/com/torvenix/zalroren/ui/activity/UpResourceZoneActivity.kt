package com.torvenix.zalroren.ui.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.event.UpSearchKeyEvent
import com.torvenix.zalroren.databinding.ActivityUpResourceZoneBinding
import com.torvenix.zalroren.ui.fragment.SearchTabFragment
import com.torvenix.zalroren.ui.fragment.UpSearchKeyFragment
import com.torvenix.zalroren.viewModel.UpResourceZoneVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UP 资源搜索：输入框为空时显示搜索历史、搜索发现与热门资源，输入时显示联想词，搜索后显示
 * 资源与 UP 主两类结果。历史、发现与联想词的点选由 UpSearchKeyFragment 以事件送来。
 */
class UpResourceZoneActivity : BmBaseActivity<ActivityUpResourceZoneBinding>() {

    private val viewModel: UpResourceZoneVM by viewModels()

    /** 程序改写输入框时不触发联想 */
    private var settingText = false

    override fun getLayoutId(): Int = R.layout.activity_up_resource_zone

    override fun getClassName(): String = getString(R.string.mod_up_search)

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.apply {
            ibSearchBack.setOnClickListener { finish() }
            ibSearchClean.setOnClickListener { etSearchContent.setText("") }
            tvSearch.setOnClickListener { searchInput() }
            etSearchContent.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput()
                    true
                } else {
                    false
                }
            }
            etSearchContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString()?.trim() ?: ""
                    ibSearchClean.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    if (!settingText) showPage(UpSearchKeyFragment.newInstance(text))
                }
            })
        }
        showPage(UpSearchKeyFragment.newInstance(null))
    }

    override fun loadData() = Unit

    private fun searchInput() {
        val keyword = binding?.etSearchContent?.text?.toString()?.trim() ?: ""
        if (keyword.isEmpty()) {
            ToastUtils.show(this, getString(R.string.mod_input_keyword))
            return
        }
        search(keyword, 0)
    }

    private fun search(keyword: String, source: Int) {
        hideKeyboard()
        viewModel.reportUnSearch(mapOf("keyword" to keyword))
        showPage(SearchTabFragment.newInstance(keyword, source))
    }

    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_layout, fragment)
            .commitAllowingStateLoss()
    }

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
    }

    /** 历史、发现或联想词被点选：填入输入框并搜索 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchKey(event: UpSearchKeyEvent) {
        settingText = true
        binding?.etSearchContent?.setText(event.searchKey)
        binding?.etSearchContent?.setSelection(event.searchKey.length)
        settingText = false
        search(event.searchKey, event.source)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
