package com.torvenix.pellanix.usercenter.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.AchievementValueAdapter
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.databinding.ActivityAchievementValueDetailsBinding
import com.torvenix.pellanix.usercenter.vm.AchievementValueVM

/**
 * 成就值明细: every change of the user's achievement value, page by page (LeadingTheWayActivity opens
 * it from "查看详情").
 */
class AchievementValueDetailsActivity : BasePageLoadActivity<AchievementDetailsEntity, ActivityAchievementValueDetailsBinding>() {

    private var viewModel: AchievementValueVM? = null

    override fun getClassName(): String = "成就值明细"

    override fun getLayoutId(): Int = R.layout.activity_achievement_value_details

    override fun getViewModel(): BasePageLoadViewModel<AchievementDetailsEntity>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<AchievementDetailsEntity, BaseViewHolder>? = AchievementValueAdapter()

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun initViewModel() {
        viewModel = getActivityViewModel(AchievementValueVM::class.java)
    }

    override fun initView() {
        val actionBar = findViewById<SyvimexActionBar>(R.id.achievement_value_action_bar)
        actionBar?.setMiddleTitle("成就值明细")
        actionBar?.setBackBtnResource(R.drawable.back_black)
        actionBar?.backBtn?.setOnClickListener { finish() }
        super.initView()
    }
}
