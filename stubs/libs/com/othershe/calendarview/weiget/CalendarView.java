/*
 * Stand-in for othershe CalendarView (not served by a registry): a month grid built in code. A row
 * of week-day names (Sunday first) sits above six rows of seven day cells. Each day of the shown
 * month is a TextView whose tag and content description are "y.m.d" without zero padding (for
 * example "2024.6.5"). Cells before the 1st and after the last day stay blank. Days outside the
 * range given to setDisableStartEndDate are grey and cannot be tapped. lastMonth and nextMonth page
 * within the range given to setStartEndDate.
 */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Only single choice is offered. The library's multi-choice listener and its today(), toStart()
 * and toEnd() jumps are absent here.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#FF8A00");

    // 月份以 year * 12 + (month - 1) 计，日期以 year * 10000 + month * 100 + day 计
    private int startMonth;
    private int endMonth;
    private int disableStart = Integer.MIN_VALUE;
    private int disableEnd = Integer.MAX_VALUE;
    private int shownMonth;
    private int[] selected;

    private OnPagerChangeListener onPagerChangeListener;
    private OnSingleChooseListener onSingleChooseListener;
    private final List<TextView> dayViews = new ArrayList<>();

    /**
     * The attributes in attrs are ignored here, while the library's view reads its own styleable
     * attributes from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Paging range, "2017.1" and "2040.12". */
    public CalendarView setStartEndDate(String start, String end) {
        int[] s = parse(start);
        int[] e = parse(end);
        startMonth = s[0] * 12 + s[1] - 1;
        endMonth = e[0] * 12 + e[1] - 1;
        return this;
    }

    /** Days before start or after end ("2017.10.7") cannot be chosen. */
    public CalendarView setDisableStartEndDate(String start, String end) {
        disableStart = dayKey(parse(start));
        disableEnd = dayKey(parse(end));
        return this;
    }

    /** Month shown first, "2024.06". */
    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        shownMonth = d[0] * 12 + d[1] - 1;
        return this;
    }

    /** Day highlighted first, "2024.06.05". */
    public CalendarView setSingleDate(String date) {
        selected = parse(date);
        return this;
    }

    public void init() {
        showMonth();
    }

    public void lastMonth() {
        if (shownMonth > startMonth) {
            shownMonth--;
            showMonth();
            notifyPager();
        }
    }

    public void nextMonth() {
        if (shownMonth < endMonth) {
            shownMonth++;
            showMonth();
            notifyPager();
        }
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        onPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        onSingleChooseListener = listener;
    }

    private void notifyPager() {
        if (onPagerChangeListener != null) {
            onPagerChangeListener.onPagerChanged(new int[]{shownMonth / 12, shownMonth % 12 + 1});
        }
    }

    // 重建星期行和 6 行日期格
    private void showMonth() {
        removeAllViews();
        dayViews.clear();
        final int year = shownMonth / 12;
        final int month = shownMonth % 12 + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        LinearLayout header = newRow();
        for (String w : WEEK) {
            TextView tv = newCell();
            tv.setText(w);
            tv.setTextColor(COLOR_DISABLED);
            header.addView(tv);
        }
        addView(header);

        for (int row = 0; row < 6; row++) {
            LinearLayout line = newRow();
            for (int col = 0; col < 7; col++) {
                final int day = row * 7 + col - offset + 1;
                final TextView tv = newCell();
                if (day >= 1 && day <= days) {
                    String key = year + "." + month + "." + day;
                    tv.setText(String.valueOf(day));
                    tv.setTag(key);
                    tv.setContentDescription(key);
                    if (isEnabledDay(year, month, day)) {
                        tv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choose(tv, year, month, day);
                            }
                        });
                    } else {
                        tv.setEnabled(false);
                    }
                    dayViews.add(tv);
                }
                line.addView(tv);
            }
            addView(line);
        }
        styleDays();
    }

    private void choose(TextView view, int year, int month, int day) {
        selected = new int[]{year, month, day};
        styleDays();
        if (onSingleChooseListener != null) {
            onSingleChooseListener.onSingleChoose(view, new DateBean(new int[]{year, month, day}, 1));
        }
    }

    private void styleDays() {
        String selectedKey = selected == null ? null : selected[0] + "." + selected[1] + "." + selected[2];
        for (TextView tv : dayViews) {
            if (tv.getTag().equals(selectedKey)) {
                // 圆角底色，格子宽窄不一也不变形
                GradientDrawable mark = new GradientDrawable();
                mark.setCornerRadius(dp(17));
                mark.setColor(COLOR_SELECTED);
                tv.setBackground(mark);
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setBackground(null);
                tv.setTextColor(tv.isEnabled() ? COLOR_TEXT : COLOR_DISABLED);
            }
        }
    }

    private boolean isEnabledDay(int year, int month, int day) {
        int key = dayKey(new int[]{year, month, day});
        return key >= disableStart && key <= disableEnd;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 宽度均分，高度略小于行高，选中的底色不会顶到上下边
        LayoutParams lp = new LayoutParams(0, dp(34), 1);
        lp.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(lp);
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }

    private static int dayKey(int[] d) {
        return d[0] * 10000 + d[1] * 100 + d[2];
    }
}
