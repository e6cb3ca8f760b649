package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.AtHomeAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentAppDetailsTransactionBinding
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsTransactionVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import app.util3.SystemUserCache
import java.io.Serializable

/**
 * The "transactions" tab of a game's page: the accounts of this game on sale in the trading
 * market, ten a page. A tap opens the listing, or the user's own order when they sold or bought
 * it.
 */
class AppDetailsTransactionFragment : BasePageLoadFragment<AtHomeBean, FragmentAppDetailsTransactionBinding>() {

    private var viewModel: AppDetailsTransactionVM? = null
    private var listAdapter: AtHomeAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_app_details_transaction

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun initViewModel() {
        viewModel = getFragmentViewModel(AppDetailsTransactionVM::class.java)
        viewModel?.gameId = arguments?.getLong(KEY_GAME_ID, 0L) ?: 0L
    }

    override fun createViewModel(): BasePageLoadViewModel<AtHomeBean>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<AtHomeBean, BaseViewHolder>? {
        listAdapter = AtHomeAdapter(null).also { list ->
            list.setOnItemClickListener { _, _, position -> openListing(list.getItem(position)) }
        }
        return listAdapter
    }

    override fun initView() {
        // The anniversary banner belongs to the market's home page, not to a game's listings.
        baseBinding?.anniversaryLayout?.visibility = View.GONE
        baseBinding?.advLayout?.visibility = View.GONE
    }

    private fun openListing(item: AtHomeBean?) {
        item ?: return
        val userId = SystemUserCache.getSystemUserCache()?.userId
        val intent: Intent = when {
            item.userId == userId -> Intent(context, TransactionDetailsActivity::class.java).apply {
                putExtra("id", item.id.toString())
                if (TextUtils.isEmpty(item.clinchTime)) {
                    putExtra("status", "2")
                } else {
                    putExtra("orderNo", item.orderNo)
                    putExtra("status", "4")
                }
                putExtra("transactionIn", true)
            }
            item.buyUserId == userId -> Intent(context, TransactionDetailsActivity::class.java).apply {
                putExtra("id", item.id.toString())
                putExtra("orderNo", item.orderNo)
                putExtra("status", "1")
                putExtra("transactionIn", true)
            }
            else -> Intent(context, CommodityDetailsActivity::class.java).apply {
                putExtra("game_id", item.gameId as Serializable?)
                putExtra("id", item.goodsId.toString())
                putExtra("is_clinch", !TextUtils.isEmpty(item.clinchTime))
            }
        }
        startActivity(intent)
    }

    companion object {
        private const val KEY_GAME_ID = "taurusGameId"

        fun newInstance(taurusGameId: Long): AppDetailsTransactionFragment {
            return AppDetailsTransactionFragment().apply {
                arguments = Bundle().apply { putLong(KEY_GAME_ID, taurusGameId) }
            }
        }
    }
}
