/*
 * Shows a dialog that lists reward details under completion-date headers, with close and confirm
 * buttons that both dismiss it. The init block inflates the bound layout, sets it as content,
 * applies the animation and the outside-touch setting, and then calls initViews, which builds the
 * adapter from buildSections. Rows have no click handling, and nothing is persisted.
 */
package app.dialog4

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection
import com.torvenix.pellanix.mvp.ui.activity.rvadapter.RewardDetailsAdapter
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.DialogRewardDetailsBinding

/**
 * 奖励详情弹窗
 */
class RewardDetailsDialog private constructor(context: Context, cancelAble: Boolean, rewardDetailsList: List<RewardDetailsEntity>) :
    BaseDialog(context) {

    private val rewardDetailsList: List<RewardDetailsEntity> = rewardDetailsList
    private var binding: DialogRewardDetailsBinding? = null
    private var adapter: RewardDetailsAdapter? = null

    init {
        // With a null parent the attach flag has no effect, so the root comes back unattached and
        // is then set as content.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_reward_details, null, true
        )
        binding?.root?.let {
            this@RewardDetailsDialog.setContentView(it)
        }
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        setCanceledOnTouchOutside(cancelAble)
        initViews()
    }

    fun initViews() {
        adapter = RewardDetailsAdapter(R.layout.item_reward_details_content, R.layout.item_reward_details_head, buildSections())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.closeIcon?.setThrottledClickListener { dismiss() }
        binding?.confirmButton?.setThrottledClickListener { dismiss() }

    }

    /**
     * Emits one header section per entity with its completeDate, then one content section per
     * entry of rewardList. An entity with three rewards gives four sections, and a null rewardList
     * gives only the header.
     */
    private fun buildSections(): MutableList<RewardDetailsSection> {
        val sectionsList = mutableListOf<RewardDetailsSection>()
        rewardDetailsList.forEach { rewardDetails ->
            sectionsList.add(RewardDetailsSection(true, rewardDetails.completeDate, false))
            rewardDetails.rewardList?.let { rewardList ->
                for (i in rewardList.indices) {
                    sectionsList.add(RewardDetailsSection(rewardList[i]))
                }
            }
        }
        return sectionsList
    }

    fun getBinding(): DialogRewardDetailsBinding? {
        return binding
    }

    fun setBinding(binding: DialogRewardDetailsBinding?) {
        this.binding = binding
    }

    fun getAdapter(): RewardDetailsAdapter? {
        return adapter
    }

    fun setAdapter(adapter: RewardDetailsAdapter?) {
        this.adapter = adapter
    }

    companion object {
        /**
         * 创建
         */
        fun create(
            context: Context,
            cancelAble: Boolean,
            rewardDetailsList: List<RewardDetailsEntity>
        ): RewardDetailsDialog {
            // This is the only way to construct the dialog, because the constructor is private.
            return RewardDetailsDialog(context, cancelAble, rewardDetailsList)
        }
    }
}
