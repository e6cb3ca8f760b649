/*
 * Shows a paged list of upcoming games that can be reserved, grouped under sticky headers, and
 * toggles each reservation on the server and in the device calendar. A tap on a row's reservation
 * button stores that row's position, app id, name and end time in fields. It then sends either a
 * cancel request or, once calendar permission is held or granted, a reserve request. When the
 * returned LiveData emits, updateAppointmentButton re-reads the stored row, flips its subscription
 * state between 1 and 2, repaints the button and adds or removes the calendar reminder.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.newGame

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentNewGameAppointmentBinding
import com.torvenix.pellanix.appcenter.ui.adapter.NewGameAppointmentAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import app.common.CalendarHelper
import app.util3.NetworkUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import helper.StringMapHelper

/**
 * Implements OnItemChildClickListener so that the adapter built in createAdapter reports button
 * taps back to this fragment.
 */
class NewGameAppointmentFragment : BasePageLoadFragment<AppInfoEntity, FragmentNewGameAppointmentBinding>(), OnItemChildClickListener {
    companion object {
        const val PAGE_SIZE = 10
        /**
         * Argument key that newInstance writes and initView reads before handing the value to the
         * view model.
         */
        const val DATA_ID = "data_id"
        /**
         * A row whose hotSubscription equals this value is placed under the hot-appointments
         * header, and that check runs before any date rule.
         */
        const val HOT_SUBSCRIPTION_TYPE = 2
        const val PERMISSION_REQUEST_CODE = 123 // 定义一个请求码
        /**
         * Both permissions are requested together through XXPermissions, but only when calendar
         * permission is missing at tap time.
         */
        val PERMISSIONS = arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        )

        fun newInstance(dataId: String?): NewGameAppointmentFragment {
            val fragment = NewGameAppointmentFragment()
            val bundle = Bundle()
            // A null dataId is stored as is, and initView then passes null on to the view model.
            bundle.putString(DATA_ID, dataId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var appointmentAdapter: NewGameAppointmentAdapter? = null
    /**
     * Set in initViewModel and also returned from createViewModel, so page loading and the
     * appointment requests share one instance.
     */
    private var appointmentVm: NewGameAppointmentVM? = null
    private var dataId: String? = null
    /**
     * appId, appName and endTime are copied from the tapped row in onItemChildClick and read
     * later, when a response arrives, to build the calendar reminder text and time.
     */
    private var appId = 0
    private var appName: String? = null
    private var endTime: String? = null
    /**
     * Row index of the most recent tap, which updateAppointmentButton reads when a response
     * arrives, so each response acts on the last tapped row.
     */
    private var selectedPosition = 0

    /**
     * Observer for the cancel request; like the reserve observer it leads to
     * updateAppointmentButton, which picks the direction from the row's current state.
     */
    private fun refreshAppointmentButton(data: String?) {
        updateAppointmentButton(data)
    }

    private fun refreshAppointmentButtonAlt(data: String?) {
        updateAppointmentButton(data)
    }

    /**
     * State 1 means reserved, shown as the reserved text on a grey background; any other state is
     * treated as not reserved. Example: a row in state 1 becomes state 2, its button turns orange
     * with the reserve label, and its reminder is deleted.
     */
    private fun updateAppointmentButton(data: String?) {
        // The row may be off screen by the time the response arrives
        val viewHolder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(selectedPosition) as? BaseViewHolder
        val textView = viewHolder?.getViewOrNull<TextView>(R.id.tv_appointment)
        // If the row has no bound view holder, only the button's look is skipped; the
        // in-memory state change and the calendar edit still happen.
        if (appointmentAdapter == null) return

        val appointmentItem = appointmentAdapter?.getItem(selectedPosition)
        // Rows without a subscription are left unchanged, and onItemChildClick has already
        // returned early for them.
        if (appointmentItem?.newAppSubscription != null) {
            val reminderExists = appointmentItem.newAppSubscription?.state == 1
            if (reminderExists) {
                textView?.text = "预约"
                textView?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r14)
                appointmentItem.newAppSubscription?.state = 2
                // The event is deleted only when appName is known; its description is built as
                // name, appId, " - 30" and the same suffix that scheduleReminder receives.
                appName?.let { name ->
                    CalendarHelper.deleteEventIfPermitted(context,
                        name,
                        name + appId + " - " + 30 + "分钟后即将首发上线")
                }
                // The toast appears only while a network is available, but the state change above
                // happens either way.
                if (NetworkUtils.isNetworkAvailable(context)) ToastUtils.showShortToast(context, "已取消预约")
            } else {
                textView?.text = getString(R.string.reserved)
                textView?.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                appointmentItem.newAppSubscription?.state = 1
                // Calendar reminders are scheduled only on API 26 and above; on older devices the
                // state and button still change without a calendar entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Passes endTime together with 30, the same figure that appears in the
                    // reminder text.
                    CalendarHelper.scheduleReminder(context,
                        appName,
                        appName + appId + " - " + 30 + "分钟后即将首发上线",
                        endTime,
                        30)
                }
                if (NetworkUtils.isNetworkAvailable(context)) ToastUtils.showShortToast(context, "预约成功")

            }
        }
    }


    /**
     * Only the reservation button is handled; taps on other child views do nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_appointment -> {
                selectedPosition = position


                val appointmentItem = appointmentAdapter?.getItem(position)
                if (appointmentItem?.app != null) {
                    appId = appointmentItem.app?.id ?: 0
                    appName = appointmentItem.app?.name

                }

                var state: Int? = null
                if (appointmentItem?.newAppSubscription != null) {
                    endTime = appointmentItem.newAppSubscription?.subscriptionEndTime
                    state = appointmentItem.newAppSubscription?.state
                }else{
                    // A row without a subscription cannot be reserved or cancelled, so a toast is
                    // shown and no request is sent.
                    ToastUtils.showToast(context,"该游戏已结束预约")
                    return
                }


                // State 1 means the game is already reserved, and cancelling needs no calendar
                // permission, only appId added to the common request parameters.
                if (state != null && state == 1) {
                    // 如果state等于1，直接调用取消预约的网络请求
                    val map = PublicParamsUtils.getRequestParamsString(context)
                    map["appId"] = java.lang.String.valueOf(appId)
                    appointmentVm?.cancelNewGameAppointment(map)
                        ?.observe(this, this::refreshAppointmentButton)
                } else {
                    // 如果state不等于1或不存在，检查日历权限
                    if (CalendarHelper.hasCalendarPermission(context)) {
                        val commonParams =
                            PublicParamsUtils.getRequestParams(context)
                        StringMapHelper.putIntAndString(appId,
                            commonParams,
                            "appId",
                            "subscriptionTypes",
                            "1")

                        appointmentVm?.getNewGameAppointment(commonParams)
                            ?.observe(this, this::refreshAppointmentButtonAlt)

                    } else {
                        // The result of the permission request arrives asynchronously in the
                        // callbacks below, not in this call.
                        XXPermissions.with(requireContext())
                            .permission(*PERMISSIONS)
                            .request(object : OnPermissionCallback {
                                // On grant, the request is sent only when a network is available,
                                // with appId and subscriptionTypes "1" added to the common
                                // parameters.
                                override fun onGranted(permission: List<String>, all: Boolean) {
                                    // 权限申请成功
                                    if (NetworkUtils.isNetworkAvailable(context)) {
                                        val commonParams =
                                            PublicParamsUtils.getRequestParams(context)
                                        commonParams["appId"] = java.lang.String.valueOf(appId)
                                        commonParams["subscriptionTypes"] = "1"
                                        appointmentVm?.getNewGameAppointment(commonParams)
                                            ?.observe(viewLifecycleOwner, this@NewGameAppointmentFragment::refreshAppointmentButtonAlt)

                                    }
                                }

                                // On denial, a confirm dialog that points to the settings page is
                                // shown, but only while a network is available.
                                override fun onDenied(permission: List<String>, never: Boolean) {
                                    // 权限申请失败
                                    if (NetworkUtils.isNetworkAvailable(context)) {
                                        context?.let { ctx ->
                                            DialogFactory.createConfirmDialog(
                                                ctx,
                                                getString(R.string.permission_refusal_reminder),
                                                getString(R.string.permission_tips_content),
                                                getString(R.string.cancel),
                                                getString(R.string.go_to_authorize),
                                                object : MessageDialog.ConfirmDialogListener {
                                                    override fun onViewClick(
                                                        dialog: MessageDialog?,
                                                        which: Int,
                                                    ) {
                                                        // Only which == 3 opens the settings page for this
                                                        // app's package, where calendar permission can be
                                                        // granted by hand.
                                                        if (which == 3) {
                                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                            val uri = Uri.parse("package:" + context?.packageName)
                                                            intent.data = uri
                                                            startActivity(intent)
                                                        }
                                                    }
                                                }).show()

                                        }
                                    }

                                }
                            })
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_appointment
    }

    override fun initView() {
        if (arguments != null) {
            // dataId reaches the view model only if initViewModel has already run, because
            // appointmentVm is null before then.
            dataId = arguments?.getString(DATA_ID)
            appointmentVm?.dataId = dataId
        }
        // Registers the button so that its taps reach onItemChildClick; this does nothing if
        // createAdapter has not yet run.
        appointmentAdapter?.addChildClickViewIds(R.id.tv_appointment)

        baseBinding?.recyclerView?.let { recyclerView ->
            recyclerView.addItemDecoration(object : StickyDecoration(context) {
                override fun getStickyHeaderName(position: Int): String {
                    // Positions beyond the loaded data fall through to the empty name at the end.
                    if (appointmentAdapter != null && position < (appointmentAdapter?.data?.size ?: 0)) {
                        val item = appointmentAdapter?.data?.get(position)
                        val key = item?.subscriptionDate

                        // The branches are checked in order: hot rows first, then this exact key,
                        // then an empty key, and otherwise the end of the date key.
                        return when {
                            item?.hotSubscription == HOT_SUBSCRIPTION_TYPE -> getString(R.string.hot_appointments)
                            "2099-01-01" == key -> getString(R.string.coming_soon)
                            TextUtils.isEmpty(key) -> ""
                            else -> {
                                if (key != null) {
                                    if (key.length >= 5) {
                                        // Example: a 10-character key yields its last five
                                        // characters, while a 3-character key is returned whole.
                                        return key.substring(key.length - 5) // last 5 characters
                                    }
                                    return key
                                }
                                ""
                            }
                        }
                    }
                    return ""
                }
            })
        }
    }

    override fun initViewModel() {
        appointmentVm = getFragmentViewModel(NewGameAppointmentVM::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        appointmentAdapter = NewGameAppointmentAdapter()
        appointmentAdapter?.setOnItemChildClickListener(this)
        return appointmentAdapter
    }

    override fun getRecyclerViewId(): Int {
        return R.id.new_game_appointment_recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.new_game_appointment_refresh_layout
    }

    /**
     * Returns null if initViewModel has not yet run.
     */
    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return appointmentVm
    }
}
