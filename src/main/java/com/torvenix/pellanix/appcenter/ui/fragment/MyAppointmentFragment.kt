package com.torvenix.pellanix.appcenter.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentMyAppointmentBinding
import com.torvenix.pellanix.appcenter.ui.adapter.MyAppointmentAdapter
import com.torvenix.pellanix.appcenter.vm.MyAppointmentViewModel
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants

/**
 * "My games" tab of the games the user reserved: each row offers cancelling the reservation and
 * switching the automatic download over Wi-Fi when the game comes out.
 */
class MyAppointmentFragment : BaseObserverPageLoadFragment<AppInfoEntity, FragmentMyAppointmentBinding>() {

    private var viewModel: MyAppointmentViewModel? = null
    private var appointmentAdapter: MyAppointmentAdapter? = null

    override fun getLayoutId() = R.layout.fragment_my_appointment

    override fun getRefreshLayoutId() = R.id.refreshLayout

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    override fun initViewModel() {
        viewModel = getFragmentViewModel(MyAppointmentViewModel::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        appointmentAdapter = MyAppointmentAdapter().also {
            it.appointmentCallback = { appId, _, _, position, _ -> cancelAppointment(appId, position) }
            it.downloadCallback = { appId, subscribe -> switchWifiDownload(appId, subscribe) }
        }
        return appointmentAdapter
    }

    /** Cancels the reservation of [appId]; the row of [appId] leaves the list once it is done. */
    private fun cancelAppointment(appId: String, position: Int?) {
        val params: MutableMap<String, String> = PublicParamsUtils.buildStringParams(context)
        params["appId"] = appId
        viewModel?.cancelGameAppointment(params)?.observe(viewLifecycleOwner) {
            ToastUtils.showShortToast(context, getString(R.string.cancel_appointment_success))
            val index = appointmentAdapter?.data?.indexOfFirst { it.appVo?.id?.toString() == appId } ?: return@observe
            appointmentAdapter?.let { list ->
                if (index in 0 until list.data.size) {
                    list.removeAt(index)
                }
            }
        }
    }

    /** Turns the automatic Wi-Fi download of [appId] on or off and shows the new state on its row. */
    private fun switchWifiDownload(appId: String, subscribe: Boolean) {
        viewModel?.wifiDownload(appId, subscribe)?.observe(viewLifecycleOwner) {
            appointmentAdapter?.data?.forEachIndexed { index, item ->
                if (item.appVo?.id?.toString() == appId) {
                    item.wifiAutoDownloadState = if (subscribe) AppConstants.IS_OPEN else AppConstants.IS_CLOSED
                    appointmentAdapter?.notifyItemChanged(index + (appointmentAdapter?.headerLayoutCount ?: 0))
                }
            }
        }
    }

    override fun updateProgress(obj: Any?): Int {
        appointmentAdapter?.updateProgress(obj as AppInfo?)
        return 0
    }

    override fun handleExcption(obj: Any?) {
        appointmentAdapter?.refreshItem(obj as AppInfo?)
    }

    override fun handleAppDelete(obj: Any?) {
        appointmentAdapter?.refreshItem(obj as AppInfo?)
    }
}
