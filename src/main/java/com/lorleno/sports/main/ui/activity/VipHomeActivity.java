package com.lorleno.sports.main.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.baselib.data.live.UserVipInfo;
import com.lorleno.sports.baselib.data.live.data.entity.VipConfig;
import com.lorleno.sports.baselib.data.live.data.entity.VipData;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.main.ui.fragment.VipDataFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.live.api.LiveApi;
import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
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
                pager.setOffscreenPageLimit(Math.max(1, pages.size()));
                pager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), pages));
                loadUserVipInfo(pages);
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorToast(msg);
            }
        });
    }

    /** The user's VIP state and diamonds, handed to each level's page: its balance line and price check read them. */
    private void loadUserVipInfo(List<Fragment> pages) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ApiHelper.loadUserId());
        new ApiHelper().queryEntity(true, params, AppConfig.servicePrefix + "-usercenter/app/vip/info", UserVipInfo.class)
                .subscribe(info -> pager.post(() -> {
                    for (Fragment page : pages) {
                        if (page.getView() != null) {
                            ((VipDataFragment) page).updateUserVipInfo(info);
                        }
                    }
                }), (ErrorConsumer) error -> showErrorToast(error.getErrorMsg()));
    }
}
