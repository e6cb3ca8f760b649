package com.torvenix.accounttransaction.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.MoreGoodsEvent
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.AtHomeAdapter
import com.torvenix.accounttransaction.viewModel.AccountTransactionListViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.FragmentSmallTransactionListBinding
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.sandbox.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易首页的商品列表（最新出售 / 最新成交），可按游戏筛选和排序。游戏筛选的结果由选游戏页以
 * MoreGoodsEvent 送回；点商品进入商品详情。
 */
class SmallAccountTransactionListFragment : LazyVmFragment<FragmentSmallTransactionListBinding>() {

    private var viewModel: AccountTransactionListViewModel? = null
    private val adapter = AtHomeAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.fragment_small_transaction_list

    override fun initViewModel() {
        viewModel = getFragmentViewModel(AccountTransactionListViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_small_transaction_list, viewModel)
            .addBindingParam(BR.viewModel, viewModel)

    override fun lazyInit() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            startActivity(
                Intent(context, CommodityDetailsActivity::class.java)
                    .putExtra("id", item.id.toString())
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadNextPage() }
        viewModel?.refresh()
    }

    override fun observe() {
        viewModel?.dataList?.observe(this) { list ->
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
        viewModel?.emptyState?.observe(this) { adapter.setNewInstance(null) }
        viewModel?.loadMoreEmpty?.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel?.failureEvent?.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel?.sortEvent?.observe(this) { current ->
            SortDialogFragment.newInstance(current).apply {
                setOnItemClickListener { sortType -> viewModel?.applySortType(sortType) }
            }.show(childFragmentManager, "sort")
        }
    }

    /** 首页下拉刷新时重载列表 */
    fun refreshList() {
        viewModel?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameChosen(event: MoreGoodsEvent) {
        viewModel?.apply {
            gameId = event.gameId
            gameLabel.value = event.gameName
            gameSearchActive.value = true
            refresh()
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
