package com.lorleno.sports.circle.ui.activity;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHotFragmentNew;
import com.lorleno.sports.qmty1.ui.community.view.LMulGuestActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
/** 我的 -> 我的发布 -> 帖子 -> 发帖: the writer picks 足球圈 in the circle picker, and the published post is in that circle. */
@RunWith(RobolectricTestRunner.class)
public class CirclePickTest {
    @Test
    public void aWriterPicksACircleForTheNewPost() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000021");
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        Fragment community = page(info.requireView().findViewById(IdRes2.rs4), CommunityHomeFragment.class);
        CommunityHotFragmentNew hot = page(community.requireView().findViewById(IdRes2.view_pager), CommunityHotFragmentNew.class);
        LMulGuestActivity composer = com.lorleno.sports.qmty1.InformationTabSteps.composer(main); // 我的 -> 我的发布 -> 帖子 -> the post button
        tap(composer.findViewById(IdRes2.circle_entry));
        var asked = Shadows.shadowOf(composer).peekNextStartedActivityForResult().intent;
        WReActivity picker = next(composer, WReActivity.class);
        assertTrue(shows(picker.findViewById(IdRes2.title_bar), "选择圈子")); // its title says what it asks for
        RecyclerView circles = picker.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(circles, "足球圈") && shows(circles, "篮球圈")));
        assertTrue(settleUntil(() -> picker.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof androidx.fragment.app.DialogFragment))); // the loading dialog is gone
        View icon = circles.getChildAt(0).findViewById(IdRes2.iv_circle_select_icon), line = circles.getChildAt(0).findViewById(IdRes2.circle_select_item);
        assertTrue("a circle shows its icon and a line under it", icon.getWidth() > 0 && icon.getHeight() > 0 && line.getHeight() > 0);
        tap(circles.getChildAt(0));
        assertTrue(picker.isFinishing() && Shadows.shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        Shadows.shadowOf(composer).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertTrue(shows(composer.findViewById(IdRes2.circle_tag), "足球圈"));
        ((TextView) composer.findViewById(IdRes2.input_edit)).setText("足球圈里聊聊周末的比赛");
        tap(composer.findViewById(IdRes2.send_button));
        assertTrue(settleUntil(composer::isFinishing)); // published on the stand-in server
        hot.reloadFirstPage(); // the feed again, as the server now gives it
        assertTrue(settleUntil(() -> "足球圈里聊聊周末的比赛".equals(((CommunityPost) hot.adapter.getItem(0)).content)));
        assertEquals(1L, ((CommunityPost) hot.adapter.getItem(0)).circleId);
    }
}
