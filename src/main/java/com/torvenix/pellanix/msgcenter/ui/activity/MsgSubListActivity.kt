package com.torvenix.pellanix.msgcenter.ui.activity

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.msgcenter.ui.rvadapter.BmSysSubMessageAdapter
import com.torvenix.pellanix.msgcenter.viewmodel.UserMessageViewModel
import com.torvenix.pellanix.usercenter.R

/**
 * The messages grouped under one message ("targetId"), newest first; scrolling to the end loads
 * the next page.
 */
class MsgSubListActivity : BmBaseActivity<ViewDataBinding>() {

    private var viewModel: UserMessageViewModel? = null
    private val adapter = BmSysSubMessageAdapter()
    private lateinit var emptyView: TextView

    /** The layout has no binding class, so the views are found by id. */
    override fun getLayoutId(): Int? = null

    override fun getClassName(): String = getString(R.string.message_center)

    override fun initViewModel() {
        viewModel = getActivityViewModel(UserMessageViewModel::class.java)
    }

    override fun initView() {
        setContentView(R.layout.activity_message_sub_list)
        val actionBar = findViewById<SyvimexActionBar>(R.id.actionBar)
        val title = intent.getStringExtra("title")
        if (title.isNullOrEmpty()) {
            actionBar.setMiddleTitleResId(R.string.message_center, "#000000")
        } else {
            actionBar.setMiddleTitleWithColor(title, R.color.black_000000)
        }
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.getBackBtn()?.setOnClickListener { finish() }
        emptyView = findViewById(R.id.tv_message_empty)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_messages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !rv.canScrollVertically(1) && viewModel?.hasMore?.value == true) {
                    viewModel?.loadNextPage()
                }
            }
        })
    }

    override fun loadData() {
        val vm = viewModel ?: return
        vm.isSubList = true
        vm.type = intent.getIntExtra("type", -1)
        vm.targetId = targetIdOf()
        vm.refresh()
    }

    /** The group id, given as a number or as text (from a link). */
    private fun targetIdOf(): Any? {
        val extras = intent.extras ?: return null
        val value = extras.get("targetId") ?: return null
        return value.toString().toLongOrNull() ?: value
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.dataList.observe(this) { list ->
            emptyView.visibility = View.GONE
            if (vm.pageIndex == 1) adapter.setList(list) else adapter.addData(list)
        }
        vm.emptyState.observe(this) {
            adapter.setList(null)
            emptyView.visibility = View.VISIBLE
        }
        vm.errorMessage.observe(this) { ToastUtils.showToast(this, it) }
    }
}
