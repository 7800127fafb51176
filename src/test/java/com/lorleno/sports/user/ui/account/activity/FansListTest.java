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
/** A logged-in user opens the fans list from the account tab and sees the account that follows them. */
@RunWith(RobolectricTestRunner.class)
public class FansListTest {
    @Test
    public void theFansListShowsTheAccountThatFollowsTheUser() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700004444");
        String me = register(tab.server, "13700004444").get("uid").getAsString();
        call(tab.server + "/api-news/app/post/attention/" + me, register(tab.server, "13700005555").get("token").getAsString());
        tap(tab.account.requireView().findViewById(R.id.fans_count));
        Activity lists = next(tab.main, PerPsActivity.class);
        RecyclerView list = lists.findViewById(IdRes2.fans_recycler_view);
        settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("用户5555", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.rj7)).getText().toString());
    }
}
