package com.lorleno.sports.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.micro_video.fragment.MicroVideoReleaseFragment;
import com.lorleno.sports.qmty1.data.PersonalInfo;

/**
 * The signed-in user's short videos (the account tab's 我的短视频): the list that the "showType"
 * extra names (1 released), as the user's zone shows it.
 */
@Route(path = "/LIVE/UFeedActivity")
public class UFeedActivity extends SystemBarActivity {

    private FrameLayout container;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        return container;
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
