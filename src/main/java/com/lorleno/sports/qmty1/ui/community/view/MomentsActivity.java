/*
 * Hosts a two-tab pager: collected info on the first tab and collected posts on the second, with a
 * SlidingTabLayout bound to a ViewPager. start() passes the tab index as the "INDEXT" extra.
 * initView reads that extra back, defaulting to 0, and uses it to choose the tab shown first.
 * initView also sizes a status-bar spacer, while the other lifecycle hooks are empty.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneCollectionFragmentNew;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import statusbar.StatusBarUtils;

/**
 * 动态页
 */
public class MomentsActivity extends SystemBarActivity {
    private ImageView backView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int initialIndex;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MomentsActivity.class);
        intent.putExtra("INDEXT",index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_moments;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initialIndex = getIntent().getIntExtra("INDEXT",0);
        // The spacer view gets the real status bar height so the page content starts just below
        // the system bar.
        View statusBar = findView(IdRes2.status_bar_view);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusLp = statusBar.getLayoutParams();
        statusLp.height = statusBarHeight;
        statusBar.setLayoutParams(statusLp);

        backView = findViewById(IdRes2.iv_back);
        tabLayout = findViewById(IdRes2.tab_layout);
        viewPager = findViewById(IdRes2.view_pager);

        backView.setOnClickListener(v -> finish());
        // Titles and fragments are added in the same order, so title i labels fragment i; only the
        // fragments list goes to the adapter.
        titles.add(getString(StringRes.tab_info_collection));
        titles.add(getString(StringRes.tab_post_collection));
        fragments.add(InfoZoneCollectionFragmentNew.newInstance("", true, 0, this.hashCode()));
        fragments.add(PostIndexCollectionFragment.newInstance());
        CommonFragmentStateAdapter viewPagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // Both the tab strip and the pager are set to the same index so the highlighted tab and
        // the shown page agree on first display.
        tabLayout.setCurrentTab(initialIndex);
        viewPager.setCurrentItem(initialIndex);

    }

    @Override
    protected void onClickView(View view) {

    }
}
