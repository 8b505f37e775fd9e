/*
 * Stand-in for the AndroidPicker fork cn.addapp.pickers (not served by a registry): a date picker
 * with year, month and day columns, or year and month only in mode 1. The columns are limited to
 * the range start..end, the months and days follow the picked year and month, and confirm hands
 * the year as four digits and the month and day as two ("2024", "03", "05") to the listener of
 * the mode.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    private static final int YEAR_MONTH_DAY = 0;
    private static final int YEAR_MONTH = 1;

    /** Told the picked date in mode 0. */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Told the picked year and month in mode 1. */
    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayPickListener onYearMonthDayPickListener;
    private OnYearMonthPickListener onYearMonthPickListener;
    private NumberPicker yearColumn;
    private NumberPicker monthColumn;
    private NumberPicker dayColumn;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /** mode 0 picks year, month and day; mode 1 year and month. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        // Until set, the range ends and the selection starts on today.
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        endMonth = today.get(Calendar.MONTH) + 1;
        endDay = today.get(Calendar.DAY_OF_MONTH);
        selectedYear = endYear;
        selectedMonth = endMonth;
        selectedDay = endDay;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, daysOf(year, month));
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onYearMonthDayPickListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.onYearMonthPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeRow();
        yearColumn = makeColumn(row);
        addLabel(row, "年");
        monthColumn = makeColumn(row);
        addLabel(row, "月");
        if (mode != YEAR_MONTH) {
            dayColumn = makeColumn(row);
            addLabel(row, "日");
        }

        fillColumn(yearColumn, startYear, endYear, numbers(startYear, endYear, "%d"),
                selectedYear);
        fillMonths(selectedMonth, selectedDay);

        yearColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonths(monthColumn.getValue(), dayColumn != null ? dayColumn.getValue() : 1);
            }
        });
        monthColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (dayColumn != null) {
                    fillDays(dayColumn.getValue());
                }
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedYear = yearColumn.getValue();
        selectedMonth = monthColumn.getValue();
        String year = String.valueOf(selectedYear);
        String month = twoDigits(selectedMonth);
        if (mode == YEAR_MONTH) {
            if (onYearMonthPickListener != null) {
                onYearMonthPickListener.onDatePicked(year, month);
            }
        } else {
            selectedDay = dayColumn.getValue();
            if (onYearMonthDayPickListener != null) {
                onYearMonthDayPickListener.onDatePicked(year, month, twoDigits(selectedDay));
            }
        }
    }

    /**
     * Months of the picked year inside the range, then its days; month and day are kept where
     * they fit, else moved to the nearest end.
     */
    private void fillMonths(int month, int day) {
        int year = yearColumn.getValue();
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        fillColumn(monthColumn, min, max, numbers(min, max, "%02d"), month);
        if (dayColumn != null) {
            fillDays(day);
        }
    }

    /** Days of the picked month inside the range; day is kept if it fits. */
    private void fillDays(int day) {
        int year = yearColumn.getValue();
        int month = monthColumn.getValue();
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = year == endYear && month == endMonth ? endDay : daysOf(year, month);
        fillColumn(dayColumn, min, max, numbers(min, max, "%02d"), day);
    }

    private void addLabel(LinearLayout row, String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(unSelectedTextColor);
        label.setGravity(Gravity.CENTER);
        row.addView(label);
    }

    private static String[] numbers(int min, int max, String format) {
        String[] shown = new String[max - min + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.format(Locale.US, format, min + i);
        }
        return shown;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
