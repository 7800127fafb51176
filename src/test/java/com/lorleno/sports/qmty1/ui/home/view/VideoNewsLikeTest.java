package com.lorleno.sports.qmty1.ui.home.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Information tab -> 资讯 -> the video news list: a signed-in reader's tap on a row's like likes that news, and its 分享 shares it. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsLikeTest {
    @Test
    public void aTapOnTheLikeLikesTheNews() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000871");
        var news = page(JobSteps.tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        RecyclerView list = page(news.requireView().findViewById(IdRes2.rs4), InfoVideoListFragment.class).requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> list.getChildCount() > 0));
        TextView count = list.getChildAt(0).findViewById(IdRes2.tv_like_count);
        String before = count.getText().toString(); // 赞 while nobody has liked it
        android.view.View heart = list.getChildAt(0).findViewById(IdRes2.iv_like);
        assertTrue("the heart beside the count shows", heart.isShown() && heart.getWidth() > 0 && heart.getHeight() > 0 && !heart.isSelected());
        tap(list.getChildAt(0).findViewById(IdRes2.layout_like));
        assertTrue(settleUntil(() -> count.isSelected() && heart.isSelected() && count.getText().toString().equals(before.matches("\\d+") ? String.valueOf(Integer.parseInt(before) + 1) : "1")));
        tap(list.getChildAt(0).findViewById(IdRes2.iv_share)); // 分享 beside it hands the news to the system's share sheet
        org.junit.Assert.assertEquals(android.content.Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }
}
