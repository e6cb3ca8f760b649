package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityRewardRecordBinding
import com.torvenix.pellanix.appcenter.ui.adapter.RewardRecordAdapter
import com.torvenix.pellanix.appcenter.vm.appsharedetails.RewardRecordVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.download.bean.ShareRewardBean

/**
 * The rewards given to a shared app ("targetId"), newest first, ten a page.
 */
class RewardRecordActivity : BasePageLoadActivity<ShareRewardBean, ActivityRewardRecordBinding>() {

    private var viewModel: RewardRecordVM? = null

    override fun getLayoutId(): Int? = R.layout.activity_reward_record

    override fun getClassName(): String = getString(R.string.reward_record_page)

    override fun initViewModel() {
        viewModel = getActivityViewModel(RewardRecordVM::class.java)
    }

    override fun getViewModel(): BasePageLoadViewModel<ShareRewardBean>? = viewModel

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun createAdapter(): BaseQuickAdapter<ShareRewardBean, BaseViewHolder>? = RewardRecordAdapter(null)

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.reward_record_page))
            backBtn?.setOnClickListener { finish() }
        }
        viewModel?.targetId = intent.getLongExtra("targetId", 0L)
        super.initView()
    }
}
