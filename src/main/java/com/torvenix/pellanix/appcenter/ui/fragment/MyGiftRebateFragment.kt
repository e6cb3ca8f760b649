package com.torvenix.pellanix.appcenter.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentRebateGiftCodeBinding
import com.torvenix.pellanix.appcenter.ui.adapter.RebateGiftCodeAdapter
import com.torvenix.pellanix.appcenter.vm.MyGiftVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import org.greenrobot.eventbus.EventBus

/**
 * "My gifts" tab of the gift codes the user got from recharge rebates, ten a page; the tab's
 * count follows the total the first page reports.
 */
class MyGiftRebateFragment : BaseObserverPageLoadFragment<RebateGiftCodeBean, FragmentRebateGiftCodeBinding>() {

    private var viewModel: MyGiftVM? = null

    override fun getLayoutId() = R.layout.fragment_rebate_gift_code

    override fun getRefreshLayoutId() = R.id.refresh_layout

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun initViewModel() {
        viewModel = getFragmentViewModel(MyGiftVM::class.java)
    }

    override fun createViewModel(): BasePageLoadViewModel<RebateGiftCodeBean>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>? = RebateGiftCodeAdapter(null)

    override fun observe() {
        super.observe()
        viewModel?.rebateGiftList?.observe(viewLifecycleOwner) { bean ->
            EventBus.getDefault().post(ReceiveEvent(2, bean?.total ?: 0))
        }
    }

    override fun updateProgress(obj: Any?): Int = 0

    override fun handleExcption(obj: Any?) {
    }

    override fun handleAppDelete(obj: Any?) {
    }
}
