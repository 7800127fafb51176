package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.next;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.widget.*;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.AppIds;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user changes the nickname in the profile editor, and the account tab shows the new one. */
@RunWith(RobolectricTestRunner.class)
public class EditNicknameTest {
    @Test
    public void aNewNicknameSavedInTheProfileEditorShowsOnTheAccountTab() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002222");
        TextView nickname = tab.account.requireView().findViewById(R.id.nickname_text);
        assertEquals("用户2222", nickname.getText().toString());
        tap(nickname); // logged in: the own home page
        Activity home = next(tab.main, UMyMesActivity.class);
        settleUntil(() -> "用户2222".contentEquals(home.<TextView>findViewById(IdRes2.tv_nickname).getText())); // the page as the server gives it
        tap(home.findViewById(IdRes2.tv_edit_intro));
        Activity intro = next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(IdRes2.nickname_item).getHeight() > 0)); // not under the log-out button
        tap(intro.findViewById(IdRes2.nickname_item));
        Activity edit = next(intro, FollowListActivity.class);
        assertTrue(settleUntil(() -> edit.findViewById(AppIds.nickname_item).getHeight() > 0));
        ((EditText) edit.findViewById(AppIds.nickname_input)).setText("球迷小王");
        tap(edit.findViewById(AppIds.confirm_button));
        settleUntil(() -> edit.isFinishing() && "球迷小王".equals(nickname.getText().toString()));
        assertTrue(edit.isFinishing());
        assertEquals("球迷小王", nickname.getText().toString());
    }
}
