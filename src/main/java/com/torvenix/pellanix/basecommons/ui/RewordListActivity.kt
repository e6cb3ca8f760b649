package com.torvenix.pellanix.basecommons.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.databinding.ActivityRewardRecordNewBinding
import com.torvenix.pellanix.basecommons.ui.adapter.RewardRecordNewAdapter
import com.torvenix.pellanix.basecommons.viewmodel.RewordListVm
import com.torvenix.pellanix.download.bean.ShareRewardBean
import app.common.PublicParamsUtils

/**
 * The beans given to a post (or another target) as rewards: the total above the list of givers.
 * Extras: "targetId", "targetUserId" (the author), "systemModule" (what was rewarded, e.g.
 * "POST_COMMENT") and "hide", which hides the givers when rewards are not shown for the target.
 */
class RewordListActivity : BasePageLoadActivity<ShareRewardBean, ActivityRewardRecordNewBinding>() {

    private var viewModel: RewordListVm? = null

    override fun getLayoutId(): Int? = R.layout.activity_reward_record_new

    override fun getClassName(): String = getString(R.string.reward_list_page)

    override fun initViewModel() {
        viewModel = getActivityViewModel(RewordListVm::class.java)
    }

    override fun getViewModel(): BasePageLoadViewModel<ShareRewardBean>? = viewModel

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun createAdapter(): BaseQuickAdapter<ShareRewardBean, BaseViewHolder>? = RewardRecordNewAdapter(null)

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.reward_list_page))
            backBtn?.setOnClickListener { finish() }
        }
        val params = PublicParamsUtils.getPublicParams(this)
        params["targetId"] = intent.getLongExtra("targetId", intent.getIntExtra("targetId", 0).toLong())
        params["targetUserId"] = intent.getLongExtra("targetUserId", intent.getIntExtra("targetUserId", 0).toLong())
        params["systemModule"] = intent.getStringExtra("systemModule") ?: ""
        viewModel?.params = params
        if (intent.getBooleanExtra("hide", false)) {
            // Hidden rewards show only the total.
            binding?.postSendGifsLayout?.visibility = View.GONE
        }
        viewModel?.rewardSummary(params) { total ->
            binding?.allTv?.text = getString(R.string.reward_list_total, total)
        }
        super.initView()
    }
}
