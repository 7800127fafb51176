/*
 * Hosts a RightsFragment full screen and passes it the list of MemberQuanRuleAndShuomingBean items
 * that arrive through routing. RouteNavigator injects listData during initViews, and onCreate then
 * puts that list into the fragment's arguments, so the fragment receives whatever was injected,
 * including null. The title bar's left button closes the screen, and applyStatusBar chooses status
 * bar styling by skin.
 */
package com.lorleno.sports.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.databinding.ActivityBaseBMatchBinding;
import com.lorleno.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.lorleno.sports.user.ui.member.fragment.RightsFragment;

import baseres.BaseColorRes;
import res.ColorRes;
import app.common.RouteNavigator;
import app.skin.SkinManager;

import java.util.ArrayList;

@Route(path = "/USER/BaseBMatchActivity")
public class BaseBMatchActivity extends SystemBarActivity {
    /**
     * Set in createContentView. onCreate reads contentFrame from it after super.onCreate, so the
     * base setup must have inflated it by then.
     */
    private ActivityBaseBMatchBinding binding;

    /**
     * Only the title bar's left button closes the screen. Every other value is ignored.
     */
    private void onNavClick(View view, int action, String extra) {
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                finish();
                break;
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityBaseBMatchBinding.inflate(getInflater());
        return binding.getRoot();
    }
    /**
     * Filled from the route extras by RouteNavigator.inject in initViews, and stays null if the
     * caller passes nothing.
     */
    @Autowired
    public ArrayList<MemberQuanRuleAndShuomingBean> listData;
    @Override
    protected void initListeners() {
        binding.titleBar.setListener((view, action, extra) -> {
            onNavClick(view, action, extra);
        });
    }

    /**
     * On the default skin the status bar font is set light; on other skins the status bar takes
     * getStatusBarColor. Both branches then set transparent status and navigation bars before init
     * applies the chain.
     */
    @Override
    protected void applyStatusBar() {
        (SkinManager.getInstance().isDefaultSkin()
                ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5F)
                : ImmersionBar.with(this).statusBarColor(getStatusBarColor()))
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(BaseColorRes.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        RouteNavigator.INSTANCE.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(ColorRes.black_00).init();
        Fragment fragment = new RightsFragment();
        Bundle b = new Bundle();
        // The key must match the one RightsFragment reads, and a null listData is stored as null.
        b.putParcelableArrayList("quanyi_lsit", listData);
        fragment.setArguments(b);
        // replace rather than add, so a recreated activity swaps in the new fragment instead of
        // stacking a second one in contentFrame.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentFrame.getId(), fragment).commit();
    }
}
