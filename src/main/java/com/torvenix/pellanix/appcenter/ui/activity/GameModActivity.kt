/*
 * Lists apps for one data id as a paged, refreshable list, with paging, refresh and download
 * observation handled by the BaseObserverPageLoadActivity base. initViewModel supplies the
 * AppCommonVM that getViewModel hands to the base. loadData stores the request parameters on that
 * view model before the base loads a page. Download callbacks from the base and DownloadEvent
 * messages update the affected adapter row and the action bar's download indicator.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.view.View
import app.common.PublicParamsUtils
import app.event.DownloadEvent
import app.install.DownloadStateHelper
import app.listener.NoDoubleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityGameModBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppCommonAdapter
import com.torvenix.pellanix.appcenter.vm.AppCommonVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameModActivity : BaseObserverPageLoadActivity<AppInfoEntity, ActivityGameModBinding>() {
    var appCommonVM: AppCommonVM? = null
    var adapter: AppCommonAdapter? = null
    var title: String? = null
    /**
     * Taken from the int extra manage_dataid and widened to Long. A missing extra or a missing
     * extras bundle leaves it at 0.
     */
    var dataId: Long = 0L
    override fun getRefreshLayoutId(): Int =
        R.id.refreshLayout

    override fun getRecyclerViewId(): Int =
        R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // Kept in a field so the download callbacks below can update its rows. It starts with an
        // empty list and false as its second argument.
        this.adapter = AppCommonAdapter(arrayListOf<AppInfoEntity>(),false)
        return this.adapter
    }

    /**
     * Returns null until initViewModel has run, because the field is only assigned there.
     */
    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? =
        this.appCommonVM

    override fun getClassName(): String {
        return this.getString(R.string.game_mod_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_mod
    }

    override fun initView() {
        super.initView()
        this.title = this.intent.extras?.getString("title")
        this.dataId = this.intent.extras?.getInt("manage_dataid", 0)?.toLong() ?: 0L

        this.binding?.actionBar?.apply {
            this.setMiddleTitleWithColor(this@GameModActivity.title, R.color.black_000000)
            this.setBackBtnResource(R.drawable.back_black)
            this.backBtn?.setOnClickListener { finish() }
            this.setRightBtnImage(R.drawable.ic_download_black, true)
            this.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val intent = Intent(this@GameModActivity, DownloadManagerActivity::class.java)
                    this@GameModActivity.startActivity(intent)
                }
            })
        }
        initDownStatus()
    }

    override fun initViewModel() {
        this.appCommonVM = this.getActivityViewModel(AppCommonVM::class.java)
    }

    override fun loadData() {
        // The parameters are rebuilt before each base load, so the current dataId is sent along
        // with the shared public parameters every time.
        this.appCommonVM?.params = this.buildRequestParams()
        super.loadData()
    }

    /**
     * Starts from the shared public parameters and adds the data id, filterRule 1 and a page size
     * of 10 items per request.
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        val params = PublicParamsUtils.getParams(this@GameModActivity)
        params["dataId"] = this.dataId
        params["filterRule"] = 1
        params["pageSize"] = 10
        return params
    }

    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    /**
     * Delivered on the main thread, so the action bar views can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(state: DownloadEvent?) {
        initDownStatus()
    }

    /**
     * obj is cast to AppInfo, so a non-AppInfo value would fail the cast. The matching row is
     * redrawn and the download indicator refreshed.
     */
    override fun handleAppDelete(obj: Any?) {
        this.adapter?.notifyItemByInfo(obj as AppInfo?)
        initDownStatus()
    }

    override fun handleExcption(obj: Any?) {
        this.adapter?.notifyItemByInfo(obj as AppInfo?)
        initDownStatus()
    }

    /**
     * Only the progress of the matching adapter row is updated here, and the return value is
     * always 0.
     */
    override fun updateProgress(obj: Any?): Int {
        this.adapter?.updateProgress(obj as AppInfo?)
        return 0
    }
}
