package com.torvenix.pellanix.basecommons.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.databinding.ActivityRewardRecordNewBinding
import com.torvenix.pellanix.basecommons.ui.adapter.RewardRecordNewAdapter
import com.torvenix.pellanix.basecommons.utils.SendGiftsUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.RewordListVm
import com.torvenix.pellanix.download.bean.ShareRewardBean

/**
 * 打赏记录：the rewards given to one post or comment ("targetId" of "systemModule", by its author
 * "targetUserId"), with their total. Unless "hide" is set, the bottom bar lets the user give a
 * reward too.
 */
class RewordListActivity : BasePageLoadActivity<ShareRewardBean, ActivityRewardRecordNewBinding>() {

    private var viewModel: RewordListVm? = null
    private var targetId: String = ""
    private var targetUserId: String = ""
    private var systemModule: String = ""

    override fun getClassName(): String = getString(R.string.reward_record)

    override fun getLayoutId(): Int = R.layout.activity_reward_record_new

    override fun getViewModel(): BasePageLoadViewModel<ShareRewardBean>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<ShareRewardBean, BaseViewHolder>? = RewardRecordNewAdapter(null)

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun initViewModel() {
        viewModel = getActivityViewModel(RewordListVm::class.java)
    }

    override fun initView() {
        targetId = intent?.extras?.get("targetId")?.toString() ?: ""
        targetUserId = intent?.extras?.get("targetUserId")?.toString() ?: ""
        systemModule = intent?.getStringExtra("systemModule") ?: ""
        viewModel?.params?.let {
            it["targetId"] = targetId
            it["systemModule"] = systemModule
        }
        binding?.actionBar?.setMiddleTitle(getString(R.string.reward_record))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        val hide = intent?.getBooleanExtra("hide", false) ?: false
        binding?.postSendGifsLayout?.visibility = if (hide) View.GONE else View.VISIBLE
        binding?.postSendGifsLayout?.setThrottledClickListener {
            SendGiftsUtils.getInstance().rewardCheck(this, "", systemModule, targetUserId, targetId)
        }
        super.initView()
    }

    override fun loadData() {
        super.loadData()
        val map = mapOf<String, Any>("targetId" to targetId, "systemModule" to systemModule)
        viewModel?.rewardSummary(map) { total ->
            binding?.allTv?.text = getString(R.string.reward_total, total.toString())
        }
    }
}
