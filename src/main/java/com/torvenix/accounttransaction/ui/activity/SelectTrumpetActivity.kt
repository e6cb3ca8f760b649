package com.torvenix.accounttransaction.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.ui.rvadapter.SelectTrumpetAdapter
import com.torvenix.accounttransaction.viewModel.SelectTrumpetViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityAtCommonListBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 选择小号：列出所选游戏下的小号（"gameId"），点选一个可用的小号后以事件把它交给
 * 打开本页的出售或回收页面并关闭。"selectTrumpet" 为 true 时是出售选号（夺宝得到的小号不可出售），
 * 否则为回收选号；"childId" 是已选中的小号。
 */
class SelectTrumpetActivity : BmBaseActivity<ActivityAtCommonListBinding>() {

    private val viewModel: SelectTrumpetViewModel by viewModels()
    private val adapter = SelectTrumpetAdapter()
    private var forSale = false
    private var selectedChildId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_at_common_list

    override fun getClassName(): String = getString(R.string.mod_select_trumpet)

    override fun initView() {
        forSale = intent.getBooleanExtra("selectTrumpet", false)
        selectedChildId = intent.getStringExtra("childId")
        viewModel.typeFlag = forSale
        viewModel.updateGameId(intent.getStringExtra("gameId") ?: "")
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_select_trumpet), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onTrumpetClick(adapter.getItem(position)) }
        binding?.refreshLayout?.setOnRefreshListener { viewModel.loadTrumpetList() }
        binding?.refreshLayout?.setOnLoadMoreListener { viewModel.loadMore() }
    }

    override fun loadData() {
        viewModel.loadTrumpetList()
    }

    override fun observe() {
        viewModel.trumpetListLiveData.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            markSelected(list)
            adapter.setNewInstance(list?.toMutableList())
        }
        viewModel.nextPage.observe(this) { list ->
            binding?.refreshLayout?.finishLoadMore()
            markSelected(list)
            adapter.addData(list)
        }
        viewModel.hasMore.observe(this) { binding?.refreshLayout?.setEnableLoadMore(it) }
        viewModel.message.observe(this) { message ->
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            ToastUtils.show(this, message ?: "")
        }
    }

    private fun markSelected(list: List<TrumpetEntity>?) {
        list?.forEach { it.isFlag = it.childUserId.toString() == selectedChildId }
    }

    /**
     * 只有可用（availableness 1）的小号能选；冻结或交易中的小号给出原因
     */
    private fun onTrumpetClick(item: TrumpetEntity) {
        when (item.availableness) {
            1 -> {
                if (forSale && item.sourceType == 3) {
                    ToastUtils.show(this, getString(R.string.str_treasure_not_transaction_tips))
                    return
                }
                EventBus.getDefault().post(item)
                finish()
            }
            0 -> ToastUtils.show(this, getString(R.string.trumpt_frozen_hint))
            else -> ToastUtils.show(this, getString(R.string.str_transaction_has_close_other_tips))
        }
    }
}
