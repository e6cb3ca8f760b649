/*
 * Shows a month calendar dialog that limits picks to a range reaching back a set number of days,
 * then maps the picked day onto one rebate application held by the host activity. Callers must
 * call setEarliestDay and setHighlightedDays before the dialog is created, because onCreateDialog
 * reads those values only at that moment. The calendar reports each tap to onDateSelected, which
 * keeps the last date. The OK button then passes that date to onPositiveClicked, which searches
 * the host's view model and hands the matching indexes back to it.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import app.common.ToastUtils
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.torvenix.pellanix.usercenter.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.common.CalendarHelper
import config.EarliestDayDecorator as Companion
import popup.DaysColorDecorator as FloatingPanelView
import popup.Resource

class SimpleCalendarDialogFragment : AppCompatDialogFragment(), OnDateSelectedListener {

    /**
     * Number of days before today that decides the first selectable month; read only in
     * onCreateDialog.
     */
    private var earliestDay: Int = 0
    /**
     * Last date reported by the calendar; stays null until the user taps a day.
     */
    private var selectedDate: CalendarDay? = null
    private var highlightedDays: List<CalendarDay>? = null

    /**
     * Works only when the host is RebateApplySubmitActivity with a non-empty rebateInfos list;
     * with no picked date or any other host it does nothing.
     */
    fun onPositiveClicked(
        fragmentActivity: FragmentActivity,
        di: DialogInterface?, i: Int
    ) {
        if (selectedDate == null) {
            return
        }
        if (fragmentActivity is RebateApplySubmitActivity) {
            val activity: RebateApplySubmitActivity = fragmentActivity
            if (activity.viewModel?.rebateInfos == null ||
                activity.viewModel?.rebateInfos?.isEmpty() == true) {
                return
            }
            activity.viewModel?.rebateInfos?.let { listDatas ->
                listDatas.forEach { listData ->
                    if (listData.childUserInfo != null &&
                        activity.viewModel?.childUserInfo != null) {
                        // Only entries whose child id matches the view model's current child are
                        // searched.
                        if (listData.childUserInfo?.childUserId == activity.viewModel?.childUserInfo?.childUserId) {
                            // indexOf returns the first equal element, so duplicate entries
                            // resolve to the first one.
                            val index = listDatas.indexOf(listData)
                            listDatas[index].rebateApplications?.let { listDate ->
                                listDate.forEach {
                                    if (!TextUtils.isEmpty(it.rebateDate)) {
                                        val time = CalendarHelper.parse(it.rebateDate)
                                        val calenda =
                                            CalendarDay.from(time)
                                        // The first application whose parsed date equals the
                                        // picked day wins; its index and the entry index are
                                        // passed to the view model.
                                        if (selectedDate == calenda) {
                                            val indexDay = listDate.indexOf(it)
                                            activity.viewModel.selectRebateDate(
                                                listDatas,
                                                index,
                                                indexDay
                                            )
                                            activity.viewModel.fillApplicationFields(listDatas, index, indexDay)
                                            // forEach is inline, so this return leaves
                                            // onPositiveClicked itself and the toast below is
                                            // skipped.
                                            return
                                        }
                                    }
                                }
                            }
                            // Reached only when a matching child has no application on the picked
                            // day.
                            ToastUtils.show(fragmentActivity, "当前日期无返利信息")
                        }
                    }
                }
            }

        }
    }

    fun setEarliestDay(time: Int) {
        this.earliestDay = time
    }

    fun setHighlightedDays(list: List<CalendarDay>?) {
        this.highlightedDays = list
    }

    /**
     * Stores the date even when selected is false, so a day the user just deselected is still used
     * by OK.
     */
    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        this.selectedDate = date
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity
        if (activity == null) {
            val throughout = AlertDialog.Builder(this.activity).create()
            return throughout
        } else {
            val inflater = activity.layoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.dialog_basic_calendar_view, null as ViewGroup?)
            val widget =
                dialogView.findViewById(R.id.calendarView) as MaterialCalendarView
            widget.addDecorator(Resource(activity))
            if (this.highlightedDays != null && !highlightedDays.isNullOrEmpty()) {
                widget.addDecorator(FloatingPanelView(-65536, this.highlightedDays))
            }
            // The decorator aliased as Companion gets the same day offset that sets the range
            // below.
            widget.addDecorator(Companion(earliestDay))
            val today =
                CalendarHelper.now()
            // Example: earliestDay 40 on March 15 gives February 4, so the range runs from
            // February 1 to March 31.
            val earliestDate = today.minusDays(earliestDay.toLong())
            // selectable range: first day of the earliest month up to the last day of the current month
            val startDate = CalendarHelper.of(
                earliestDate.year,
                earliestDate.month, 1
            )
            val endDate =
                CalendarHelper.of(today.year, today.month, today.lengthOfMonth())
            widget.state().edit().setMinimumDate(startDate).setMaximumDate(endDate).commit()
            // Routes taps to onDateSelected, the only place selectedDate is set.
            widget.setOnDateChangedListener(this as OnDateSelectedListener)
            // The OK handler passes the host activity so onPositiveClicked can check its type.
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                .setView(dialogView)
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog, which ->
                    onPositiveClicked(
                        activity,
                        dialog,
                        which
                    )
                } as AlertDialog.Builder
            val epoxy = builder.create()
            return epoxy
        }
    }
}
