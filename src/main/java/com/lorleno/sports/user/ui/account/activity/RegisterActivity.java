/*
 * Shows one message's title, creation time and content, read from the parcelable "info" extra
 * after the views are bound; only the title bar's left button, which closes the screen, reacts to
 * taps.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.SystemMessagerBean;

//消息详情

public class RegisterActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView titleView;
    private TextView createTimeView;
    private TextView contentView;
    private SystemMessagerBean message;
    @Override
    protected void initListeners() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int type, String text) {
                if (type == CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsj;
    }


    @Override
    protected void initData() {
        // With no message in the intent, the three text views keep whatever the layout gives them.
        message = getIntent().getParcelableExtra("info");
        if (message != null){
            titleView.setText(message.getTitle());
            createTimeView.setText(message.getCreateTs());
            contentView.setText(message.getContent());
        }
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.mw);
        titleView = findViewById(IdRes2.c2);
        createTimeView = findViewById(IdRes2.bmx);
        contentView = findViewById(IdRes2.fy);
    }

    @Override
    protected void handleClick(View view) {

    }

}
