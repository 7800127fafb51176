/*
 * Frames MemberLevelDetailFragment under a title bar whose left button closes the screen, and
 * ProCActivity opens it by route. The activity loads no data itself and leaves initViews empty, so
 * all content comes from the fragment added in onCreate.
 */
package com.lorleno.sports.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.databinding.ActivityMatLibDetailRBinding;
import com.lorleno.sports.user.ui.member.fragment.MemberLevelDetailFragment;

import baseres.BaseColorRes;
import res.ColorRes;
import app.skin.SkinManager;

@Route(path = "/USER/MatLibDetailRActivity")
public class MatLibDetailRActivity extends SystemBarActivity {
    private ActivityMatLibDetailRBinding binding;

    /**
     * Only the title bar's left button finishes. Other actions are ignored.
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
        binding = ActivityMatLibDetailRBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {
        binding.titleBar.setListener((view, action, extra) -> {
            onNavClick(view, action, extra);
        });
    }

    /**
     * Styling differs by skin only before the common tail, which sets transparent status and
     * navigation bars and applies them with init.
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

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first so that binding exists before contentFrame is read below.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(ColorRes.black_00).init();
        MemberLevelDetailFragment fragment = MemberLevelDetailFragment.newInstance();
        // replace rather than add, so a recreated activity swaps in a fresh fragment instead of
        // adding a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentFrame.getId(), fragment).commit();
    }
}
