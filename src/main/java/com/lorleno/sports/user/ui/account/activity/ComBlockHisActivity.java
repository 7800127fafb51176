/*
 * Two-tab history screen with white status and navigation bars. Tab selection only changes the
 * look: selectTab marks one child of tabContainer selected and the other unselected. It is called
 * with 0 in bindViews, from each tab's click listener, and with 1 when the title bar's right
 * button is pressed. The left title-bar button or text closes the screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.CommonViewPager;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class ComBlockHisActivity extends SystemBarActivity
         {

    private CommonTitleBar titleBar; //标题栏
    private CommonViewPager viewPager; //内容容器
    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout tabContainer;

    /**
     * Assumes two tabs: Math.abs(selectIndex - 1) maps 0 to 1 and 1 to 0, so selecting one tab
     * clears the other.
     */
    private void selectTab(int selectIndex) {
        tabContainer.getChildAt(selectIndex).setSelected(true);
        tabContainer.getChildAt(Math.abs(selectIndex - 1)).setSelected(false);
    }

    /**
     * ============================================================================================================
     * 点击事件
     * ============================================================================================================
     */

    private void onTabClick(int tabIndex, View view) {
        selectTab(tabIndex);
    }

    /**
     * ============================================================================================================
     * 生命周期
     * ============================================================================================================
     */

    @Override
    protected void bindViews() {
        titleBar = findViewById(IdRes2.title_bar);
        viewPager = findViewById(IdRes2.content_pager);
        tabContainer = findViewById(IdRes2.layout_tabs);
        // Tab 0 starts out selected, which requires tabContainer to have been found just above.
        selectTab(0);
    }

    @Override
    protected void initListeners() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String content) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT)
                    finish();
                else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON)
                    selectTab(1);
            }
        });

        // Each listener captures its own index through finalIndex, because the lambda needs an
        // effectively final value.
        for (int index = 0; index < tabContainer.getChildCount(); index++) {
            final int finalIndex = index;
            tabContainer.getChildAt(index).setOnClickListener(view -> onTabClick(finalIndex, view));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_block_history;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Dark status-bar icons on white bars; ImmersionBar applies the 0.2f alpha to the status bar
     * when the device cannot show a dark font.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes2.white)
                .navigationBarColor(ColorRes2.white)
                .init();
    }
}
