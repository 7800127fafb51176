/*
 * Shows a coin record screen with two ViewPager pages, spending first and recharge second,
 * switched by tapping a tab or by swiping. selectTab keeps the tab colours and the month filter in
 * step with the visible page, and the filter is shown only for spending. Picking a month in the
 * wheel dialog updates the filter label, remembers the year and month, and passes them to the
 * spending fragment. The starting page comes from the "index" intent extra.
 */
package com.lorleno.sports.user.ui.tk;

import app.network.AppConfig;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.baselib.widget.wheel.DateTimeWheelDialog;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.widget.RechargeFragment;
import com.lorleno.sports.user.widget.SpendFragment;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import app.core.prefs.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UFindPasActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView spendTab, rechargeTab;
    private TextView recordTitle;
    /**
     * Page index: 0 for spending, 1 for recharge. It also indexes fragments, which are added in
     * that order.
     */
    private int currentTab = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout dateLayout;
    private TextView dateText;
    /**
     * Stays zero until a month is picked; showDatePicker reads zero as "use the current year or
     * month" when it presets the wheel.
     */
    private int selectedYear;
    /**
     * Stored 1-based, so July is 7, unlike Calendar.MONTH.
     */
    private int selectedMonth;
    private ViewPager viewPager;

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 closes the screen; any other title-bar action is ignored.
        if (action == 2) {
            finish();
        }
    }

    private void selectTab(int index) {
        currentTab = index;
        spendTab.setTextColor(index == 0 ? 0xFFBF7B31 : 0xFF999999);
        rechargeTab.setTextColor(currentTab == 1 ? 0xFFBF7B31 : 0xFF999999);
        // The month filter applies only to spending records, so it is hidden on the recharge page.
        dateLayout.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
    }

    private void showDatePicker() {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH); // 月份从0开始

        Date now = calendar.getTime();

        // 设置日期范围：显示最近10年的日期
        Calendar minCalendar = Calendar.getInstance();
        // The earliest selectable date is midnight on January 1 of the year ten before the current
        // one; with current year Y, the range starts in Y-10.
        minCalendar.set(Calendar.YEAR, currentYear - 10); // 往前推10年
        minCalendar.set(Calendar.MONTH, 0); // 一月
        minCalendar.set(Calendar.DAY_OF_MONTH, 1); // 1号
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        Date minDate = minCalendar.getTime();

        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(this);
        wheelDialog.setItemSize((int) getResources().getDimension(DimenRes.dp_30));
        wheelDialog.show();
        wheelDialog.setTitle("选择时间");
        wheelDialog.setShowType(1);
        wheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnWheelClickListener() {
            @Override
            public boolean onWheelClick(View v, @NonNull Date date) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }

                return false;
            }
        });

        wheelDialog.setOkButton("确定", new DateTimeWheelDialog.OnWheelClickListener() {
            @Override
            public boolean onWheelClick(View v, @NonNull Date date) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }

                // Reads the clock again instead of using the outer now, so the comparison uses the
                // time the button is pressed.
                Calendar now = Calendar.getInstance();
                int myYear = now.get(Calendar.YEAR);
                int myMonth = now.get(Calendar.MONTH) + 1; // 月份从0开始

                Calendar selected = Calendar.getInstance();
                selected.setTime(date);
                selectedYear = selected.get(Calendar.YEAR);
                selectedMonth = selected.get(Calendar.MONTH) + 1; // 月份从0开始

                // The current month is labelled 本月 ("this month"). Another month of the current
                // year shows only the month, such as 7月, and a month of an earlier year shows the
                // year followed by 年 and then the month with 月.
                if (myMonth == selectedMonth && myYear == selectedYear) {
                    dateText.setText("本月");
                } else {
                    if (myYear == selectedYear) {
                        dateText.setText(selectedMonth + "月");
                    } else {
                        dateText.setText(selectedYear + "年" + selectedMonth + "月");
                    }
                }

                // Only the spending fragment takes a year and month; on the recharge page the
                // label changes but no fragment is told.
                if (fragments.get(currentTab) instanceof SpendFragment) {
                    ((SpendFragment) fragments.get(currentTab)).setYearMonth(selectedYear, selectedMonth);
                }

                return false;
            }
        });

        // The upper bound is the moment the dialog was opened, so future months cannot be chosen.
        wheelDialog.setDateRange(minDate, now, true);

        // Reuses minCalendar after minDate was already taken from it; getTime returned a separate
        // Date, so the range set above does not change.
        Calendar selectedCalendar = minCalendar;
        selectedCalendar.set(Calendar.YEAR, selectedYear > 0 ? selectedYear : currentYear);
        // Converts the stored 1-based month back to Calendar's 0-based field, so a stored 7
        // presets MONTH 6. If no month has been picked yet, the current month is used.
        selectedCalendar.set(Calendar.MONTH, selectedMonth > 0 ? selectedMonth - 1 : currentMonth);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);

        wheelDialog.setSelectedDate(selectedCalendar.getTime());
        wheelDialog.show();

    }

    @Override
    protected void initListeners() {
        spendTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        rechargeTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        titleBar.setListener(this::onTitleBarAction);

        dateLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDatePicker();
            }
        });

        // Swipes and tab taps both end in onPageSelected, so after startup selectTab runs for
        // every page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onViewCreated(View rootView) {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if (getIntent() != null) {
            // Falls back to the spending page when the extra is absent. initViews uses this value
            // as the pager's first page and for the initial tab colours.
            currentTab = getIntent().getIntExtra("index", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_spend_record;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.title_bar);
        spendTab = findViewById(IdRes2.tv_spend);
        rechargeTab = findViewById(IdRes2.tv_recharge);
        recordTitle = findViewById(IdRes2.tv_record_title);
        dateLayout = findViewById(IdRes2.ll_date);
        dateText = findViewById(IdRes2.tv_date);

        viewPager = findViewById(IdRes2.view_pager);

        recordTitle.setText(AppConfig.COIN_NAME + "记录");

        // Spending must be added first and recharge second, because the tab handlers and selectTab
        // map indexes 0 and 1 to these positions.
        fragments.add(SpendFragment.newInstance(0));

        fragments.add(new RechargeFragment());

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentTab);
        // Applies the starting page's tab colours and filter visibility directly, without waiting
        // for a page-change callback.
        selectTab(currentTab);
    }

}
