/*
 * Shows a personalised push switch whose state is stored under the MMKV key personalized_push.
 * setupListeners attaches the click handler and then restores the stored state. setChecked does
 * not fire a click listener, so the restore writes nothing back.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;

import app.res.AppIds;
import app.res.AppLayouts;

import app.core.prefs.MmkvUtils;

import rc.CheckBoxHelper;

public class FollowerListActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private CheckBox pushSwitch;

    /**
     * A click toggles the checkbox before this listener runs, so the stored value matches what the
     * user now sees.
     */
    private void onPushToggled(View view) {
        MmkvUtils.putBoolean("personalized_push",
                pushSwitch.isChecked());
    }

    public static void launch(Context context) {
        Intent it = new Intent(context, FollowerListActivity.class);
        context.startActivity(it);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * No extras are read here, and launch passes none.
     */
    @Override
    protected void readIntentExtras() {

    }

    @Override
    protected void setupListeners() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String titleMessage) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        pushSwitch.setOnClickListener(v -> {
            onPushToggled(v);
        });

        // 恢复个性化推送开关的状态
        pushSwitch.setChecked(MmkvUtils.getBoolean("personalized_push"));
        CheckBoxHelper.applyStyle(pushSwitch);
    }

    @Override
    public int getLayoutId() {
        return AppLayouts.activity_personalized_push;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppIds.title_bar);
        pushSwitch = (CheckBox) findView(AppIds.push_switch);
    }

}
