/*
 * Hosts a single-page ViewPager that shows either ProblemFragment or ReportFragment, chosen by the
 * "type" extra that start puts into the intent. readIntent stores the type, initViews sets the
 * matching title, and setupData builds one title and one fragment for CommonFragmentStateAdapter.
 * Tapping the left title-bar button or its text closes the screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.widget.ProblemFragment;
import com.lorleno.sports.user.widget.ReportFragment;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class BlockListActivity extends SystemBarActivity{
    private CommonTitleBar titleBar;
    private ViewPager viewPager;
    /**
     * 1 picks ProblemFragment; any other value picks ReportFragment.
     */
    private int type = 1;//1:常见问题2:意见反馈

    public static void start(FragmentActivity fragmentActivity,int type){
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.setClass(fragmentActivity, BlockListActivity.class);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int buttonType, String title) {
                if (buttonType == CommonTitleBar.ACTION_LEFT_BUTTON || buttonType == CommonTitleBar.ACTION_LEFT_TEXT){
                    finish();
                }
            }
        });
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        if(getIntent() != null){
            // A missing extra falls back to 1. This has to run before initViews and setupData,
            // which both branch on type.
            type = getIntent().getIntExtra("type",1);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_block_list;
    }

    @Override
    protected void setupData() {

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Exactly one title and one fragment are added, so the pager always holds a single page.
        if (type == 1) {
            titles.add("常见问题");
            fragments.add(new ProblemFragment());
        }else {
            titles.add("意见反馈");
            fragments.add(new ReportFragment());
        }

        CommonFragmentStateAdapter fragmentAdapter = new CommonFragmentStateAdapter(
                getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(fragmentAdapter);

    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.title_bar);
        // Titles here must stay in step with the ones added in setupData.
        titleBar.setCenterTitle(type == 1 ? "常见问题" : "意见反馈");
        viewPager = findViewById(IdRes2.view_pager);
    }

    @Override
    protected void onViewClick(View view) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
