package com.lorleno.sports.main.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.baselib.data.live.data.entity.VipConfig;
import com.lorleno.sports.baselib.data.live.data.entity.VipData;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.main.ui.fragment.VipDataFragment;

import java.util.ArrayList;
import java.util.List;

import app.live.api.LiveApi;
import callback.ResultCallback2;

/**
 * The VIP centre: one page per VIP level on sale (VipDataFragment); after a purchase the levels and
 * the user's VIP state load again.
 */
public class VipHomeActivity extends SystemBarActivity {

    private final LiveApi api = new LiveApi();
    private ViewPager pager;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        return pager;
    }

    @Override
    protected void loadData() {
        refreshUserVipInfo();
    }

    public void refreshUserVipInfo() {
        api.getVipConfig(new ResultCallback2<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig config) {
                List<Fragment> pages = new ArrayList<>();
                if (config != null && config.getList() != null) {
                    for (VipData data : config.getList()) {
                        pages.add(VipDataFragment.newInstance(data));
                    }
                }
                pager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), pages));
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorToast(msg);
            }
        });
    }
}
