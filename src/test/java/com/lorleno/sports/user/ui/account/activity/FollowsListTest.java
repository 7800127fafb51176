package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static com.lorleno.sports.user.ui.account.activity.LoggedInAccountTab.*;
import static launch.JobSteps.next;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user opens the follows list from the account tab and sees the account they follow, under tabs that name each kind. */
@RunWith(RobolectricTestRunner.class)
public class FollowsListTest {
    @Test
    public void theFollowsListShowsTheAccountTheUserFollows() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700006666");
        String followed = register(tab.server, "13700007777").get("uid").getAsString();
        call(tab.server + "/api-news/app/post/attention/" + followed, register(tab.server, "13700006666").get("token").getAsString());
        tap(tab.account.requireView().findViewById(R.id.following_count));
        Activity lists = next(tab.main, PerPsActivity.class);
        RecyclerView list = lists.findViewById(IdRes2.b2h); // the first tab: followed users
        settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("用户7777", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.z6)).getText().toString());
        com.flyco.tablayout.SlidingTabLayout kinds = lists.findViewById(IdRes2.b2g); // 主播, 专家, 作者 (articles), 用户 (posts)
        assertEquals(java.util.List.of("主播", "专家", "作者", "用户"), java.util.stream.IntStream.range(0, kinds.getTabCount()).mapToObj(i -> kinds.getTitleView(i).getText().toString()).toList());
    }
}
