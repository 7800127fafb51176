package com.lorleno.sports.qmty.ui.detail.fragment;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.user.data.UserHttpApi;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import callback.ResultCallback;
import res.IdRes2;
import stubserver.StubServer;
/** A signed-in user opens a match from the matches tab, writes in its chat tab and sends: the message shows in the chat list. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone's height, which leaves the tabs room under the match header
public class MatchChatSendTest {
    @org.junit.Test
    public void aSentMessageShowsInTheMatchChat() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        new UserHttpApi().getAuthCode("13800003333", "86", "1", new ResultCallback<String>() { public void onSuccess(String s) {} public void onFailed(int c, String m) {} });
        settle(1);
        new UserHttpApi().appAuthCodeLogin("13800003333", StubServer.sentCode("13800003333"), "86", null, false, "", new ResultCallback<com.lorleno.sports.baselib.data.UserInfo>() {
            public void onSuccess(com.lorleno.sports.baselib.data.UserInfo user) { com.lorleno.sports.common.manager.UserManager.setUserInfo(user); } public void onFailed(int c, String m) {} });
        settle(1);
        Robolectric.buildService(com.lorleno.sports1.app.service.HashtagService.class).create(); // the IM login that the splash starts
        var main = Robolectric.buildActivity(com.lorleno.sports1.app.ui.main.SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<ViewPager>findViewById(com.lorleno.sports.R.id.r).getAdapter();
        int page = 0, row = 0, tab = 0;
        while (!(tabs.getItem(page) instanceof com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(com.lorleno.sports.R.id.w)).setSelectItem(page);
        settle(5);
        var rows = ((AllFootballFragment) shownList(tabs.getItem(page))).getRecyclerView();
        while (!(((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getItem(row) instanceof com.lorleno.sports.qmty.data.MatchScheduleScoreBean)) row++;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(zd.IdRes2.match_content).performClick();
        var detail = Robolectric.buildActivity(com.lorleno.sports.qmty.ui.detail.activity.RConActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        var pages = (androidx.fragment.app.FragmentStatePagerAdapter) detail.<ViewPager>findViewById(IdRes2.bu).getAdapter();
        while (!(pages.getItem(tab) instanceof MatchLiveChatFragment)) tab++;
        ((com.flyco.tablayout.SlidingTabLayout) detail.findViewById(IdRes2.rvc)).setCurrentTab(tab);
        settle(3);
        View chat = pages.getItem(tab).requireView();
        ((EditText) chat.findViewById(IdRes2.et_chat_input)).setText("主队加油");
        chat.findViewById(IdRes2.tv_send).performClick();
        settle(3);
        org.junit.Assert.assertTrue(shows(chat.findViewById(IdRes2.chat_list), "主队加油") && ((EditText) chat.findViewById(IdRes2.et_chat_input)).length() == 0);
    }
    private static Fragment shownList(Fragment f) {
        return f instanceof AllFootballFragment && f.isResumed() ? f : f.getChildFragmentManager().getFragments().stream().map(MatchChatSendTest::shownList).filter(java.util.Objects::nonNull).findFirst().orElse(null);
    }
    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
