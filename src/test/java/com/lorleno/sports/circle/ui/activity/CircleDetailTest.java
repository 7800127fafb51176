package com.lorleno.sports.circle.ui.activity;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHotFragmentNew;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
/** Information tab -> 社区: a post's circle tag opens the circle page with the circle's name, intro and only its posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {
    @Test
    public void aPostsCircleOpensTheCirclePage() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        Fragment community = page(info.requireView().findViewById(IdRes2.rs4), CommunityHomeFragment.class);
        Fragment hot = page(community.requireView().findViewById(IdRes2.view_pager), CommunityHotFragmentNew.class);
        RecyclerView feed = hot.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(feed, "连续三场防守都很出色。"))); // the newest post, in 篮球圈
        assertTrue("the tag shows the circle's icon", feed.getChildAt(0).findViewById(com.lorleno.sports.R.id.circle_tag_icon).getHeight() > 0);
        tap(feed.getChildAt(0), feed.getChildAt(0).findViewById(IdRes2.circle_tag)); // a finger on the post's circle tag
        assertTrue(settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null));
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UnRegActivity.class.getName(), started.getComponent().getClassName());
        UnRegActivity circle = Robolectric.buildActivity(UnRegActivity.class, started).setup().get();
        assertTrue(settleUntil(() -> shows(circle.findViewById(IdRes2.ll_header), "篮球圈")));
        assertTrue(shows(circle.findViewById(IdRes2.ll_header), "聊篮球"));
        CircleDetailFragment posts = (CircleDetailFragment) circle.getSupportFragmentManager().getFragments().get(0);
        assertTrue(settleUntil(() -> posts.adapter.getItemCount() > 0));
        assertEquals(1, posts.adapter.getItemCount()); // 足球圈's post is not in this circle
        assertEquals("连续三场防守都很出色。", ((CommunityPost) posts.adapter.getItem(0)).content);
        assertFalse(posts.getPlaceholderView().isShown()); // the loading text (暂无帖子) goes once the posts are in
    }
    /** Touches the row at the middle of the target, as a finger does: the click goes to what holds that spot. */
    private static void tap(View row, View target) {
        int[] r = new int[2], t = new int[2];
        row.getLocationInWindow(r);
        target.getLocationInWindow(t);
        float x = t[0] - r[0] + target.getWidth() / 2f, y = t[1] - r[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
