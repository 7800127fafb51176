/*
 * Opens a screen that adds InfoAuditFragment for the user id passed in the "userId" extra. The
 * status and navigation bar colors are chosen by the current skin, and the title bar's back action
 * finishes the activity.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

/**
 * Hosts the info audit list of the given user.
 */
@Route(path = "/INFORMATION/MSpeSeActivity")
public class MSpeSeActivity extends BaseRefreshActivity {
    private String userId;

    /**
     * The id travels as the "userId" extra, which initData reads back.
     */
    public static final void start(Context context, String userId) {
        Intent intent = new Intent(context, MSpeSeActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_info_audit;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar statusBarConfig = null;
        int navigationBarColor;
        // The default skin uses color_181920 for both bars. Other skins use getBarColor() for
        // the status bar and white for the navigation bar.
        if (SkinManager.getInstance().isDefaultSkin()) {
            navigationBarColor = ColorRes.color_181920;
            statusBarConfig = ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .statusBarColor(navigationBarColor);
        } else {
            statusBarConfig = ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(getBarColor());
            navigationBarColor = ColorRes.white;
        }
        // Both branches set navigationBarColor, so the navigation bar color and init are applied
        // once here.
        statusBarConfig.navigationBarColor(navigationBarColor)
                .init();
    }

    @Override
    protected void initListener() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(IdRes.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                // 2: left (back) button
                if (action == 2) {
                    MSpeSeActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        // A missing extra becomes an empty string, so the fragment always receives a non-null id.
        if (userId == null) {
            userId = "";
        }
        // Places the fragment in fragment_container once the id is known.
        getSupportFragmentManager()
                .beginTransaction()
                .add(IdRes.fragment_container, InfoAuditFragment.newInstance(userId))
                .commit();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initObserver() {

    }
}
