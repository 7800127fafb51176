/*
 * Shows PrizeRedemtionHistoryFragment full screen under a title bar whose left button closes the
 * activity. The title is built from AppConfig.REDEMPTION_LABEL. onCreate adds the fragment once
 * the base setup has inflated the binding, and loadData and initViews do nothing here.
 */
package com.lorleno.sports.user.ui.member.activity;

import app.network.AppConfig;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.databinding.ActivityThemeSelectBinding;
import com.lorleno.sports.user.ui.member.fragment.PrizeRedemtionHistoryFragment;

import baseres.BaseColorRes;
import res.ColorRes;
import app.skin.SkinManager;

@Route(path = "/USER/ThemeSelectActivity")
public class ThemeSelectActivity extends SystemBarActivity {
    private ActivityThemeSelectBinding binding;

    /**
     * Only the title bar's left button finishes the screen. Other values are ignored.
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
        binding = ActivityThemeSelectBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {
        binding.titleBar.setListener((view, action, extra) -> {
            onNavClick(view, action, extra);
        });
        // Appends the Chinese word for history to the configured redemption label, so the title
        // follows whatever label AppConfig holds.
        binding.titleBar.setCenterTitle(AppConfig.REDEMPTION_LABEL+"历史");
    }

    /**
     * Skin decides only the first styling step. Both branches end with transparent status and
     * navigation bars applied by init.
     */
    @Override
    protected void applyStatusBar() {
        (SkinManager.getInstance().isDefaultSkin()
                ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5F)
                : ImmersionBar.with(this).statusBarColor(getStatusBarColor()))
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(BaseColorRes.transparent).init();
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

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the black navigation bar is applied on top of the base
        // setup.
        ImmersionBar.with(this).navigationBarColor(ColorRes.black_00).init();
        PrizeRedemtionHistoryFragment fragment = PrizeRedemtionHistoryFragment.newInstance("");
        // replace rather than add, so a recreated activity shows one history fragment, not two.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentFrame.getId(), fragment).commit();
    }
}
