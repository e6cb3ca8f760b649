package config

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

/**
 * Calendar decorator of the rebate date picker (SimpleCalendarDialogFragment names it `config.Companion`, a name the
 * tree also gives the QQ mini-game proxy registry): days more than [earliestDay] days before today can't be picked.
 */
class EarliestDayDecorator(earliestDay: Int) : DayViewDecorator {
    private val earliest: LocalDate = LocalDate.now().minusDays(earliestDay.toLong())

    override fun shouldDecorate(day: CalendarDay): Boolean = day.date.isBefore(earliest)

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
