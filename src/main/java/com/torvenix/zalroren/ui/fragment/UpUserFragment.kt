package com.torvenix.zalroren.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.FragmentUpUserBinding
import com.torvenix.zalroren.ui.adapter.UpUserAdapter
import com.torvenix.zalroren.viewModel.UpUserVM

/**
 * 按关键词搜到的 UP 主
 */
class UpUserFragment : LazyVmFragment<FragmentUpUserBinding>() {

    companion object {
        fun newInstance(keyWord: String?): UpUserFragment =
            UpUserFragment().withArgs {
                putString("keyWord", keyWord)
            }
    }

    private var viewModel: UpUserVM? = null
    private val adapter = UpUserAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_up_user

    override fun initViewModel() {
        viewModel = getFragmentViewModel(UpUserVM::class.java)
    }

    override fun lazyInit() {
        viewModel?.keyword = arguments?.getString("keyWord")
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
