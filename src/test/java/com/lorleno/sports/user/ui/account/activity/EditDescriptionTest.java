package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.widget.EditText;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user writes a description in the profile editor; it is saved and shown on the editor's row. */
@RunWith(RobolectricTestRunner.class)
public class EditDescriptionTest {
    @Test
    public void aSavedDescriptionShowsInTheProfileEditor() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001212");
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(IdRes2.tv_edit_intro).isShown()));
        assertTrue(((android.widget.TextView) home.findViewById(IdRes2.tv_edit_intro)).length() > 0 && home.findViewById(IdRes2.tv_edit_intro).getGlobalVisibleRect(new android.graphics.Rect())); // a word, inside the window
        tap(home.findViewById(IdRes2.tv_edit_intro));
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(IdRes2.desc_item).isShown()));
        tap(intro.findViewById(IdRes2.desc_item));
        Activity edit = LoggedInAccountTab.next(intro, AboutAppActivity.class);
        ((EditText) edit.findViewById(IdRes2.desc_input)).setText("每场必看的老球迷");
        tap(edit.findViewById(IdRes2.save_button));
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(settleUntil(() -> shows(intro.findViewById(IdRes2.desc_item), "每场必看的老球迷")));
        assertEquals("每场必看的老球迷", UserManager.getUserInfo().getPersonalDesc());
    }
}
