package popup

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import com.torvenix.pellanix.basecommons.bean.DateBean
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Locale

/**
 * The bill list's date filter (MyBillActivity names it `popup.FloatingPanelView`): picks a start day, then an end day,
 * and posts them as DateBean("yyyy-MM-dd", "yyyy-MM-dd") on EventBus, where MyBillActivity.selectTime reloads the list.
 * [anchor] is the view the filter belongs to; the pickers open as dialogs.
 */
class BillDateFilterPopup(private val context: Context, private val anchor: View?) {

    private var title: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun show() {
        val today = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            val start = format(year, month, day)
            DatePickerDialog(context, { _, endYear, endMonth, endDay ->
                EventBus.getDefault().post(DateBean(start, format(endYear, endMonth, endDay)))
            }, year, month, day).apply { setTitle(title) }.show()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            .apply { setTitle(title) }.show()
    }

    private fun format(year: Int, month: Int, day: Int): String =
        String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
}
