/*
 * Shows the text of one system message. start packs a MySystemMessageInfo into the launching
 * intent under "info", and setupData reads it back and puts its content into the text view.
 * Tapping the left title-bar button closes the screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.MySystemMessageInfo;

import app.res.IdRes2;
import app.res.LayoutRes2;

public class AudienceListActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private MySystemMessageInfo info;
    private TextView contentView;

    public static void start(Activity activity, MySystemMessageInfo info){
        Intent intent = new Intent();
        intent.setClass(activity, AudienceListActivity.class);
        // Read back with getSerializableExtra and a cast, so the object stored here has to be
        // Serializable and keep the "info" key.
        intent.putExtra("info", info);
        activity.startActivity(intent);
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
                if (buttonType == CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_audience_list;
    }

    @Override
    protected void setupData() {
        info = (MySystemMessageInfo) getIntent().getSerializableExtra("info");
        // contentView comes from initViews, which must run first; with no extra, the view keeps
        // its layout text.
        if (info != null){
            contentView.setText(info.getContent());
        }

    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.title_bar);
        contentView = findViewById(IdRes2.tv_content);
    }

    @Override
    protected void onViewClick(View view) {

    }
}
