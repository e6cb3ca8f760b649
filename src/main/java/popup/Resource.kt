package popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.torvenix.pellanix.usercenter.R

/**
 * Calendar decorator of the rebate date picker: the picked day is marked in the main colour.
 */
class Resource(context: Context) : DayViewDecorator {
    private val selection = ColorDrawable(ContextCompat.getColor(context, R.color.main_color))

    override fun shouldDecorate(day: CalendarDay): Boolean = true

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(selection)
    }
}
