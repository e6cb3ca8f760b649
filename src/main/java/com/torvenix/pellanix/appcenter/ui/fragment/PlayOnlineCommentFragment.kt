/*
 * Shows a paged list of games that loads more as it scrolls, with the query built from the
 * fragment's arguments. newInstance stores the caller's Bundle as arguments. lazyInit turns those
 * arguments into request parameters on the CommonGameListVM, then hands over to the base page-load
 * fragment. From there the base class works through the adapter and view model returned by
 * createAdapter and createViewModel.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentPlayOnlineCommentBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameListAdapter
import com.torvenix.pellanix.appcenter.vm.CommonGameListVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common.PublicParamsUtils
import app.constants.AppConstants

class PlayOnlineCommentFragment : BasePageLoadFragment<AppInfoEntity, FragmentPlayOnlineCommentBinding>()  {

    private var gameListViewModel: CommonGameListVM? = null
    private var gameListAdapter : GameListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_play_online_comment

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun initViewModel() {
        gameListViewModel = getFragmentViewModel(CommonGameListVM::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        gameListAdapter = GameListAdapter(null)
        // The load-more module is told to fetch the next page ahead of time, while 6 items are
        // still left. The safe call skips this when the adapter has no such module.
        gameListAdapter!!.loadMoreModule?.preLoadNumber = 6
        return gameListAdapter
    }

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return gameListViewModel
    }

    override fun lazyInit() {
        // The parameters are set before super.lazyInit, so they are in place before the base
        // class's lazy initialization runs.
        gameListViewModel?.setQueryParams(buildRequestParams())
        super.lazyInit()
    }

    private fun buildRequestParams() : MutableMap<String, Any> {
        val params = PublicParamsUtils.buildParamsAny(context)
        // With no arguments, only the common parameters are sent. A missing int key gives 0, and a
        // missing rule gives "hot". Package size covers the full range from 0 to Long.MAX_VALUE.
        arguments?.let {
            params["gameTagId"] = it.getInt(AppConstants.gameTagIdKey)
            params["customCategoryId"] = it.getInt(AppConstants.customCategoryIdKey)
            params["rule"] = it.getString(AppConstants.ruleKey,"hot")
            params["packageSizeStart"] = 0
            params["packageSizeEnd"] = Long.MAX_VALUE
            params["terminal"] = "h5"
        }
        return params
    }

    companion object {
        fun newInstance(bundle: Bundle?) = PlayOnlineCommentFragment().apply {
            arguments = bundle
        }
    }
}
