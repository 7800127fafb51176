package com.lorleno.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.utils.DateUtils3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The date strip above a score list: one cell per day (weekday over "MM-dd", "今天" for today), the chosen
 * day highlighted, and a calendar button at the end ({@link #setSelectDateListener}). A tap on a day selects
 * it and goes to the {@link OnDateItemClickListener}.
 */
public class FilterHeaderView extends LinearLayout {

    /** A day of the strip. */
    public static class FilterItem {
        private final Date date;
        private final boolean today;

        public FilterItem(Date date, boolean today) {
            this.date = date;
            this.today = today;
        }

        public Date getDate() {
            return date;
        }

        public boolean isToday() {
            return today;
        }
    }

    /** The day handed to the click listener. */
    public static class DateItem extends FilterItem {
        public DateItem(Date date, boolean today) {
            super(date, today);
        }
    }

    public interface OnDateItemClickListener {
        void onDateItemClick(DateItem item, int position);
    }

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final List<DateItem> items = new ArrayList<>();
    private LinearLayout dayRow;
    private TextView calendarButton;
    private int selected = -1;
    private OnDateItemClickListener onDateItemClickListener;
    private View.OnClickListener selectDateListener;

    public FilterHeaderView(Context context) {
        this(context, null);
    }

    public FilterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        init();
    }

    /** Builds the strip (once). */
    public void init() {
        if (dayRow != null) {
            return;
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        dayRow = new LinearLayout(getContext());
        dayRow.setOrientation(HORIZONTAL);
        scroll.addView(dayRow);
        addView(scroll, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        calendarButton = new TextView(getContext());
        calendarButton.setText("日历");
        calendarButton.setGravity(Gravity.CENTER);
        calendarButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        calendarButton.setTextColor(0xFF333333);
        int pad = dp(12);
        calendarButton.setPadding(pad, pad, pad, pad);
        calendarButton.setOnClickListener(v -> {
            if (selectDateListener != null) {
                selectDateListener.onClick(v);
            }
        });
        addView(calendarButton);
        updateSkin();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows these days and selects the one whose day key ({@link DateUtils3#formatDate}) is selectedDate. */
    public void setDates(List<? extends FilterItem> days, String selectedDate) {
        items.clear();
        dayRow.removeAllViews();
        if (days != null) {
            SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd", Locale.getDefault());
            for (FilterItem day : days) {
                DateItem item = day instanceof DateItem ? (DateItem) day : new DateItem(day.getDate(), day.isToday());
                final int position = items.size();
                items.add(item);
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                cell.setPadding(dp(10), dp(4), dp(10), dp(4));
                String weekday = "";
                if (item.getDate() != null) {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(item.getDate());
                    weekday = item.isToday() ? "今天" : WEEKDAYS[calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1];
                }
                cell.setText(weekday + "\n" + (item.getDate() == null ? "" : monthDay.format(item.getDate())));
                cell.setOnClickListener(v -> {
                    select(position);
                    if (onDateItemClickListener != null) {
                        onDateItemClickListener.onDateItemClick(item, position);
                    }
                });
                dayRow.addView(cell);
            }
        }
        selected = -1;
        selectDate(selectedDate);
    }

    /** Selects the day whose day key is date, without telling the listener. */
    public void selectDate(String date) {
        for (int i = 0; i < items.size(); i++) {
            if (DateUtils3.formatDate(items.get(i).getDate()).equals(date)) {
                select(i);
                return;
            }
        }
    }

    public void selectDate(Date date) {
        selectDate(DateUtils3.formatDate(date));
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < dayRow.getChildCount(); i++) {
            TextView cell = (TextView) dayRow.getChildAt(i);
            boolean on = i == position;
            cell.setSelected(on);
            cell.setTextColor(on ? 0xFFFFFFFF : 0xFF666666);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            background.setColor(on ? 0xFFE3AC72 : 0x00000000);
            cell.setBackground(background);
        }
    }

    /** Repaints the strip in the current colours. */
    public void updateSkin() {
        setBackgroundColor(0xFFFFFFFF);
        if (selected >= 0) {
            select(selected);
        }
    }

    public void setOnDateItemClickListener(OnDateItemClickListener listener) {
        this.onDateItemClickListener = listener;
    }

    public void setSelectDateListener(View.OnClickListener listener) {
        this.selectDateListener = listener;
    }
}
