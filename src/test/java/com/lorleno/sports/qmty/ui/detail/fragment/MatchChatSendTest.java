package com.lorleno.sports.qmty.ui.detail.fragment;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.widget.EditText;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import launch.JobSteps;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A signed-in user opens a match from the matches tab, writes in its chat tab and sends: the message shows once in the chat list, a long one cut to its beginning. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class MatchChatSendTest {
    @org.junit.Test
    public void aSentMessageShowsInTheMatchChat() throws Exception {
        StubServer.startForTests();
        JobSteps.signIn("13800003333");
        Robolectric.buildService(com.lorleno.sports1.app.service.HashtagService.class).create(); // the IM login that the splash starts
        var main = JobSteps.openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        ViewPager pager = detail.findViewById(IdRes2.bu);
        settleUntil(() -> pager.getAdapter() != null && chatTab((FragmentStatePagerAdapter) pager.getAdapter()) >= 0);
        var pages = (FragmentStatePagerAdapter) pager.getAdapter();
        int tab = chatTab(pages);
        var tabs = (com.flyco.tablayout.SlidingTabLayout) detail.findViewById(IdRes2.rvc);
        settleUntil(() -> { // tapped again until it stays: the detail selects its first tab once it has set them up
            if (pager.getCurrentItem() != tab) tabs.setCurrentTab(tab);
            return pager.getCurrentItem() == tab && pages.getItem(tab).isResumed() && pages.getItem(tab).getView() != null;
        });
        var chat = pages.getItem(tab).requireView();
        for (int id : new int[]{IdRes2.et_chat_input, IdRes2.tv_send}) { // under the match header, above the window's bottom (the pager's slide to the page is not drawn here)
            android.view.View control = chat.findViewById(id);
            int[] at = new int[2];
            org.junit.Assert.assertTrue(settleUntil(() -> {
                control.getLocationInWindow(at);
                return control.isShown() && control.getHeight() > 0 && at[1] + control.getHeight() <= detail.getWindow().getDecorView().getHeight();
            }));
        }
        var vip = ((MatchLiveChatFragment) pages.getItem(tab)).getViewModel(com.lorleno.sports.qmty.ui.detail.vm.MatchLiveChatVM.class).vipInfoData;
        org.junit.Assert.assertTrue(settleUntil(() -> vip.getValue() != null)); // the user's VIP info, and no wealth level (the account page loads that)
        com.lorleno.sports.common.manager.UserManager.setUserWealth(null);
        ((EditText) chat.findViewById(IdRes2.et_chat_input)).setText("主队加油");
        tap(chat.findViewById(IdRes2.tv_send));
        org.junit.Assert.assertTrue(settleUntil(() -> shows(chat.findViewById(IdRes2.chat_list), "主队加油") && ((EditText) chat.findViewById(IdRes2.et_chat_input)).length() == 0));
        var rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(IdRes2.chat_list)).getAdapter()).getData();
        org.junit.Assert.assertTrue("sent to the IM room", settleUntil(() -> rows.stream().anyMatch(m -> "主队加油".equals(((com.lorleno.sports.baselib.data.live.ChatMsgBody) m).getContent()) && ((com.lorleno.sports.baselib.data.live.ChatMsgBody) m).getStatus() == 1)));
        // a text past the 200 characters a message holds: its beginning is sent, its end is left out
        String longText = "客队必胜".repeat(60) + "最后一句";
        ((EditText) chat.findViewById(IdRes2.et_chat_input)).setText(longText);
        tap(chat.findViewById(IdRes2.tv_send));
        org.junit.Assert.assertTrue(settleUntil(() -> shows(chat.findViewById(IdRes2.chat_list), longText.substring(0, 200))));
        org.junit.Assert.assertFalse(shows(chat.findViewById(IdRes2.chat_list), "最后一句"));
        org.junit.Assert.assertEquals(1, count(chat.findViewById(IdRes2.chat_list), "主队加油")); // the IM service doesn't hand the sender's own message back
    }
    public static int count(android.view.View v, String text) {
        int n = v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text) ? 1 : 0;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) n += count(((android.view.ViewGroup) v).getChildAt(i), text);
        return n;
    }
    private static int chatTab(FragmentStatePagerAdapter pages) {
        for (int tab = 0; tab < pages.getCount(); tab++) if (pages.getItem(tab) instanceof MatchLiveChatFragment) return tab;
        return -1;
    }
}
