package com.lorleno.sports1.app.ui.main;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports.user.ui.account.AccountFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** A session that the server no longer knows (9528) logs the user out from the main screen, says why and sends the task tab to 全部. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void anExpiredSessionLogsTheUserOut() throws Exception {
        StubServer.startForTests();
        signIn("13900000031");
        SkinMActivity main = openMainScreen();
        tab(main, AccountFragment.class);
        tab(main, AnchorHomeFragment.class);
        UserManager.setToken("ended-on-the-server");
        List<String> tabs = new ArrayList<>();
        LiveEventBus.get("switch_tab_event", String.class).observeForever(tabs::add);
        tab(main, AccountFragment.class); // back on the account tab, it reloads the user
        assertTrue(settleUntil(() -> UserManager.getUserInfo() == null && tabs.contains("全部")));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
