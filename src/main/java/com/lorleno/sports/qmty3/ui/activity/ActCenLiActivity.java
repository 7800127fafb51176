/*
 * Sets up a screen with a fixed title and nothing else: initView hides two views, sizes a
 * status-bar spacer view to the device's status bar height and shows it, and writes the title
 * text. initSystemBar and loadData are left empty.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.view.View;
import android.widget.TextView;

import statusbar.StatusBarUtils;

import com.lorleno.sports.common.base.SystemBarActivity;

import mh.IdRes2;
import mh.LayoutIds;

public class ActCenLiActivity extends SystemBarActivity {

    @Override
    protected void initView() {
        findViewById(IdRes2.y9).setVisibility(View.GONE);
        View statusBar = findViewById(IdRes2.ye);
        // The height is written into the existing layout params before the spacer is made visible,
        // so the spacer reserves exactly the status bar's height.
        statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        statusBar.setVisibility(View.VISIBLE);
        TextView titleView = (TextView) findView(IdRes2.yf);
        titleView.setText("APP\u5185\u6bd4\u8d5b\u4fe1\u606f\u8bbe\u7f6e");
        findView(IdRes2.yc).setVisibility(View.GONE);
    }

    @Override
    protected void initSystemBar() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.ko;
    }
}
