package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.UseRecordsAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.databinding.ActivityUseRecordsBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.UseRecordsVM

/**
 * 使用记录: the uses of one bean card ("relationId", as BmCardDetailsActivity passes it), page by page.
 */
class UseRecordsActivity : BasePageLoadActivity<UseRecordsBean, ActivityUseRecordsBinding>() {

    private var viewModel: UseRecordsVM? = null

    override fun getClassName(): String = getString(R.string.usage_record)

    override fun getLayoutId(): Int = R.layout.activity_use_records

    override fun getViewModel(): BasePageLoadViewModel<UseRecordsBean>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<UseRecordsBean, BaseViewHolder>? = UseRecordsAdapter(null)

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun initViewModel() {
        viewModel = getActivityViewModel(UseRecordsVM::class.java)
    }

    override fun initView() {
        viewModel?.relationId = intent?.getStringExtra("relationId")
        binding?.actionBar?.setMiddleTitle(getString(R.string.usage_record))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        super.initView()
    }
}
