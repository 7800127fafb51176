/*
 * Shows a full-screen pager of images passed in through the launching intent, opening on a chosen
 * index. initViews builds the ViewPager and its PhotoListAdapter, then loadData reads the
 * "image_list" and "position" extras and hands them to showImages. showImages only acts once the
 * adapter exists, so views must be set up before data is loaded. The close view simply finishes
 * the activity.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.base.user.photopreview.PhotoListAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;

import java.util.ArrayList;
import java.util.List;

import baseres.IdRes2;
import baseres.LayoutRes2;

/**
 * 描述：赛事得库 球队详情头像查看
 */

public class MatLibTeamDetailTransActivity extends SystemBarActivity {
    /**
     * List of image strings read from the intent; it stays null if the "image_list" extra is
     * missing.
     */
    private ArrayList<String> imageList;

    private ViewPager viewPager;

    private PhotoListAdapter photoAdapter;

    /**
     * Index to show first; it defaults to 0 when the "position" extra is absent.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_mat_lib_team_detail_trans;
    }

    @Override
    protected boolean setFullScreen(@Nullable Bundle savedInstanceState) {
        super.setFullScreen(savedInstanceState);
        Window window = getWindow();
        // FLAG_FULLSCREEN hides the status bar for this window, on top of whatever the base class
        // has already set up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return false;
    }

    @Override
    protected int getTopBarHeight() {
        return super.getTopBarHeight();
    }

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
    }

    @Override
    protected void loadData() {
        position = getIntent().getIntExtra("position", 0);
        imageList = getIntent().getStringArrayListExtra("image_list");
        showImages(imageList, position);
    }

    @Override
    protected void initViews() {
        LinearLayout rootLayout = findViewById(IdRes2.root_layout);
        LinearLayout bottomLayout = findViewById(IdRes2.bottom_layout);

        findViewById(IdRes2.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(IdRes2.view_pager);
        // The adapter is given the root and bottom layouts, so it can only be created here, after
        // those views are found.
        photoAdapter = new PhotoListAdapter(rootLayout, bottomLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(photoAdapter);
        //页面点击
        viewPager.setOnClickListener(v -> {
           onPagerClick(v);
        });
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Replaces the adapter's images and jumps to the given page with no scroll animation, so
     * position 2 lands straight on the third image. Does nothing if called before initViews has
     * created photoAdapter.
     */
    public void showImages(List<String> images, int position) {
        if (photoAdapter != null) {
            // 设置数据
            photoAdapter.setImages(images);
            viewPager.setCurrentItem(position, false);
        }
    }
    private static void onPagerClick(View view) {
    }

    @Override
    protected void onViewClick(View v) {

    }
}
