package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentAppCommonBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppCommonAdapter
import com.torvenix.pellanix.appcenter.vm.AppCommonVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import app.common.PublicParamsUtils
import app.cache.AppInfoCache

/**
 * The paged game list of one tab (a data set of a layout page, a ranking, a tag's rule...). The
 * arguments name the list: "manage_dataid" the data set, "jump_common_list_filter" its filter,
 * "jump_common_list_keyword" a keyword, "filterRule" the sort rule, and "code" the template code
 * that picks the row layout ("tabTop" ranking rows, "tabShare" shared apps, "h5Game" H5 games).
 */
class AppCommonListFragment : BaseObserverPageLoadFragment<AppInfoEntity, FragmentAppCommonBinding>() {

    private var viewModel: AppCommonVM? = null

    private var commonAdapter: AppCommonAdapter? = null

    override fun getLayoutId() = R.layout.fragment_app_common

    override fun lazyInit() {
        // The list's parameters must be in place before the first page is requested.
        viewModel?.params = buildRequestParams()
        super.lazyInit()
    }

    override fun handleAppDelete(obj: Any?) {
        commonAdapter?.notifyItemByInfo(obj as AppInfo?)
    }

    override fun handleExcption(obj: Any?) {
        val appInfo = obj as AppInfo?
        if (AppInfoCache.contains(appInfo?.appid ?: 0L)) {
            commonAdapter?.notifyItemByInfo(appInfo)
        }
    }

    override fun updateProgress(obj: Any?): Int {
        val appInfo = obj as AppInfo?
        if (AppInfoCache.contains(appInfo?.appid ?: 0L)) {
            commonAdapter?.updateProgress(appInfo)
        }
        return 0
    }

    override fun getRefreshLayoutId() = R.id.app_common_refreshLayout

    override fun getRecyclerViewId() = R.id.app_common_recyclerview

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        commonAdapter = AppCommonAdapter(null).also {
            it.setTabInfo(arguments?.getString("code"), arguments?.getString("playLabel"))
            it.setTitle(arguments?.getString("tab_name"))
        }
        return commonAdapter
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(AppCommonVM::class.java)
    }

    /**
     * 构建请求参数
     */
    private fun buildRequestParams(): MutableMap<String, Any> =
        PublicParamsUtils.buildParamsAny(requireContext()).apply {
            arguments?.let {
                put("dataId", it.getInt("manage_dataid", 0))
                put("pageSize", 10)
                it.getString("jump_common_list_filter")?.let { filter -> put("filter", filter) }
                it.getString("jump_common_list_keyword")?.let { keyword -> put("keyword", keyword) }
                it.getString("filterRule")?.let { rule -> put("filterRule", rule) }
                it.getString("pageCode")?.let { pageCode -> put("pageCode", pageCode) }
            }
        }

    /** Lists only the games whose package size lies in [minSize, maxSize] bytes, from the first page again. */
    fun updateSizeRange(minSize: Long, maxSize: Long) {
        viewModel?.params?.apply {
            put("minSize", minSize)
            put("maxSize", maxSize)
        }
        viewModel?.refresh()
    }

    companion object {
        fun newInstance(bundle: Bundle?): AppCommonListFragment {
            return AppCommonListFragment().apply {
                arguments = bundle
            }
        }
    }
}
