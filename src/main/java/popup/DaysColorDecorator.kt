package popup

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Calendar decorator of the rebate date picker (SimpleCalendarDialogFragment names it `popup.FloatingPanelView`,
 * a name the tree also gives other types): the given days are drawn in [color].
 */
class DaysColorDecorator(private val color: Int, days: List<CalendarDay>?) : DayViewDecorator {
    private val days: Set<CalendarDay> = days?.toHashSet() ?: emptySet()

    override fun shouldDecorate(day: CalendarDay): Boolean = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(color))
    }
}
