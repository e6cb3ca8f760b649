/*
 * Shows a paged list of newly starting games through NewGameStartVM and NewTourLaunchAdapter,
 * inside an action bar with a back button and a download-manager shortcut. A sticky header
 * decoration groups the rows by each item's date string. The base class obtains the adapter, view
 * model and view ids through the overrides. initView first runs the base setup, then configures
 * the action bar and the header decoration, and finally refreshes the download indicators.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.newGame

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityNewTourLaunchBinding
import com.torvenix.pellanix.appcenter.ui.adapter.NewTourLaunchAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameStartVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import app.install.DownloadStateHelper
import app.listener.NoDoubleClickListener

class NewTourLaunchActivity : BasePageLoadActivity<AppInfoEntity, ActivityNewTourLaunchBinding>() {
    private var adapter: NewTourLaunchAdapter ?=null
    private var viewModel:NewGameStartVM ?=null
    /**
     * The ids are held in fields so the two getters below return fixed layout ids.
     */
    private val refreshLayoutId = R.id.refreshLayout
    private val recyclerViewId = R.id.recycler_view

    override fun getRefreshLayoutId() = refreshLayoutId

    override fun getRecyclerViewId() = recyclerViewId

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {
        adapter = NewTourLaunchAdapter(null, getString(R.string.new_game_start))
        // The !! cannot fail, because the field was assigned on the line above.
        return adapter!!
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun getClassName(): String = getString(R.string.new_game_start)

    override fun getLayoutId() = R.layout.activity_new_tour_launch

    override fun initView() {
        // The base setup runs first so the binding and list exist before the decoration and action
        // bar are configured.
        super.initView()
        binding?.actionBar?.apply {
            setMiddleTitleWithColor(getString(R.string.new_game_start), R.color.black_000000)
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
            setRightBtnImage(R.drawable.ic_download_black, true)
            // Opens the download manager from the right button through a NoDoubleClickListener
            // callback.
            rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startActivity(Intent(this@NewTourLaunchActivity, DownloadManagerActivity::class.java))
                }
            })
        }
        binding?.recyclerView?.addItemDecoration(object : StickyDecoration(this) {

            // Returns the date of the item at pos, or an empty string when pos is past the data or
            // the date is empty. For example, with 3 items, pos 3 gives an empty string.
            override fun getStickyHeaderName(pos: Int): String {
                if (adapter != null) {
                    if ((adapter?.data?.size ?: 0) > pos) {
                        var fromList = adapter?.data?.get(pos)
                        if (!TextUtils.isEmpty(fromList?.date) ) {
                            return fromList?.date.toString()
                        }
                    }
                }
                return ""
            }
        })
        // Runs after the right button is set, so the download views it refreshes on the action bar
        // already exist.
        initDownStatus()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameStartVM::class.java)
    }

    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }
}
