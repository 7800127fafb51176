package com.lorleno.sports.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.personal.view.anchor.AnchorDynamicFragment;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports.user.ui.account.activity.AccNotActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** A signed-in anchor opens the post publisher from the dynamics tab of the account tab's page, and publishes a text post. */
@RunWith(RobolectricTestRunner.class)
public class PostFromAnchorDynamicsTest {
    @Test
    public void anAnchorPublishesAPost() throws Exception {
        StubServer.startForTests();
        JobSteps.signIn("13800000501"); // the stand-in's anchor 501
        SkinMActivity main = JobSteps.openMainScreen();
        tap(JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.account_notice_layout));
        FragmentActivity page = JobSteps.next(main, AccNotActivity.class);
        ViewPager pager = page.findViewById(app.res.IdRes2.view_pager);
        int[] tab = {-1};
        assertTrue(JobSteps.settleUntil(() -> pager.getAdapter() != null && (tab[0] = dynamics((FragmentStatePagerAdapter) pager.getAdapter())) >= 0));
        pager.setCurrentItem(tab[0]);
        AnchorDynamicFragment dynamics = (AnchorDynamicFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab[0]);
        assertTrue(JobSteps.settleUntil(() -> dynamics.getView() != null));
        dynamics.requireView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recycler_view).smoothScrollBy(0, 40); // the button shows once a scroll of the own list stops
        assertTrue(JobSteps.settleUntil(() -> dynamics.requireView().findViewById(res.IdRes.iv_back_top).isShown()));
        tap(dynamics.requireView().findViewById(res.IdRes.iv_back_top)); // own page: the button opens the publisher
        Intent[] started = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null));
        LivePlaybackActivity publisher = Robolectric.buildActivity(LivePlaybackActivity.class, started[0]).setup().get();
        assertTrue("the text box has room", JobSteps.settleUntil(() -> publisher.findViewById(res.IdRes2.et_content).getHeight() > 0));
        publisher.<EditText>findViewById(res.IdRes2.et_content).setText("今晚八点直播皇马对巴萨");
        assertTrue(JobSteps.settleUntil(() -> publisher.findViewById(res.IdRes2.tv_send).isEnabled()));
        assertEquals("the send button says what it does", "发布", publisher.<android.widget.TextView>findViewById(res.IdRes2.tv_send).getText().toString());
        tap(publisher.findViewById(res.IdRes2.tv_send));
        assertTrue(JobSteps.settleUntil(publisher::isFinishing));
        assertTrue(ShadowToast.showedToast("发布成功"));
    }

    private static int dynamics(FragmentStatePagerAdapter tabs) {
        for (int i = 0; i < tabs.getCount(); i++) if (tabs.getItem(i) instanceof AnchorDynamicFragment) return i;
        return -1;
    }
}
