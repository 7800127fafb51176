/*
 * Shows one of two fixed text pages chosen by the int "type" extra that start puts on the intent.
 * setupData reads the extra and sets the title and body from string resources. Type 0 uses the
 * "server" strings, and any other value uses the "scree" strings.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;

import res.Ids;
import res.Layouts;
import res.Strings;

public class HostProfileActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    /**
     * Read from the intent in setupData; 0 when the extra is missing.
     */
    private int type;
    private TextView contentView;

    private void onTitleBarAction(View view, int action, String extra) {
        // Only the left button closes the page; left text and the right-side actions are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            HostProfileActivity.this.finish();
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, HostProfileActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        titleBar.setListener((view, action, extra) -> HostProfileActivity.this.onTitleBarAction(view, action, extra));
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_host_profile;
    }

    @Override
    protected void setupData() {
        // A launch without the extra falls back to 0 and so shows the server page.
        type = getIntent().getIntExtra("type", 0);
        TextView centerTextView = titleBar.getCenterTextView();
        if (type == 0) {
            // Setting the title is null-checked and wrapped in try/catch; setting the body text is
            // not.
            if (centerTextView != null) {
                try {
                    centerTextView.setText(getResources().getString(Strings.user_login_pass_server_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            contentView.setText(getResources().getString(Strings.user_login_pass_server_content));
        } else {
            if (centerTextView != null) {
                try {
                    centerTextView.setText(getResources().getString(Strings.user_login_pass_scree_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            contentView.setText(getResources().getString(Strings.user_login_pass_scree_content));
        }
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) findViewById(Ids.title_bar);
        contentView = findViewById(Ids.tv_content);
    }

    @Override
    protected void onViewClick(View view) {

    }
}
