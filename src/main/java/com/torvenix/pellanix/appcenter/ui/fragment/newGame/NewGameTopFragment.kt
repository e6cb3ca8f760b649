/*
 * Shows a paged list of app entries for a single data id, plugging a NewGameTopVM and an
 * AppColumnListAdapter into the page-load base class through its overrides. newInstance puts the
 * id into the arguments, and initView copies it onto the view model. The copy only takes effect if
 * initViewModel has already set viewModel. Download callbacks carry an AppInfo and are forwarded
 * to the adapter. Progress and exception events are forwarded only when AppInfoCache contains that
 * appid, while delete events are always forwarded.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.newGame

import android.os.Bundle
import app.cache.AppInfoCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentNewGameTopBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppColumnListAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameTopVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment

class NewGameTopFragment : BaseObserverPageLoadFragment<AppInfoEntity, FragmentNewGameTopBinding>() {

    private var adapter5: AppColumnListAdapter ?=null
    private var dataId: String? = null

    private var viewModel: NewGameTopVM ?=null

    companion object {

        private const val dataIdKey = "data_id"
        const val pageSize2 = 10
        /**
         * A null dataId is still stored under the key, and getString then reads it back as null.
         */
        fun newInstance(dataId: String?): NewGameTopFragment {
            return NewGameTopFragment().apply {
                arguments = Bundle().apply {
                    putString(dataIdKey, dataId)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_top
    }

    override fun getRecyclerViewId(): Int {
        return R.id.new_game_top_recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.new_game_top_refresh_layout
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(NewGameTopVM::class.java)
    }

    override fun initView() {
        arguments?.let {
            dataId = it.getString(dataIdKey)
            // When viewModel is still null, the safe call drops the id silently, and the page
            // loads without it.
            viewModel?.dataId = dataId
        }
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // The adapter starts with no data and is given the new-game-top title text; the page-load
        // base fills it later.
        adapter5 = AppColumnListAdapter(null, getString(R.string.new_game_top))
        return adapter5
    }

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    /**
     * 处理单独的更新
     */
    override fun updateProgress(obj: Any?): Int {
        // A non-null obj of another type throws ClassCastException here, while a null obj gives a
        // null appInfo and the lookup uses -1.
        val appInfo = obj as AppInfo?
        val isCurrent = AppInfoCache.contains(appInfo?.appid ?: -1)
        if (isCurrent) {
            adapter5?.let {
                it.updateProgress(appInfo)
            }
        }
        // The result is 0 whether or not the adapter was updated.
        return 0
    }
    /**
     * Unlike the other two callbacks, this one skips the AppInfoCache check, so every delete event
     * reaches the adapter.
     */
    override fun handleAppDelete(any: Any?) {
        val appInfo = any as AppInfo?
        adapter5?.let {
            it.updateProgress(appInfo)
        }
    }
    override fun handleExcption(any: Any?) {
        val appInfo = any as AppInfo?
        val isCurrent = AppInfoCache.contains(appInfo?.appid ?: -1)
        if (isCurrent) {
            adapter5?.let {
                // Exceptions refresh through notifyItemProgress rather than updateProgress.
                it.notifyItemProgress(appInfo)
            }
        }
    }


}
