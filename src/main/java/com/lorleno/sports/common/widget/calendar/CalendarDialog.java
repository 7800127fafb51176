package com.lorleno.sports.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import com.lorleno.sports.common.widget.xpopup.BottomPopupView;

import java.util.Calendar;

/**
 * A month calendar in a bottom popup; a tap on a day within the range closes it and hands the day on
 * (month 1-based, and the day's time in milliseconds).
 */
public class CalendarDialog extends BottomPopupView {

    public interface OnDateSelectListener {
        void onDateSelect(int year, int month, int day, long millis);
    }

    private CalendarView calendarView;
    private OnDateSelectListener onDateSelectListener;

    public CalendarDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup group) {
        calendarView = new CalendarView(getContext());
        calendarView.setBackgroundColor(Color.WHITE);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(year, month, dayOfMonth);
            dismiss();
            if (onDateSelectListener != null) {
                onDateSelectListener.onDateSelect(year, month + 1, dayOfMonth, day.getTimeInMillis());
            }
        });
        return calendarView;
    }

    /** The days that can be picked, as times in milliseconds. */
    public void setDateRange(long start, long end) {
        calendarView.setMinDate(start);
        calendarView.setMaxDate(end);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }
}
