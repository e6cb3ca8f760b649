package com.torvenix.zalroren.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.FragmentRecommendCommonBinding
import com.torvenix.zalroren.ui.adapter.RecommendCommonAdapter
import com.torvenix.zalroren.viewModel.UpRecommendVM

/**
 * UP 资源页一个分类（dataId）下的资源
 */
class RecommendCommonFragment : LazyVmFragment<FragmentRecommendCommonBinding>() {

    companion object {
        fun newInstance(dataId: Int): RecommendCommonFragment =
            RecommendCommonFragment().withArgs {
                putInt("dataId", dataId)
            }
    }

    private var viewModel: UpRecommendVM? = null
    private val adapter = RecommendCommonAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_recommend_common

    override fun initViewModel() {
        viewModel = getFragmentViewModel(UpRecommendVM::class.java)
    }

    override fun lazyInit() {
        viewModel?.dataId = arguments?.getInt("dataId", 0) ?: 0
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.refreshLayout?.setOnRefreshListener { viewModel?.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadNextPage() }
        viewModel?.refresh()
    }

    override fun observe() {
        viewModel?.dataList?.observe(this) { list ->
            baseBinding?.refreshLayout?.finishRefresh()
            if (viewModel?.pageIndex == 1) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel?.hasMore?.observe(this) { hasMore ->
            if (!hasMore) adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel?.emptyState?.observe(this) {
            baseBinding?.refreshLayout?.finishRefresh()
            adapter.setNewInstance(null)
        }
        viewModel?.loadMoreEmpty?.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel?.failureEvent?.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel?.errorMessage?.observe(this) { message ->
            baseBinding?.refreshLayout?.finishRefresh()
            ToastUtils.show(context, message ?: "")
        }
    }
}
