package com.lorleno.sports.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.micro_video.fragment.MicroVideoReleaseFragment;
import com.lorleno.sports.qmty1.data.PersonalInfo;

/**
 * The signed-in user's short videos (the account tab's 我的短视频): the list that the "showType"
 * extra names (1 released), as the user's zone shows it.
 */
@Route(path = "/LIVE/UFeedActivity")
public class UFeedActivity extends SystemBarActivity {

    private FrameLayout container;
    private CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        // the title bar with its back on top, the list under it
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleBar = new CommonTitleBar(this);
        titleBar.setCenterTitle("我的短视频");
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        page.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        page.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        PersonalInfo self = new PersonalInfo();
        self.setId(String.valueOf(UserManager.getUserId()));
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), MicroVideoReleaseFragment.newInstance(self, getIntent().getIntExtra("showType", 1)))
                .commit();
    }
}
