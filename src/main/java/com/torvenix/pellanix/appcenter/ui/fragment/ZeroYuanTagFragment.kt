package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentZeroYuanListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.ZeroYuanTagAdapter
import com.torvenix.pellanix.appcenter.vm.oneyuan.ZeroYuanTagVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 0元专区：标签栏目（zeroYuanTag）下的游戏列表，每个游戏带它的专属代金券。
 */
class ZeroYuanTagFragment : BasePageLoadFragment<AppInfoEntity, FragmentZeroYuanListBinding>() {

    private val tagViewModel: ZeroYuanTagVM by viewModels()

    companion object {
        private const val DATA_ID_KEY = "data_id"

        fun newInstance(dataId: Int): ZeroYuanTagFragment {
            val fragment = ZeroYuanTagFragment()
            fragment.arguments = Bundle().apply { putInt(DATA_ID_KEY, dataId) }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_zero_yuan_list

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? = ZeroYuanTagAdapter(null)

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? = tagViewModel

    override fun lazyInit() {
        tagViewModel.dataId = arguments?.getInt(DATA_ID_KEY, 0) ?: 0
        super.lazyInit()
    }
}
