package com.lorleno.sports.qmty.ui.detail.fragment;
import static launch.JobSteps.settleUntil;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** The match chat's emoji button shows beside the input; a tap opens the emoji panel, and a picked emoji goes into the message. */
@RunWith(RobolectricTestRunner.class)
public class MatchChatEmojiTest {
    @Test
    public void aPickedEmojiGoesIntoTheMessage() throws Exception {
        var main = JobSteps.openMainScreen();
        FootballListSteps.tapFirstMatch(FootballListSteps.open(main), zd.IdRes2.match_content);
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        ViewPager pager = detail.findViewById(IdRes2.bu);
        int[] tab = {-1};
        settleUntil(() -> pager.getAdapter() != null && (tab[0] = chatTab((FragmentStatePagerAdapter) pager.getAdapter())) >= 0);
        var page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab[0]);
        tap(((android.view.ViewGroup) detail.<android.view.ViewGroup>findViewById(IdRes2.rvc).getChildAt(0)).getChildAt(tab[0])); // the chat tab, as a user taps it
        settleUntil(() -> page.isResumed() && page.getView() != null && page.requireView().findViewById(IdRes2.iv_emoji).getWidth() > 0);
        View emoji = page.requireView().findViewById(IdRes2.iv_emoji);
        Assert.assertTrue("a finger can reach the emoji button", emoji.isShown() && emoji.getWidth() > 0 && emoji.getHeight() > 0);
        tap(emoji);
        View panel = page.requireView().findViewById(IdRes2.emoji_layout);
        Assert.assertEquals(View.VISIBLE, panel.getVisibility());
        GridView grid = (GridView) ((android.view.ViewGroup) panel).getChildAt(0);
        String first = String.valueOf(grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        Assert.assertEquals(first, ((EditText) page.requireView().findViewById(IdRes2.et_chat_input)).getText().toString());
        for (int i = 0; i < 150; i++) grid.performItemClick(null, 0, 0); // an emoji counts as one character of the 200
        Assert.assertEquals(first.repeat(151), ((EditText) page.requireView().findViewById(IdRes2.et_chat_input)).getText().toString());
    }
    private static int chatTab(FragmentStatePagerAdapter pages) {
        for (int tab = 0; tab < pages.getCount(); tab++) if (pages.getItem(tab) instanceof MatchLiveChatFragment) return tab;
        return -1;
    }
}
