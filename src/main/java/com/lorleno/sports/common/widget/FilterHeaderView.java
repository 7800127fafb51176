package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.qmty.data.MatchDateBean;
import com.lorleno.sports.qmty.ui.c.ui.football.MatchDateAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The date strip above a score list: one cell per day ({@link MatchDateAdapter}), the chosen day
 * highlighted, and a calendar button at the end ({@link #setSelectDateListener}). A tap on a day selects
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

    private final List<DateItem> items = new ArrayList<>();
    private MatchDateAdapter dayAdapter;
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
        if (dayAdapter != null) {
            return;
        }
        RecyclerView dayRow = new RecyclerView(getContext());
        dayRow.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dayAdapter = new MatchDateAdapter();
        dayAdapter.setOnItemClickListener((adapter, view, position) -> {
            select(position);
            if (onDateItemClickListener != null) {
                onDateItemClickListener.onDateItemClick(items.get(position), position);
            }
        });
        dayRow.setAdapter(dayAdapter);
        addView(dayRow, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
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
        List<MatchDateBean> cells = new ArrayList<>();
        if (days != null) {
            for (FilterItem day : days) {
                items.add(day instanceof DateItem ? (DateItem) day : new DateItem(day.getDate(), day.isToday()));
                cells.add(new MatchDateBean(day.getDate()));
            }
        }
        dayAdapter.setNewData(cells);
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
        for (int i = 0; i < dayAdapter.getData().size(); i++) {
            dayAdapter.getData().get(i).setSelected(i == position);
        }
        dayAdapter.notifyDataSetChanged();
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
