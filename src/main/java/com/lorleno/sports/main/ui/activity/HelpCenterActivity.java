/*
 * Help-centre screen whose close button and title bar close it; it styles its title bar by the
 * current skin and sets a black navigation bar.
 */
package com.lorleno.sports.main.ui.activity;

import android.view.View;
import android.widget.Button;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;

import app.skin.SkinManager;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import statusbar.StatusBarStyler;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseRefreshActivity implements StatusBarStyler {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_help_center;
    }

    @Override
    protected void reloadData() {

    }

    @Override
    protected void initComponents() {
        Button mBack = (Button) $(IdRes2.btn_close);
        CommonTitleBar mTitleBar = (CommonTitleBar) $(IdRes2.help_center_title_bar);
        boolean isDefaultSkin = SkinManager.getInstance().isDefaultSkin();
        // The status bar mode is 1 with the default skin and 0 with any other skin.
        mTitleBar.setStatusBarMode(isDefaultSkin ? 1 : 0);
        mBack.setOnClickListener(this::onCloseClick);
        mTitleBar.setListener(this::onTitleBarAction);
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void bindListeners() {

    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }


    @Override
    public void setStatusBarColor() {
        // Implements StatusBarStyler to set the navigation bar to the black_00 colour resource.
        ImmersionBar.with(this).navigationBarColor(ColorIds.black_00).init();
    }
}
