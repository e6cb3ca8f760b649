/*
 * Shows the games whose rebate activities the user can apply for, loaded through
 * RebateApplyViewModel.groupApplication and delivered to the rebateAvailableList observer. That
 * observer fills applyAdapter, shows an empty view, or shows an error view. Tapping a row's
 * batch-submit view opens an inline panel with that game's batch-appliable activities. The panel's
 * apply button asks the view model for the game role, and the resulting ActivityApplicationDialog
 * reloads the list through its callback. When viewModel.loading reports success, or a web page
 * launched with WEB_REQUEST_CODE returns, the panel is hidden and requestData runs again.
 */
package com.torvenix.pellanix.welfarecenter.ui.fragment.rebate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.FragmentRebateApplyBinding
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.IgnoredActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.RebateActivitiesAdapter
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.RebateApplyAdapter
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplyViewModel

import app.common.ActivityLauncher
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import dialogs.ActivityApplicationDialog
import app.env.AppEnv
import app.util3.NetworkUtils

/**
 * @Description: 申请页面
 */
class RebateApplyFragment : BaseVmFragment<FragmentRebateApplyBinding>() {

    private val viewModel: RebateApplyViewModel by viewModels()

    /**
     * Kept as a field so the loading observer can dismiss the dialog once the application is
     * accepted.
     */
    private var dialog: ActivityApplicationDialog? = null
    /**
     * Points at the row bean taken from applyAdapter.data, not at a copy, which is why
     * onBatchSubmitClick restores its activities after binding.
     */
    private var selectedApp: ApplicableActivitiesBean? = null
    /**
     * Rebuilt on every bindApplicableActivities call, so a previous game's activities do not carry
     * over into the panel.
     */
    private var activitiesAdapter: RebateActivitiesAdapter? = null
    /**
     * Replaced with a fresh instance in onViewCreated before listeners are attached, so each new
     * view starts with an adapter that has no old rows or footers.
     */
    private var applyAdapter = RebateApplyAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_rebate_apply

    override fun observe() {
        // A null result means the request failed and leads to showErrorView. A non-null result
        // with at least one app fills the list. Null or empty apps leads to the empty view.
        viewModel.rebateAvailableList.observe(this) { rebateAvailableListInfo ->
            rebateAvailableListInfo?.run {
                val activity = activity as? RebateActivity
                if ((apps?.size ?: 0) > AppConstants.ZERO) {
                    baseBinding?.refreshLayout?.Q(true)
                    // Existing footers are removed before one may be added, so repeated reloads
                    // never stack footers. With ignoreActivityNum = 3 one footer shows the count
                    // 3, and with 0 no footer is added.
                    applyAdapter.removeAllFooterView()
                    if (ignoreActivityNum > AppConstants.ZERO) {
                        applyAdapter.addFooterView(createIgnoredFooter(ignoreActivityNum))
                    }
                    applyAdapter.setNewInstance(apps)
                    apps?.forEach {
                        it.activities?.size ?: AppConstants.ZERO
                    }
                    // The host count is updated only when the fragment sits in a RebateActivity;
                    // otherwise the safe cast yields null and the call is skipped. The empty
                    // branch resets the count to zero.
                    activity?.updateReceiveCount(remindTotal)
                } else {
                    activity?.updateReceiveCount(AppConstants.ZERO)
                    showEmptyView(ignoreActivityNum)
                }
            } ?: showErrorView()
        }

        // The progress dialog is dismissed on every emission, but a dialog is only built when both
        // a context and a non-null bean are present.
        viewModel.gameCharacter.observe(this) {
            dismissProgressDialog()
            context?.let { ctx ->
                it?.let { bean ->
                    dialog = ActivityApplicationDialog.create(ctx, bean) { requestData() }
                    dialog?.show()
                }
            }
        }

        // Only true is acted on. It resets the UI to the list, hides the batch panel and requests
        // fresh data so the accepted application is reflected.
        viewModel.loading.observe(this) {
            if (it) {
                ToastUtils.show("申请已提交~")
                dialog?.dismiss()
                baseBinding?.refreshLayout?.b0(true)
                baseBinding?.singleGameApplication?.contentFrame?.isVisible = false
                baseBinding?.recyclerView?.isVisible = true
                requestData()
            }
        }
    }


    /**
     * resultCode is ignored, so returning from the web page reloads the list whatever the page
     * reported.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)
        when (requestCode) {
            WEB_REQUEST_CODE -> requestData()
        }
    }

    /**
     * The loading placeholder is installed before the first request, so the list area is never
     * blank while waiting for the observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding?.run {
            applyAdapter = RebateApplyAdapter()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            initAdapterListeners()
            recyclerView.adapter = applyAdapter
            refreshLayout.i {
                requestData()
            }
        }
        showLoadingView()
        requestData()
    }


    /**
     * Nothing is returned here; the response arrives asynchronously through the
     * rebateAvailableList observer.
     */
    private fun requestData() {
        val params = PublicParamsUtils.getPublicParamsObject(context).apply {
            put("remindState", AppConstants.pageCounter)
        }
        viewModel.groupApplication(params)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(view: View) {
        // The backing list is cleared directly, so notifyDataSetChanged is needed for the adapter
        // to redraw and display the empty view.
        applyAdapter.data.clear()
        applyAdapter.notifyDataSetChanged()
        applyAdapter.setEmptyView(view)
    }

    fun showEmptyView(ignoreActivityNum: Int) {
        baseBinding?.apply {
            refreshLayout.Q(true)
            // When the host activity is no longer valid, nothing is inflated and the previous
            // content stays in place.
            if (!ImageLoader.isActivityInvalid(activity)) {
                val emptyView =
                    LayoutInflater.from(
                        activity
                    ).inflate(
                        R.layout.view_empty_rebate_apply,
                        recyclerView.parent as ViewGroup, false
                    )
                val seeUseCase = emptyView.findViewById<View>(R.id.tv_see_use_case) as TextView
                val tvAllActivity = emptyView.findViewById<View>(R.id.tv_ignore_activity) as TextView
                if (ignoreActivityNum > AppConstants.ZERO) {
                    tvAllActivity.text = getString(R.string.view_ignore_activity, ignoreActivityNum)
                    tvAllActivity.isVisible = true
                } else {
                    // INVISIBLE rather than GONE keeps the view's space in the layout when there
                    // are no ignored activities.
                    tvAllActivity.visibility = View.INVISIBLE
                }
                // Clicks on this view are throttled to one per 2000 ms.
                seeUseCase.setThrottledClickListener(2000) {
                    startActivity(
                        Intent(
                            activity,
                            RebateApplySubmitActivity::class.java
                        ).apply { putExtra("isGuild", true) })
                }
                tvAllActivity.setThrottledClickListener {
                    startActivity(
                        Intent(
                            context,
                            IgnoredActivity::class.java
                        )
                    )
                }

                setEmptyView(emptyView)
            }
        }
    }

    /**
     * Inflated without a parent because the adapter attaches it as a footer. Tapping it opens
     * IgnoredActivity, just like the empty view's link.
     */
    fun createIgnoredFooter(ignoreActivityNum: Int): View {
        val footerView = View.inflate(context, R.layout.view_all_activity, null)
        val tvIgnoreActivity = footerView.findViewById<AppCompatTextView>(R.id.tv_ignore_activity)
        tvIgnoreActivity.text = getString(R.string.view_ignore_activity, ignoreActivityNum)
        tvIgnoreActivity.setThrottledClickListener {
            startActivity(
                Intent(
                    context,
                    IgnoredActivity::class.java
                )
            )
        }

        return footerView
    }

    /**
     * A null bean does nothing. Otherwise the panel replaces the list on screen until the user
     * goes back or an application succeeds.
     */
    private fun bindApplicableActivities(activitiesBean: ApplicableActivitiesBean?) {
        activitiesBean?.apply {
            baseBinding?.run {
                refreshLayout.b0(false)

                singleGameApplication.run {
                    rebateAppNameText.text = app?.name
                    gameIconView.run {
                        setIconImage(app?.icon)
                        setTagImage(activitiesBean.appCornerMarks)
                    }
                    selectCountText.text = "0个"
                    activitiesAdapter = RebateActivitiesAdapter(true)
                    activitiesAdapter?.setNewInstance(activities)
                    rebateRecyclerView.layoutManager = LinearLayoutManager(context)
                    rebateRecyclerView.adapter = activitiesAdapter

                    recyclerView.isVisible = false
                    contentFrame.isVisible = true
                    // The count shown is the size of the list passed in. For a row with five
                    // activities of which two allow batch apply, onBatchSubmitClick passes two and
                    // the text shows 2.
                    updateSelectedCount(activities?.size)

                    // Going back to the list sends no request and keeps the current rows.
                    batchSubmitText.setThrottledClickListener {
                        refreshLayout.b0(true)
                        contentFrame.isVisible = false
                        recyclerView.isVisible = true
                    }

                    // A missing app id is sent as AppConstants.ZERO. The response is handled by
                    // the gameCharacter observer, which opens the dialog.
                    applyButton.setThrottledClickListener {
                        val params = PublicParamsUtils.getPublicParamsObject(context).apply {
                            put("appId", activitiesBean.app?.id ?: AppConstants.ZERO)
                            put("childUserId", activitiesBean.batchApplyChildUserId)
                        }
                        viewModel.getApplyGameRole(params)
                    }
                }
            }
        }
    }

    private fun showLoadingView() {
        baseBinding?.run {
            recyclerView?.apply {
                val emptyView =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.view_default_page_loading, parent as ViewGroup, false)
                setEmptyView(emptyView)
            }
        }
    }

    private fun showErrorView() {
        baseBinding?.run {
            refreshLayout.Q(false)
            if (ImageLoader.isActivityInvalid(activity)) return
            // The network state chooses between the two failure layouts. Both must contain the
            // retry view, because its lookup is used without a null check.
            val emptyView = if (!NetworkUtils.isConnected()) {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_net_work_error,
                    recyclerView.parent as ViewGroup,
                    false
                )
            } else {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_load_failure,
                    recyclerView.parent as ViewGroup,
                    false
                )
            }
            setEmptyView(emptyView)
            // Retrying restores the loading placeholder first, so the user sees progress until the
            // observer replaces it.
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                requestData()
            }
        }
    }

    /**
     * position indexes applyAdapter.data and i indexes that row's activities. A type other than 1
     * or 2 launches the web activity with an empty bundle. The launch uses WEB_REQUEST_CODE so
     * onActivityResult reloads the list on return.
     */
    private fun openWebPage(type: Int, position: Int, i: Int) {
        val bundle = Bundle()
        when (type) {
            1 -> {//公告
                bundle.putString("url", "${AppEnv.get("SYVIMEX_H5_DOMAIN")}syvimex-h5/sdk-node/activity-bulletin/apply?activityId=${(applyAdapter.data[position] as ApplicableActivitiesBean).activities?.get(i)?.gameActivityId}")
            }
            2 -> {//自充返利
                bundle.putString("url", "${AppEnv.get("SYVIMEX_H5_DOMAIN")}syvimex-h5/sdk-node/selfrebate/newRebate?activityId=${(applyAdapter.data[position] as ApplicableActivitiesBean).activities?.get(i)?.gameActivityId}")
            }
        }
        ActivityLauncher.startActivityFromFragment(this, bundle, WEB_REQUEST_CODE, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity")
    }

    /**
     * 更新已选择的数量
     */
    private fun updateSelectedCount(count: Int? = 0) {
        // Called from bindApplicableActivities with the size of the filtered activity list.
        baseBinding?.singleGameApplication?.selectCountText?.text =
            String.format(getString(R.string.select_count, count))
    }

    private fun onBatchSubmitClick(view: View, position: Int) {
        // Only the batch-submission view is handled; other child clicks are ignored.
        when (view.id) {
            R.id.tv_batch_submission -> {
                // Every row is cast to ApplicableActivitiesBean, so the adapter's data is assumed
                // to hold only that type.
                selectedApp = applyAdapter.data[position] as ApplicableActivitiesBean
                val list: MutableList<GameActivityBean> = mutableListOf()
                // Keeps only activities flagged batchApply, in their original order. For example,
                // [A(batch), B, C(batch)] becomes [A, C].
                selectedApp?.activities?.forEach {
                    if (it.batchApply) list.add(it)
                }
                // Binds the panel with only batch-appliable entries, then puts the row's own
                // activity list back so the bean in the adapter stays whole.
                val originalActivities = selectedApp?.activities
                selectedApp?.activities = list
                bindApplicableActivities(selectedApp)
                selectedApp?.activities = originalActivities
            }
        }
    }

    private fun initAdapterListeners() {
        applyAdapter.run {
            // The child view id must be registered here for setOnItemChildClickListener to receive
            // taps on it.
            addChildClickViewIds(R.id.tv_batch_submission)
            setOnItemChildClickListener { _, view, position ->
                onBatchSubmitClick(
                    view,
                    position
                )
            }
            // The adapter reports the page type, the row position and the index of the activity
            // within that row, which openWebPage uses to build the URL.
            onApplyClickListener = { type, position, index ->
                openWebPage(
                    type,
                    position,
                    index
                )
            }
        }
    }

    companion object {
        /**
         * Shared by the web page launch in openWebPage and the match in onActivityResult, so the
         * two must stay in sync.
         */
        const val WEB_REQUEST_CODE = 0x00000BB9
    }
}
