/*
 * Shows a paged list of apps, queried by the tag, category, rule and package size given in the
 * arguments, and keeps each row's download state current. initViewModel obtains the view model,
 * and createViewModel hands that same instance to the base class. lazyInit loads the query params
 * into the view model before calling the base lazy init. Download callbacks are read as AppInfo
 * and reach the adapter only for apps found in AppInfoCache, except deletions, which are passed on
 * without that check.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentCommonGameListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.CommonGameListAdapter
import com.torvenix.pellanix.appcenter.vm.CommonGameListVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.constants.AppConstants
import app.cache.AppInfoCache

class CommonGameListFragment : BaseObserverPageLoadFragment<AppInfoEntity, FragmentCommonGameListBinding>() {

    /**
     * This stays null until initViewModel runs; createViewModel and lazyInit both read it.
     */
    private var viewModel: CommonGameListVM? = null

    private var adapter3: CommonGameListAdapter? = null
    override fun getLayoutId() = R.layout.fragment_common_game_list

    override fun lazyInit() {
        // The params are set before super.lazyInit, so the view model already holds the query when
        // the base class continues.
        viewModel?.setQueryParams(buildRequestParams())
        super.lazyInit()
    }

    override fun handleAppDelete(obj: Any?) {
        val appInfo = obj as AppInfo?
        adapter3?.updateProgress(appInfo)
    }

    override fun handleExcption(obj: Any?) {
        val appInfo = obj as AppInfo?
        if (AppInfoCache.contains(appInfo?.appid ?: 0L)) {
            adapter3?.onAppInfoChanged(appInfo)
        }
    }

    /**
     * 0.apply runs the block and returns 0 whatever happens inside it.
     */
    override fun updateProgress(obj: Any?) = 0.apply {
        val appInfo = obj as AppInfo?
        if (AppInfoCache.contains(appInfo?.appid ?: 0L)) {
            adapter3?.updateProgress(appInfo)
        }
    }

    override fun getRefreshLayoutId() = refreshLayoutId

    override fun getRecyclerViewId() = recyclerViewId

    /**
     * Returns the instance stored by initViewModel, so this is null if called before that method
     * has run.
     */
    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>?  = viewModel

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {

        val rule:String? = arguments?.getString(AppConstants.RULE, "hot")
        val start = arguments?.getLong(AppConstants.PACKAGE_SIZE_START, 0)
        val end = arguments?.getLong(AppConstants.PACKAGE_SIZE_END, 0)
        // 热门规则且未设置大小区间
       val isHot = (rule != null && rule.contains("hot") && start == 0L  && (end != null && end == java.lang.Long.MAX_VALUE || end == 0L))
        val customCategoryId = arguments?.getInt(AppConstants.CUSTOM_CATEGORY_ID) ?: 0
        val title = arguments?.getString("title") ?: ""
        adapter3 = CommonGameListAdapter(null, customCategoryId,title).also {
            // More items are requested once the list scrolls within six items of its end.
            it.loadMoreModule.preLoadNumber = 6
            if (isHot) {
                it.setShowTagOrder(isHot)
            }
        }
        return adapter3
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(CommonGameListVM::class.java)
    }

    /**
     * 构建请求参数
     */
    private fun buildRequestParams() = PublicParamsUtils.getObjectParams(context).apply {
        // Starts from the shared public params and adds the list query. Missing ints default to 0,
        // and a missing end size defaults to Long.MAX_VALUE, meaning no upper bound. With no
        // arguments, only the public params are sent.
        arguments?.let {
            put("gameTagId", it.getInt(AppConstants.GAME_TAG_ID))
            put("customCategoryId", it.getInt(AppConstants.CUSTOM_CATEGORY_ID))
            put("featurePropertyId", it.getInt(AppConstants.FEATURE_PROPERTY_ID))
            put("rule", it.getString(AppConstants.RULE, "hot"))
            put("packageSizeStart", it.getLong(AppConstants.PACKAGE_SIZE_START, 0))
            put("packageSizeEnd", it.getLong(AppConstants.PACKAGE_SIZE_END, Long.MAX_VALUE))
            put("filterRule", it.getInt("filterRule", 0))
            // Falls back to the application when the fragment has no context.
            put("uuId", SystemUtil.getDeviceId((context ?: BaseApplication.getBaseApplication())!!))
        }
    }

    /**
     * These ids reach the base class through getRefreshLayoutId and getRecyclerViewId.
     */
    private val refreshLayoutId = R.id.refreshLayout
    private val recyclerViewId = R.id.recycler_view
    companion object {
        fun newInstance(bundle: Bundle?): CommonGameListFragment {
            return CommonGameListFragment().apply {
                arguments = bundle
            }
        }
    }

}
