package com.lorleno.sports.main.ui.activity;

import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.main.ui.fragment.VipDataFragment;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** The VIP centre (nothing starts it) shows the levels on sale and the user's diamonds; a user who has enough is asked to confirm the price. */
@RunWith(RobolectricTestRunner.class)
public class VipCentreTest {

    @Test
    public void aLevelShowsItsPriceAndTheBalanceCoversIt() throws Exception {
        StubServer.startForTests();
        UserInfo user = JobSteps.signIn("13900000034");
        StubServer.topUp(user.getUid(), 5000);
        VipHomeActivity vip = Robolectric.buildActivity(VipHomeActivity.class).setup().get();
        Fragment[] level = new Fragment[1];
        assertTrue(settleUntil(() -> (level[0] = vip.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipDataFragment && f.getView() != null).findFirst().orElse(null)) != null
                && shows(level[0].requireView(), "开通骑士：30球钻/月") && shows(level[0].requireView(), "球钻余额：50")));
        tap(level[0].requireView().findViewById(uc.IdRes2.r38));
        assertTrue(settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定支付30球钻开通")));
    }
}
