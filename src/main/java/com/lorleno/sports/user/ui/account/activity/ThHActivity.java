/*
 * Shows a title bar whose left button closes the screen and one switch item that starts switched
 * on, with onSwitchChanged as its change listener.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.SuperTextView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public class ThHActivity extends SystemBarActivity {
    SuperTextView switchItem;
    CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_third_notice_h;
    }

    /**
     * Uses titleBar and switchItem, which initContent looks up, so initContent must have run first
     * or these calls hit null fields.
     */
    @Override
    protected void initView() {


        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }

            }
        });
        // The switch is turned on before the listener is attached, so this initial state is not
        // passed to onSwitchChanged.
        switchItem.setSwitchOn(true);
        switchItem.setOnSwitchChangeListener(ThHActivity::onSwitchChanged);
    }

    private static void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initContent() {
        switchItem = findViewById(IdRes2.switch_item);
        titleBar = findViewById(IdRes2.layout_title_bar);
    }

    @Override
    protected void onViewClick(View v) {
    }

}
