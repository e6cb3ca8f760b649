/*
 * Lists the user's ignored rebate activities grouped by game, and lets the user apply for them one
 * at a time through a web page or in a batch for one game. Loading runs from requestData through
 * viewModel.groupApplication to the rebateAvailableList observer, which fills applyAdapter or
 * shows a placeholder view. A batch runs in this order: a row's batch button stores selectedApp
 * and opens the in-page panel; the panel's apply button fetches game roles; the gameCharacter
 * observer opens ActivityApplicationDialog, whose callback calls batchApplyReward; then loading
 * emitting true closes the panel and reloads. Coming back from the web page also reloads.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityIgnoredBinding
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.RebateActivitiesAdapter
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.RebateApplyAdapter
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplyViewModel

import dialogs.ActivityApplicationDialog

import app.common.ActivityLauncher
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils

import app.constants.AppConstants
import app.env.AppEnv
import app.util3.NetworkUtils

class IgnoredActivity : BmBaseActivity<ActivityIgnoredBinding>() {

    private val viewModel: RebateApplyViewModel by viewModels()
    private var applyAdapter: RebateApplyAdapter = RebateApplyAdapter()
    /**
     * Built again each time showBatchApplyDialog runs, so it only ever holds the activities of the
     * game last opened.
     */
    private var activitiesAdapter: RebateActivitiesAdapter? = null
    /**
     * Kept as a field so the loading observer can dismiss it after the batch request succeeds.
     */
    private var dialog: ActivityApplicationDialog? = null
    /**
     * Shared state between a row's batch click and the later role dialog callback, which reads
     * batchApplyChildUserId and batchApplyCompleteIds from it; it stays set after the panel
     * closes.
     */
    private var selectedApp: ApplicableActivitiesBean? = null

    override fun initView() {
        initActionBar()
        binding?.run {
            // Replaces the instance made at the field, so listeners are attached to the adapter
            // that is actually set on rv below.
            applyAdapter = RebateApplyAdapter()
            this.rv.layoutManager = LinearLayoutManager(this@IgnoredActivity)
            // 申请活动，或者申请角色
            applyAdapter.run {
                addChildClickViewIds(R.id.tv_batch_submission)
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tv_batch_submission) {
                        // position indexes applyAdapter.data, so the click must come from this
                        // adapter's current rows.
                        selectedApp = applyAdapter.data[position]
                        // 过滤掉不是一键申请的活动
                        val list = mutableListOf<GameActivityBean>()
                        selectedApp?.activities?.forEach {
                            if (it.batchApply) {
                                list.add(it)
                            }
                        }
                        // The filtered list replaces the bean's activities while the panel is
                        // built, and the full list is put back afterwards so the adapter row keeps
                        // all activities.
                        val allActivities = selectedApp?.activities
                        selectedApp?.activities = list

                        showBatchApplyDialog(selectedApp)
                        selectedApp?.activities = allActivities
                    }
                }

                // type picks the web page in openActivityUrl; appPosition and activityPosition
                // index the game row and the activity inside it.
                onApplyClickListener = { type, appPosition, activityPosition ->
                    openActivityUrl(type, appPosition, activityPosition)
                }
            }
            this.rv.adapter = applyAdapter
            this.refreshLayout.i {
                // 刷新
                requestData()
            }
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.let {
            it.setMiddleTitleAndColor(getString(R.string.ignored_activity), "#000000")
            it.setActionBarBackgroundColor("#ffffff")
            it.setBackBtnResource(R.drawable.back_black)
            it.backBtn?.setOnClickListener {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ignored

    /**
     * The loading placeholder goes in first and stays until the rebateAvailableList observer
     * replaces it with rows, a no-data view or an error view.
     */
    override fun loadData() {
        showLoadingView()
        requestData()
    }

    override fun getClassName(): String = getString(R.string.ignored_activity)

    override fun observe() {
        //我能参与的折扣活动
        viewModel.rebateAvailableList.observe(this) { result ->
            val state = result?.let {
                // A game list with rows fills the adapter; a result with a null or empty apps list
                // counts as no data rather than as an error.
                if ((it.apps?.size ?: 0) > AppConstants.COMMON_ZERO) {
                    binding?.refreshLayout?.Q(true)
                    applyAdapter.setNewInstance(result.apps)
                    result.apps?.let { apps ->
                        apps.forEach { app ->
                            app.activities?.size ?: AppConstants.COMMON_ZERO
                        }
                    }
                } else {
                    showNoDataView()
                }
            }
            // The let block yields a value whenever result is non-null, so the error view is shown
            // only when the emitted result itself is null.
            state ?: showErrorView()
        }

        //查询游戏角色
        viewModel.gameCharacter.observe(this) {
            // Closes the progress dialog whether or not a character came back; a null value opens
            // no dialog.
            dismissProgressDialog()
            it?.let { character ->
                dialog = ActivityApplicationDialog.create(this, character) { map ->
                    map["childUserId"] = selectedApp?.batchApplyChildUserId ?: AppConstants.COMMON_ZERO
                    val activityIds = selectedApp?.batchApplyCompleteIds
                    if (activityIds != null && activityIds.size > AppConstants.COMMON_ZERO) {
                        activityIds.forEachIndexed { index, it ->
                            map["completeIds[$index]"] = it
                        }
                    }
                    viewModel.batchApplyReward(map)
                }
                dialog?.show()
            }
        }

        //一键申请
        viewModel.loading.observe(this) {
            // Only a true value counts as a finished submission; false is ignored.
            if (it) {
                ToastUtils.show("申请已提交~")
                dialog?.dismiss()
                binding?.run {
                    refreshLayout.b0(true)
                    binding?.includeSingleGame?.contentFrame?.visibility = View.GONE
                    binding?.rv?.visibility = View.VISIBLE
                }
                requestData()
            }
        }
    }

    private fun requestData() {
        val params = PublicParamsUtils.getPublicParamsObject(this)
        // This key limits the server result to ignored activities, and every reload in this screen
        // goes through here.
        params["remindState"] = AppConstants.REMIND_STATE_IGNORED
        viewModel.groupApplication(params)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(view: View) {
        // Clearing the rows first is needed, because otherwise the empty view would not take the
        // place of rows that are already listed.
        applyAdapter.data.clear()
        applyAdapter.notifyDataSetChanged()
        applyAdapter.setEmptyView(view)
    }

    private fun showNoDataView() {
        binding?.run {
            refreshLayout.Q(true)
            //空布局
            if (ImageLoader.isDestroyed(this@IgnoredActivity))
                return
            val view =
                LayoutInflater.from(this@IgnoredActivity).inflate(R.layout.view_default_page_no_data, rv.parent as ViewGroup, false)
            setEmptyView(view)
        }
    }

    private fun showErrorView() {
        binding?.run {
            refreshLayout.Q(false)
            //空布局
            if (ImageLoader.isDestroyed(this@IgnoredActivity))
                return
            // With no network, the network-error layout is used; with a network, the generic
            // load-failure layout is used. Both layouts must contain the retry TextView found
            // below.
            val view = if (!NetworkUtils.isNetworkAvailable()) {
                LayoutInflater.from(this@IgnoredActivity).inflate(R.layout.view_default_page_net_work_error, rv.parent as ViewGroup, false)
            } else {
                LayoutInflater.from(this@IgnoredActivity).inflate(R.layout.view_default_page_load_failure, rv.parent as ViewGroup, false)
            }
            setEmptyView(view)
            //点击重试
            val tvRetry: TextView = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)
            tvRetry.setOnClickListener {
                showLoadingView()
                requestData()
            }
        }
    }

    private fun showLoadingView() {
        binding?.rv?.let {
            val view = LayoutInflater.from(this).inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(view)
        }
    }

    //申请活动url | 申请角色url
    fun openActivityUrl(type: Int, parentPosition: Int, childrenPosition: Int) {
        val bundle = Bundle()
        // Both types read the activity's gameActivityId at the same positions and differ only in
        // the H5 path. Any other type still launches the page, with an empty bundle.
        when (type) {
            1 -> { //申请活动
                bundle.putString(
                    "url",
                    AppEnv.get("SYVIMEX_H5_DOMAIN") +
                            "syvimex-h5/sdk-node/activity-bulletin/apply?activityId=${applyAdapter.data[parentPosition].activities?.get(childrenPosition)?.gameActivityId}"
                )
            }

            2 -> { //申请角色
                bundle.putString(
                    "url",
                    AppEnv.get("SYVIMEX_H5_DOMAIN") +
                            "syvimex-h5/sdk-node/selfrebate/newRebate?activityId=${applyAdapter.data[parentPosition].activities?.get(childrenPosition)?.gameActivityId}"
                )
            }
        }

        // The web view activity is started by class name with REQUEST_CODE, so onActivityResult
        // can spot its return.
        ActivityLauncher.startActivityForResult(
            this,
            bundle,
            REQUEST_CODE,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"
        )
    }


    companion object {
        /**
         * The same code is used to start the web page and to match the result that comes back.
         */
        const val REQUEST_CODE = 3001
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE) {
            // The list reloads for any result code, including a cancel.
            requestData()
        }

    }

    /**
     * The count is passed into the string resource as its format argument.
     */
    fun updateSelectedCount(count: Int? = 0) {
        binding?.includeSingleGame?.selectCountText?.text = String.format(getString(R.string.select_count, count))
    }

    fun showBatchApplyDialog(applicable: ApplicableActivitiesBean?) {
        if (applicable == null) return
        binding?.run {
            refreshLayout.b0(false)
            includeSingleGame.rebateAppNameText.text = applicable.app?.name
            includeSingleGame.gameIconView.setIconImage(applicable.app?.icon)
            includeSingleGame.gameIconView.setTagImage(applicable.appCornerMarks)
            // This placeholder is overwritten a few lines below by updateSelectedCount with the
            // number of activities passed in. For example, a game with 3 batch-capable activities
            // shows 3.
            includeSingleGame.selectCountText.text = "0个"
            // The true flag is passed to RebateActivitiesAdapter here, and the adapter is bound to
            // applicable.activities, which the caller has cut down to the batch-capable ones.
            activitiesAdapter = RebateActivitiesAdapter(true)
            activitiesAdapter?.run {
                setNewInstance(applicable.activities)
            }
            includeSingleGame.rebateRecyclerView.layoutManager = LinearLayoutManager(this@IgnoredActivity)
            includeSingleGame.rebateRecyclerView.adapter = activitiesAdapter
            rv.visibility = View.GONE
            includeSingleGame.contentFrame.visibility = View.VISIBLE


            updateSelectedCount(applicable.activities?.size)


            // This button only closes the panel: it swaps visibility back to rv and submits
            // nothing.
            includeSingleGame.batchSubmitText.setThrottledClickListener {
                includeSingleGame.contentFrame.visibility = View.GONE
                rv.visibility = View.VISIBLE
                refreshLayout.b0(true)
            }
            // 确认提交
            includeSingleGame.applyButton.setThrottledClickListener {
                //查询角色列表
                val map = PublicParamsUtils.getPublicParamsObject(this@IgnoredActivity).apply {
                    // The role lookup needs only the app id and the child user id. The chosen
                    // activity ids are added later, in the gameCharacter observer, from
                    // selectedApp.
                    this["appId"] = applicable.app?.id ?: AppConstants.COMMON_ZERO
                    this["childUserId"] = applicable.batchApplyChildUserId
                }
                viewModel.getApplyGameRole(map)
            }
        }

    }

}
