package com.torvenix.zalroren.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.ActivitySameResourcesBinding
import com.torvenix.zalroren.ui.adapter.RecommendCommonAdapter
import com.torvenix.zalroren.viewModel.SameResourcesVM

/**
 * 同类资源：与某资源（"appId"）相似的资源，或某个分类（"dataId"）下的资源；标题取 "title"。
 */
class SameResourcesActivity : BmBaseActivity<ActivitySameResourcesBinding>() {

    private val viewModel: SameResourcesVM by viewModels()
    private val adapter = RecommendCommonAdapter()

    override fun getLayoutId(): Int = R.layout.activity_same_resources

    override fun getClassName(): String = getString(R.string.mod_same_resources)

    override fun initView() {
        val extras = intent.extras
        viewModel.appId = extras?.getString("appId")
        viewModel.dataId = extras?.get("dataId")?.toString()?.toIntOrNull() ?: 0
        val title = extras?.getString("title").takeUnless { it.isNullOrEmpty() } ?: getString(R.string.mod_same_resources)
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(title, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.dataList.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            if (viewModel.pageIndex == 1) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.hasMore.observe(this) { hasMore ->
            if (!hasMore) adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.emptyState.observe(this) {
            binding?.refreshLayout?.finishRefresh()
            adapter.setNewInstance(null)
        }
        viewModel.loadMoreEmpty.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel.failureEvent.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel.errorMessage.observe(this) { message ->
            binding?.refreshLayout?.finishRefresh()
            ToastUtils.show(this, message ?: "")
        }
    }
}
