/*
 * Shows the user's cards from AllBmBeanCardVM in a paged list with pull-to-refresh and load-more,
 * and lets the user pick cards to merge. The view model's LiveData drives the screen. Its card
 * list goes to onCardListSuccess, which replaces or appends adapter data based on
 * viewModel.pageNum. Its empty, failure and error signals put a placeholder into the adapter's
 * empty view. The "status" extra decides whether the title bar offers an explanation page or a
 * merge edit mode. In edit mode, checkbox clicks update selectedIds and totalMoney. After a merge,
 * the list reloads and the merged card is flagged by its relationId.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.sandbox.BR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.BmBeanCardAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.databinding.ActivityAllCardBinding
import com.torvenix.pellanix.usercenter.event.HeKaSuccessEvent
import com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM
import app.common.ActivityLauncher
import app.common.ActivityUtils
import app.common.DimenUtils
import app.common.ToastUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.dialog2.DialogFactory
import app.timer.EventCenter
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import app.util3.TextFormatter
import java.math.BigDecimal

class AllBmBeanCardActivity : BmBaseActivity<ActivityAllCardBinding>(), OnItemChildClickListener {

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: AllBmBeanCardVM by viewModels()
    private var adapter: BmBeanCardAdapter? = null
    /**
     * relationId strings of the checked cards; this same list instance is pushed to
     * viewModel.selectedIds on every change.
     */
    var selectedIds: MutableList<String> = mutableListOf()
    /**
     * Running sum of balanceStr over the checked cards, kept as BigDecimal so adding and
     * subtracting balances does not drift.
     */
    var totalMoney = BigDecimal("0")
    /**
     * Set from the merge result; every later list load flags the card whose relationId equals it.
     */
    private var newCardRelationId: String? = null

    override fun getDataBindingConfig(): DataBindingConfig? {
        val dataBindingConfig = DataBindingConfig(R.layout.activity_all_card, viewModel)
        // Exposes the view model to the layout as its vm variable.
        dataBindingConfig.addBindingParam(BR.vm, viewModel)
        return dataBindingConfig
    }

    override fun initView() {
        initActionBar()

        // The adapter starts with no data, and the third argument takes the "status" extra, which
        // defaults to true.
        adapter = BmBeanCardAdapter(null,1,intent.getBooleanExtra("status",true))
        adapter?.setOnItemChildClickListener(this)
        // Both the card row and its checkbox report to onItemChildClick, which tells them apart by
        // view id.
        adapter?.addChildClickViewIds(R.id.linear_card, R.id.check_box)
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            onLoadMore()
        }
        LoadMoreUtils.setupLoadMore(adapter?.loadMoreModule)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter

        // 下拉刷新监听
        binding?.refreshLayout?.setOnRefreshListener {
            reloadCards()
        }
        // The refresh layout only handles pull-down; paging is done by the adapter's
        // loadMoreModule.
        binding?.refreshLayout?.setEnableLoadMore(false)
        // 设置flag值
        viewModel.flag = intent.getStringExtra("flag")

    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.bm_beancard,"#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")

        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // Defaults to true. False hides the tip and shows an explanation link. True turns the
        // right title into a merge-mode toggle.
        val status = intent.getBooleanExtra("status",true)
        if (!status)
        {
            binding?.tipText?.visibility =View.GONE
            binding?.actionBar?.setRightTitleResId(R.string.explain,"#000000")
            binding?.actionBar?.rightTitle?.setOnClickListener { view->
                val bmBundle = Bundle()
                bmBundle.putString("url", AppConstants.cardIntroUrl)
                bmBundle.putString("title", getString(R.string.description_card_voucher))
                ActivityLauncher.startActivityWithBundle(bmBundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
            }
        }else{
            binding?.tipText?.visibility =View.VISIBLE

            binding?.actionBar?.setRightTitleResId(R.string.combination_card,"#000000")
            binding?.actionBar?.rightTitle?.setOnClickListener { view ->
                val isEditMode = adapter?.isEditMode() == true
                if (!isEditMode) {
                    // 从通常模式切换到编辑模式
                    adapter?.setEditMode(true)
                    binding?.actionBar?.setRightTitleResId(R.string.collect_cancel,"#000000")
                    binding?.submitLayout?.visibility = View.VISIBLE
                    // The cast needs the RecyclerView to sit in a LinearLayout. The bottom margin
                    // keeps the last cards from being covered by the visible submit bar.
                    val params = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, 0, 0, DimenUtils.getDimenPixelSize(R.dimen.dp_100))
                    binding?.recyclerView?.layoutParams = params
                } else {
                    // 从编辑模式切换回通常模式
                    adapter?.setEditMode(false)
                    binding?.actionBar?.setRightTitleResId(R.string.combination_card,"#000000")
                    binding?.submitLayout?.visibility = View.GONE
                    val params = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    binding?.recyclerView?.layoutParams = params
                }
            }

        }


    }

    /**
     * Selection is cleared because refresh replaces the items that held the checked state.
     * Load-more stays off until page 1 arrives and onCardListSuccess turns it back on.
     */
    private fun reloadCards() {
        selectedIds.clear()
        totalMoney = BigDecimal("0")
        binding?.cardMoney?.text = TextFormatter.toDisplayText(String.format(getString(R.string.card_money), "${totalMoney.toDouble()}元"))
        adapter?.loadMoreModule?.isEnableLoadMore = false
        viewModel.refresh()
    }

    override fun loadData() {
        showLoadingView()
        reloadCards()
    }

    override fun observe() {


        // Leaves edit mode by the same steps as the manual toggle, remembers the merged card's id
        // and notifies other listeners before reloading.
        viewModel.mergeResult.observe(this) { mergeCardId ->
            ToastUtils.showToast(this,"合卡成功，已自动为您选择合并卡，可查看红点指引~")
            adapter?.setEditMode(false)
            binding?.actionBar?.setRightTitleResId(R.string.combination_card,"#000000")
            binding?.submitLayout?.visibility = View.GONE
            val params = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = params
            newCardRelationId = mergeCardId
            EventCenter.getDefault().post(HeKaSuccessEvent())
            reloadCards()
        }

        // The list is copied into a mutable one for the adapter; a null value passes through as
        // null.
        viewModel.cardList.observe(this) { onCardListSuccess(it?.toMutableList()) }
        viewModel.loadMoreEmpty.observe(this) { finishLoadMore() }
        viewModel.loadMoreFailed.observe(this) { onCardListFailed() }
        viewModel.firstPageEmpty.observe(this) { showNoDataView() }
        viewModel.errorMessage.observe(this) { showError(it) }

        viewModel.checkMergeError.observe(this) { error ->
            DialogFactory.createAlertDialog(
                this@AllBmBeanCardActivity,
                getString(R.string.warm_prompt),
                error,
                getString(R.string.str_i_konw),
                null
            ).show()
        }

        // A null result shows nothing. An empty tipsContent falls back to a default question, and
        // only confirming calls mergeCards.
        viewModel.checkMergeResult.observe(this) { res ->
            res?.let {
                DialogFactory.createConfirmDialog(
                    this@AllBmBeanCardActivity,
                    if (TextUtils.isEmpty(it.tipsContent)) "确定要合卡吗?" else TextFormatter.toDisplayText(it.tipsContent).toString(),
                    object : DialogFactory.OnConfirmListener {
                        override fun onConfirm() {
                            viewModel.mergeCards()
                        }
                    }
                ).show()
            }
        }
    }

    private fun onLoadMore() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel.loadNextPage()
    }

    private fun finishLoadMore() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun onCardListSuccess(cards: MutableList<BmCardBean>?) {
        binding?.refreshLayout?.finishRefresh(true)

        // The refresh spinner is stopped even when there is no adapter to fill.
        if (adapter == null) return

        // Page 1 replaces all data, while later pages append, and only when they are non-empty.
        if (viewModel.pageNum == 1) {
            adapter?.setNewInstance(cards)
            adapter?.loadMoreModule?.isEnableLoadMore = true
        } else if (cards != null && cards.isNotEmpty()) {
            adapter?.addData(cards)
        }

        // 匹配刚产生的新卡
        adapter?.data?.let { list ->
            if (!TextUtils.isEmpty(newCardRelationId)) {
                for (card in list) {
                    if (TextUtils.equals(newCardRelationId, card.relationId)) {
                        card.isNewCard = true
                        adapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
        val size = cards?.size ?: 0
        // For example, page 1 with 7 cards ends load-more (the argument is always true here),
        // while page 1 with 10 cards, or any later page, completes it. The end for later pages
        // comes through loadMoreEmpty instead.
        if (viewModel.pageNum == 1 && size < 10) {
            adapter?.loadMoreModule?.loadMoreEnd(viewModel.pageNum == 1)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun onCardListFailed() {
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        val data = adapter.data
        // Assumes every adapter item is a BmCardBean.
        val item = data[position] as BmCardBean
        if (id == R.id.linear_card){
            startActivity(Intent(this,BmCardDetailsActivity::class.java).putExtra("relationId",item.relationId))
        }else if (id == R.id.check_box){
             // The click has already toggled the checkbox, so isChecked is the new state.
             val isChecked = (view as CheckBox).isChecked
            onCardCheckChanged(item,isChecked)
        }
    }

    fun onCardCheckChanged(cardBean: BmCardBean, isChecked: Boolean) {
        if (isChecked) {
            selectedIds.add(cardBean.relationId.toString())
            cardBean.isCheck = true
            // BigDecimal throws NumberFormatException if balanceStr is not numeric. For example, 0
            // plus "12.50" gives 12.50, which displays as "12.5元".
            totalMoney = totalMoney.add(BigDecimal(cardBean.balanceStr))
        } else {
            selectedIds.remove(cardBean.relationId)
            cardBean.isCheck = false
            totalMoney = totalMoney.subtract(BigDecimal(cardBean.balanceStr))
        }
        binding?.cardMoney?.text = TextFormatter.toDisplayText(String.format(getString(R.string.card_money), "${totalMoney.toDouble()}元"))
        // Reassigns the same list instance, which still notifies observers of selectedIds.
        viewModel.selectedIds.value = selectedIds
    }

    /**
     * Inflated against the refresh layout's parent only to get layout params; the adapter then
     * shows it as its empty view.
     */
    private fun showLoadingView() {
        binding?.refreshLayout?.let {
            setEmptyState(
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_loading,
                    it.parent as ViewGroup,
                    false
                )
            )
        }
    }

    private fun showNoDataView() {
        binding?.refreshLayout?.finishRefresh(true)
        // Skips adding the placeholder once the activity is destroyed.
        if (!ActivityUtils.isActivityDestroyed(this)) {
            binding?.refreshLayout?.let {
                setEmptyState(
                    LayoutInflater.from(this).inflate(
                        R.layout.view_default_page_no_data,
                        it.parent as ViewGroup,
                        false
                    )
                )
            }
        }
    }

    private fun showError(msg: String) {
            binding?.refreshLayout?.finishRefresh(false)
        if (!ActivityUtils.isActivityDestroyed(this)) {
            if (binding?.refreshLayout != null) {
                // Uses the network-error page when there is no connection, and the load-failure
                // page otherwise. Both are expected to contain the retry text view.
                val view = if (!NetworkUtils.isNetworkConnected())
                    LayoutInflater.from(this)
                        .inflate(
                            R.layout.view_default_page_net_work_error,
                            binding?.refreshLayout?.parent as ViewGroup,
                            false
                        )
                else
                    LayoutInflater.from(this)
                        .inflate(
                            R.layout.view_default_page_load_failure,
                            binding?.refreshLayout?.parent as ViewGroup,
                            false
                        )
                setEmptyState(view)
                view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        reloadCards()
                    }
            }
        }
    }

    /**
     * Clears the adapter data so the empty view shows, and turns load-more back on for the next
     * load.
     */
    private fun setEmptyState(view: View) {
        if (adapter != null) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            adapter?.setEmptyView(view)
            adapter?.loadMoreModule?.isEnableLoadMore = true
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_all_card
    override fun getClassName(): String = getString(R.string.bm_beancard)
}
