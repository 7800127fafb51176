package com.lorleno.sports.baselib.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.dialog.BottomDialog;

import com.lorleno.sports.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A bottom sheet to pick a date within a range on wheels: year and month (show type 1) or year, month and
 * day (any other type). A button's listener gets the picked date (the first moment of that month or day);
 * the sheet closes unless the listener returns true.
 */
public class DateTimeWheelDialog extends BottomDialog {

    public interface OnWheelClickListener {
        boolean onWheelClick(View v, @NonNull Date date);
    }

    private final TextView cancelButton;
    private final TextView titleView;
    private final TextView okButton;
    private final WheelView<String> yearWheel;
    private final WheelView<String> monthWheel;
    private final WheelView<String> dayWheel;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private int showType;

    public DateTimeWheelDialog(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        cancelButton = text(15, 0xFFA5A5A5);
        bar.addView(cancelButton);
        titleView = text(16, 0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        okButton = text(15, 0xFFCB9A66);
        bar.addView(okButton);
        body.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        yearWheel = wheel(wheels);
        monthWheel = wheel(wheels);
        dayWheel = wheel(wheels);
        body.addView(wheels);
        setBottomContent(body);
        min.set(1970, Calendar.JANUARY, 1);
        fill(max);
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private WheelView<String> wheel(LinearLayout parent) {
        WheelView<String> wheel = new WheelView<>(getContext());
        wheel.setShowDivider(true);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Row height, in pixels. */
    public void setItemSize(int size) {
        yearWheel.setLineSpacing(size / 2f, false);
        monthWheel.setLineSpacing(size / 2f, false);
        dayWheel.setLineSpacing(size / 2f, false);
    }

    /** 1: year and month; otherwise year, month and day. */
    public void setShowType(int showType) {
        this.showType = showType;
        dayWheel.setVisibility(showType == 1 ? View.GONE : View.VISIBLE);
    }

    /** The dates that can be picked; with selectEnd the wheels start on the end date, else on the start. */
    public void setDateRange(Date start, Date end, boolean selectEnd) {
        min.setTime(start);
        max.setTime(end);
        fill(selectEnd ? max : min);
    }

    /** Puts the wheels on the given date. */
    public void setSelectedDate(Date date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(date);
        fill(selected);
    }

    private void fill(Calendar selected) {
        List<String> years = new ArrayList<>();
        for (int y = min.get(Calendar.YEAR); y <= max.get(Calendar.YEAR); y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= 31; d++) {
            days.add(d + "日");
        }
        yearWheel.setData(years);
        monthWheel.setData(months);
        dayWheel.setData(days);
        yearWheel.setSelectedItemPosition(selected.get(Calendar.YEAR) - min.get(Calendar.YEAR));
        monthWheel.setSelectedItemPosition(selected.get(Calendar.MONTH));
        dayWheel.setSelectedItemPosition(selected.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** The date on the wheels, kept within the range. */
    private Date selectedDate() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(Calendar.YEAR, min.get(Calendar.YEAR) + Math.max(0, yearWheel.getSelectedItemPosition()));
        picked.set(Calendar.MONTH, Math.max(0, monthWheel.getSelectedItemPosition()));
        int day = showType == 1 ? 1 : Math.max(0, dayWheel.getSelectedItemPosition()) + 1;
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Calendar first = (Calendar) min.clone();
        if (showType == 1) {
            first.set(Calendar.DAY_OF_MONTH, 1);
        }
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        if (picked.before(first)) {
            return first.getTime();
        }
        if (picked.after(max)) {
            Calendar last = (Calendar) max.clone();
            if (showType == 1) {
                last.set(Calendar.DAY_OF_MONTH, 1);
            }
            last.set(Calendar.HOUR_OF_DAY, 0);
            last.set(Calendar.MINUTE, 0);
            last.set(Calendar.SECOND, 0);
            last.set(Calendar.MILLISECOND, 0);
            return last.getTime();
        }
        return picked.getTime();
    }

    public void setCancelButton(CharSequence text, OnWheelClickListener listener) {
        bind(cancelButton, text, listener);
    }

    public void setOkButton(CharSequence text, OnWheelClickListener listener) {
        bind(okButton, text, listener);
    }

    private void bind(TextView button, CharSequence text, OnWheelClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener == null || !listener.onWheelClick(v, selectedDate())) {
                dismiss();
            }
        });
    }
}
