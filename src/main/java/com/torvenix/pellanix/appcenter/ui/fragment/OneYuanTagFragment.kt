package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentZeroYuanListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.OneYuanTagAdapter
import com.torvenix.pellanix.appcenter.vm.oneyuan.OneYuanTagVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 1元专区：标签栏目（oneYuanTag）下的游戏列表，可按特征属性筛选。
 */
class OneYuanTagFragment : BasePageLoadFragment<AppInfoEntity, FragmentZeroYuanListBinding>() {

    private val tagViewModel: OneYuanTagVM by viewModels()

    companion object {
        private const val DATA_ID_KEY = "data_id"
        private const val FEATURE_PROPERTY_IDS_KEY = "feature_property_ids"

        fun newInstance(dataId: Int, featurePropertyIds: IntArray?): OneYuanTagFragment {
            val fragment = OneYuanTagFragment()
            fragment.arguments = Bundle().apply {
                putInt(DATA_ID_KEY, dataId)
                putIntArray(FEATURE_PROPERTY_IDS_KEY, featurePropertyIds)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_zero_yuan_list

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? = OneYuanTagAdapter(null)

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? = tagViewModel

    override fun lazyInit() {
        tagViewModel.dataId = arguments?.getInt(DATA_ID_KEY, 0) ?: 0
        // The request takes the ids comma-separated; no ids means no filter.
        tagViewModel.featurePropertyIds = arguments?.getIntArray(FEATURE_PROPERTY_IDS_KEY)?.joinToString(",")
        super.lazyInit()
    }
}
