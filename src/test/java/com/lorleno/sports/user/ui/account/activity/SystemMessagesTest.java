package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.fragment.MySystemMessageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/** A new user opens my messages from the account tab and reads the welcome notice on the system tab; tapped, it opens its content. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
    @Test
    public void theSystemTabShowsTheWelcomeNotice() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700007777");
        tap(tab.account.requireView().findViewById(R.id.message_count));
        Activity messages = LoggedInAccountTab.next(tab.main, SBaseBSetActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.findViewById(IdRes2.rsr)).getChildAt(0);
        tap(tabs.getChildAt(2)); // 系统
        assertTrue(settleUntil(() -> shows(messages.findViewById(IdRes2.z0), "欢迎注册，祝您观赛愉快！")));
        RecyclerView notices = (RecyclerView) ((FragmentActivity) messages).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MySystemMessageFragment).findFirst().get().requireView();
        tap(notices.findViewHolderForAdapterPosition(0).itemView);
        Activity notice = next(messages, AudienceListActivity.class);
        assertTrue(shows(notice.findViewById(IdRes2.tv_content), "欢迎注册，祝您观赛愉快！"));
    }
}
