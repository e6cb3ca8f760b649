// Stand-in for the MaterialCalendarView 2.x library (not served): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.util.ArrayList;
import java.util.List;

/**
 * A month grid with a title and arrows to the months within the allowed range. Tapping an
 * enabled day selects it (one day at a time) and tells the listener.
 */
public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView titleView;
    private final TextView previousView;
    private final TextView nextView;
    private final GridLayout grid;
    private LocalDate minimumDate;
    private LocalDate maximumDate;
    private YearMonth shownMonth = YearMonth.now();
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        previousView = arrow(context, "<");
        nextView = arrow(context, ">");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        top.addView(previousView);
        top.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        top.addView(nextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previousView.setOnClickListener(v -> showMonth(shownMonth.minusMonths(1)));
        nextView.setOnClickListener(v -> showMonth(shownMonth.plusMonths(1)));
        showMonth(shownMonth);
    }

    private static TextView arrow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            showMonth(shownMonth);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public State state() {
        return new State();
    }

    /** The allowed range, changed through edit() ... commit(). */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    public class StateBuilder {
        private LocalDate min;
        private LocalDate max;

        StateBuilder(LocalDate min, LocalDate max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder setMinimumDate(LocalDate date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            max = date;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            YearMonth month = shownMonth;
            if (max != null && month.isAfter(YearMonth.from(max))) {
                month = YearMonth.from(max);
            }
            if (min != null && month.isBefore(YearMonth.from(min))) {
                month = YearMonth.from(min);
            }
            showMonth(month);
        }
    }

    private boolean inRange(LocalDate date) {
        return (minimumDate == null || !date.isBefore(minimumDate))
                && (maximumDate == null || !date.isAfter(maximumDate));
    }

    private void showMonth(YearMonth month) {
        if (minimumDate != null && month.isBefore(YearMonth.from(minimumDate))
                || maximumDate != null && month.isAfter(YearMonth.from(maximumDate))) {
            return;
        }
        shownMonth = month;
        titleView.setText(month.getYear() + "年" + month.getMonthValue() + "月");
        previousView.setEnabled(minimumDate == null || month.isAfter(YearMonth.from(minimumDate)));
        nextView.setEnabled(maximumDate == null || month.isBefore(YearMonth.from(maximumDate)));
        grid.removeAllViews();
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        for (String weekDay : weekDays) {
            grid.addView(cell(weekDay));
        }
        int blank = month.atDay(1).getDayOfWeek().getValue() % 7;
        for (int i = 0; i < blank; i++) {
            grid.addView(cell(""));
        }
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            grid.addView(dayView(CalendarDay.from(month.atDay(d))));
        }
    }

    private TextView cell(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        lp.height = (int) (40 * getResources().getDisplayMetrics().density);
        view.setLayoutParams(lp);
        return view;
    }

    private TextView dayView(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = cell(text);
        boolean enabled = inRange(day.getDate()) && !facade.daysDisabled;
        view.setEnabled(enabled);
        if (!enabled) {
            view.setTextColor(Color.LTGRAY);
        }
        if (day.equals(selectedDate)) {
            if (facade.selectionDrawable != null) {
                view.setBackground(facade.selectionDrawable);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0x553F51B5);
                view.setBackground(circle);
            }
            view.setSelected(true);
        } else if (facade.backgroundDrawable != null) {
            view.setBackground(facade.backgroundDrawable);
        }
        view.setOnClickListener(v -> {
            if (!v.isEnabled()) {
                return;
            }
            selectedDate = day;
            showMonth(shownMonth);
            if (listener != null) {
                listener.onDateSelected(this, day, true);
            }
        });
        return view;
    }
}
