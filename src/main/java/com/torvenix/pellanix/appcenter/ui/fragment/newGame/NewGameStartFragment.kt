/*
 * Shows a paged list of newly launched games through AppColumnListAdapter, under sticky headers
 * taken from each item's date, and passes download events from the base fragment on to that
 * adapter. initViewModel and createAdapter store the view model and adapter in fields that
 * createViewModel and the header decoration read later. Progress and error events reach the
 * adapter only for apps that AppInfoCache reports as cached, while delete events always do.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.newGame

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentNewGameStartBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppColumnListAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameStartVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import app.cache.AppInfoCache

class NewGameStartFragment : BaseObserverPageLoadFragment<AppInfoEntity, FragmentNewGameStartBinding>() {
    companion object {
        const val PAGE_SIZE = 10

        fun newInstance(): NewGameStartFragment {
            return NewGameStartFragment()
        }
    }

    private var startViewModel: NewGameStartVM? = null
    private var appColumnAdapter: AppColumnListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_start
    }

    override fun initView() {
        baseBinding?.recyclerView?.let { recyclerView ->
            recyclerView.addItemDecoration(object : StickyDecoration(context) {
                override fun getStickyHeaderName(position: Int): String {
                    // An item with an empty date, or a position past the loaded data, gets an
                    // empty header name.
                    if (appColumnAdapter != null && (appColumnAdapter?.data?.size ?: 0) > position) {
                        val appInfoEntity: AppInfoEntity? = appColumnAdapter?.data?.get(position)
                        if (!TextUtils.isEmpty(appInfoEntity?.date)) {
                            return appInfoEntity?.date.toString()
                        }
                    }
                    return ""
                }
            })
        }

    }

    override fun initViewModel() {
        startViewModel = getFragmentViewModel(NewGameStartVM::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // The adapter receives the new_game_start string as its second argument.
        appColumnAdapter = AppColumnListAdapter(null, getString(R.string.new_game_start))
        return appColumnAdapter
    }

    override fun getRecyclerViewId(): Int {
        return R.id.new_game_recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.new_game_refresh_layout
    }

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return startViewModel
    }

    /**
     * obj must be null or an AppInfo, or the cast throws ClassCastException; a null value checks
     * the cache with id 0L. The method always returns 0.
     */
    override fun updateProgress(obj: Any?): Int {
        val appInfo: AppInfo? = obj as AppInfo?
        if (AppInfoCache.isAppCached(appInfo?.appid ?: 0L)) {
            appColumnAdapter?.updateProgress(appInfo)
        }
        return 0
    }

    /**
     * There is no cache check here, so the adapter is updated for every deleted app it is told
     * about.
     */
    override fun handleAppDelete(obj: Any?) {
        val appInfo: AppInfo? = obj as AppInfo?
        appColumnAdapter?.updateProgress(appInfo)
    }

    /**
     * On error, the adapter's notifyItemProgress is called instead of updateProgress, and only for
     * apps that are cached.
     */
    override fun handleExcption(obj: Any?) {
        val appInfo = obj as AppInfo?
        val cached = AppInfoCache.isAppCached(appInfo?.appid ?: 0L)
        if (cached) {
            appColumnAdapter?.notifyItemProgress(appInfo)
        }
    }
}
