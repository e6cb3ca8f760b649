package com.torvenix.pellanix.usercenter.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.AllAchievementAdapter
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.databinding.ActivityAllAchievementBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.AllAchievementVM

/**
 * 全部成就: the ways of earning achievement value, level by level (LeadingTheWayActivity opens it from
 * "全部成就").
 */
class AllAchievementActivity : BasePageLoadActivity<AchievementWayBean, ActivityAllAchievementBinding>() {

    private var viewModel: AllAchievementVM? = null

    override fun getClassName(): String = "全部成就"

    override fun getLayoutId(): Int = R.layout.activity_all_achievement

    override fun getViewModel(): BasePageLoadViewModel<AchievementWayBean>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<AchievementWayBean, BaseViewHolder>? = AllAchievementAdapter(null)

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun initViewModel() {
        viewModel = getActivityViewModel(AllAchievementVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitle("全部成就")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        super.initView()
    }
}
