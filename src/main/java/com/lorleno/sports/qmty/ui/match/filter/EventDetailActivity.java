/*
 * Hosts the filter pages in a ViewPager with sliding tabs, above a bottom bar with reset, apply, a
 * selected-count label and confirm. initView reads the intent, builds the page list from the
 * filter type and feature flags, and adds a tab title for each page in the same order. Pages post
 * their counts on the KEY_MATCH_FILTER bus, and the observer takes only events from the visible
 * page to repaint the label and button colours. Button clicks go to the page at currentPosition.
 * Confirm saves a label, asks that page to post its config and closes the screen.
 */
package com.lorleno.sports.qmty.ui.match.filter;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import statusbar.StatusBarHelper;

import app.common.HapticFeedback;
import app.skin.SkinManager;

import filter.FilterHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;

import java.util.ArrayList;

import features.MatchFeatureFlags;

import model.FilterSelectionEvent;

import skin.ResourceUtils;

import logging.Logger;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

public class EventDetailActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {
    private TextView resetText, applyText, selectedCountText, confirmText;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int currentPosition = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int filterType = 1;
    private View statusBarView;
    private int filterStatus = 0;
    private int filterId = 0;
    private ImageView backImage;
    private String date = DateUtils3.getCurrentDate();
    private boolean isFull = true;
    private String toastTip = "";
    /**
     * Applies a page's selection counts to the bottom bar. The event's total count is added to its
     * selected count to form the denominator, so 5 selected with 7 more gives the prefix, 5, a
     * slash, 12 and the suffix.
     */
    private Observer<FilterSelectionEvent> eventObserver = new Observer<FilterSelectionEvent>() {
        @Override
        public void onChanged(FilterSelectionEvent event) {

            Fragment fragment = fragments.get(currentPosition);

            // Pages post their own hashCode() as the source id, so events from any page other than
            // the one on screen are dropped.
            if (fragment == null || fragment.hashCode() != event.getSourceId()) {
                return;
            }

            // A second guard: the event's filter type must equal what the current page returns
            // from getFilterType().
            int currentFilterType = getCurrentFilterType();
            if (currentFilterType != event.getFilterType()) {
                return;
            }
            // Sets the enabled states first; the colour branches below then repaint reset and
            // apply, so the final colours come from those branches, not from updateCounts.
            updateCounts(event.getSelectedCount(),event.getSelectedCount()+event.getTotalCount());
            SpannableStringBuilder spn = new SpannableStringBuilder();
            spn.append("已选");
            spn.append(String.valueOf(event.getSelectedCount()));
            // The span starts at index 2, just after the two-character prefix, and is set before
            // the slash and total are appended. Being exclusive at both ends, it does not grow
            // over them, so only the selected number is tinted.
            spn.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, ColorRes.skin_9ba7bd_66ffffff)), 2, spn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
             spn.append("/").append(String.valueOf(event.getSelectedCount()+event.getTotalCount())).append("场");
            // True only when the event's total count is 0, since only then does the selected count
            // equal the sum.
            isFull = event.getSelectedCount()== (event.getSelectedCount()+event.getTotalCount());
            Logger.debug("已选 = "+event.getSelectedCount()+">>>>>isFull="+isFull);
            selectedCountText.setText(spn);


            // Both counts 0 greys both buttons; total 0 lights only apply; selected 0 lights only
            // reset; otherwise both are lit.
            if (event.getSelectedCount()==0&& event.getTotalCount()==0){
                resetText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_8c98b4_3f5075));
                applyText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_8c98b4_3f5075));

            }else if (event.getTotalCount()==0){
                applyText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));
                resetText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_8c98b4_3f5075));
            }else if (event.getSelectedCount()==0){
                applyText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_8c98b4_3f5075));
                resetText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));
            }else {
                applyText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));
                resetText.setTextColor(ResourceUtils.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));
            }

        }
    };


    /**
     * Confirm needs at least one selection, while reset and apply need a total above 0. For
     * example, (0, 4) leaves confirm disabled and leaves reset and apply enabled and lit.
     */
    private void updateCounts(int selectedCount, int total) {


        confirmText.setEnabled(selectedCount > 0);

        resetText.setEnabled(total > 0);
        resetText.setTextColor(ResourceUtils.getColor(getContext(), total <= 0 ? ColorRes.skin_8c98b4_3f5075 : ColorRes.skin_67B6FF_A4D3FF));

        applyText.setEnabled(total > 0);
        applyText.setTextColor(ResourceUtils.getColor(getContext(), total <= 0 ? ColorRes.skin_8c98b4_3f5075 : ColorRes.skin_67B6FF_A4D3FF));
    }

    /**
     * Casts the page at currentPosition, so every page must be a BaseMatchFilterFragment and the
     * index must be in range.
     */
    private int getCurrentFilterType() {

        Fragment fragment = fragments.get(currentPosition);
        return ((BaseMatchFilterFragment)fragment).getFilterType();
    }

    private void onBackClick(View view) {

        finish();
    }

    /**
     * Converts the tab tag to a filter type, falls back to today's date when the date is empty,
     * and trims the tip. filterId is not put here, so initView reads 0 for it.
     */
    public static void start(Activity activity, int tabTag, int status, String dateTime,String toastTip) {
        Intent intent = new Intent(activity, EventDetailActivity.class);
        intent.putExtra("filterType", FilterHelper.toFilterType(tabTag));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(dateTime) ? DateUtils3.getCurrentDate() : dateTime.trim());
        intent.putExtra("KEY_TOAST_TIP",toastTip.trim());
        activity.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        resetText.setOnClickListener(this);
        applyText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        backImage.setOnClickListener(this::onBackClick);
        HapticFeedback.INSTANCE.attachShock(confirmText);
    }


    @Override
    protected void initStatusBar() {
        // The default skin gets light status bar text on a fixed dark colour; other skins get dark
        // text on the activity's own status bar colour.
        if (SkinManager.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(ColorRes.color_181920).navigationBarColor(getNavigationBarColorRes()).init();
        }else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(getStatusBarColorRes()).navigationBarColor(getNavigationBarColorRes()).init();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_event_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        // Intent values replace the field defaults, including the date field's current-date value.
        Intent intent = getIntent();
        if (intent != null) {
            date = intent.getStringExtra("date");
            filterType = intent.getIntExtra("filterType", 1);
            filterStatus = intent.getIntExtra("status", 0);
            filterId = intent.getIntExtra("filterId", 0);
            toastTip = intent.getStringExtra("KEY_TOAST_TIP");
        }

        statusBarView = findViewById(IdRes2.status_bar_view);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sizes the spacer view to the real status bar height so the content starts below it.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);


        resetText = findViewById(IdRes2.reset_text);

        applyText = findViewById(IdRes2.apply_text);

        selectedCountText = findViewById(IdRes2.selected_count_text);

        confirmText = findViewById(IdRes2.confirm_text);

        tabLayout = findViewById(IdRes2.tab_layout);

        viewPager = findViewById(IdRes2.view_pager);

        backImage = (ImageView) findView(IdRes2.back_image);

        // Starts with confirm, reset and apply disabled and grey until a page reports its counts.
        updateCounts(0, 0);

        ArrayList<String> titles = new ArrayList<>();

        BaseMatchFilterFragment fragment;
        // Type 1 can hold up to four pages: events and the two odds pages behind their flags, plus
        // the country page, which is always added. Type 2 gets one page only when its flag is on,
        // types 3 and 5 always get one, and any other type gets none. Titles and fragments are
        // added together, so tab i shows fragment i.
        if (1 == filterType) {
            if (MatchFeatureFlags.isEventFilterEnabled()) {
                titles.add("赛事");
                fragment = MatchFilterFragment.newInstance(filterType, filterId, filterStatus, date);
                fragments.add(fragment);
            }
            if (MatchFeatureFlags.isOddsFilterEnabled()) {
                titles.add(AppConfig.handicapTitle);
                fragment = MatchOdsRqFilterFragment.newInstance(filterType, filterStatus, date,false);
                fragments.add(fragment);
                titles.add(AppConfig.overUnderTitle);
                fragment = MatchOdsDxFilterFragment.newInstance(filterType, filterStatus, date,false);
                fragments.add(fragment);
            }
            titles.add("国家/地区");
            fragment = MatchFilterCountryFragment.newInstance(filterType, filterStatus, date,false);
            fragments.add(fragment);
        } else if (2 == filterType) {
            if (MatchFeatureFlags.isFilterEnabled()) {
                titles.add("赛事筛选");
                fragment = MatchFilterFragment.newInstance(filterType, filterId, filterStatus, date);
                fragments.add(fragment);
            }
        }
        else if (5 == filterType|| 3 == filterType){
            titles.add("赛事筛选");
            fragment = MatchFilterFragment.newInstance(filterType, filterId, filterStatus, date);
            fragments.add(fragment);
        }


        CommonFragmentStateAdapter pageAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // Keeps every page retained, so switching tabs keeps each page's selection state and its
        // bus observers.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }






    @Override
    protected void observeData(@Nullable Bundle savedInstanceState) {
        super.observeData(savedInstanceState);
        // Bound to this activity's lifecycle, so delivery stops once the activity is destroyed.
        LiveEventBus.get("KEY_MATCH_FILTER", FilterSelectionEvent.class).observe(this,eventObserver);
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (id == IdRes2.reset_text) {
            BaseMatchFilterFragment fragment = (BaseMatchFilterFragment)fragments.get(currentPosition);
            fragment.resetFilter();
        } else if (id == IdRes2.apply_text) {
            BaseMatchFilterFragment fragment = (BaseMatchFilterFragment)fragments.get(currentPosition);
            fragment.applyFilter();
        } else if (id == IdRes2.confirm_text) {
            // The label starts at the "all" value. On the event page it comes from the filter
            // state and becomes the filtered label when any item is unselected. An exception while
            // reading it leaves the label it had reached.
            String filterName = "全部";
            try {
                BaseMatchFilterFragment fragment = (BaseMatchFilterFragment)fragments.get(currentPosition);
                if (fragment instanceof MatchFilterFragment) {
                    MatchFilterFragment f = (MatchFilterFragment) fragment;
                    filterName = f.viewModel.filterState.getFilterName();
                    if (f.viewModel.filterState.getUnselectedCount() > 0) {
                        filterName ="筛选";
                    }
                }
            } catch (Exception e) {
            }
            // Stores the label under the tab tag converted back from filterType, plus the status,
            // before the page posts its config and the screen closes.
            FilterHelper.saveFilterLabel(FilterHelper.toTabTag(filterType),filterStatus,filterName);
            BaseMatchFilterFragment fragment = (BaseMatchFilterFragment)fragments.get(currentPosition);
            fragment.postFilterConfig();
            finish();
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // currentPosition must change before refreshCount, because the count that page posts is
        // accepted only when it matches the page at currentPosition.
        currentPosition = position;

        BaseMatchFilterFragment fragment = (BaseMatchFilterFragment)fragments.get(position);
        fragment.refreshCount();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
