package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user picks one of the offered avatars in the profile editor and saves it to the account. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAvatarTest {
    @Test
    public void aPickedAvatarIsSavedToTheAccount() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001717");
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(IdRes2.tv_edit_intro).isShown()));
        tap(home.findViewById(IdRes2.tv_edit_intro));
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(IdRes2.avatar_layout).isShown()));
        for (int id : new int[]{IdRes2.avatar_layout, IdRes2.avatar_image}) assertTrue(intro.findViewById(id).getGlobalVisibleRect(new android.graphics.Rect())); // the avatar row and its picture, inside the window
        tap(intro.findViewById(IdRes2.avatar_layout));
        assertTrue(settleUntil(() -> org.robolectric.Shadows.shadowOf(intro).peekNextStartedActivity() != null));
        Activity choose = LoggedInAccountTab.next(intro, TagSActivity.class);
        RecyclerView icons = choose.findViewById(IdRes2.rv_choose_avatar_tag_s);
        assertTrue(settleUntil(() -> icons.findViewHolderForAdapterPosition(1) != null));
        tap(icons.findViewHolderForAdapterPosition(1).itemView);
        tap(choose.findViewById(IdRes2.img_save_avatar_tag_s));
        assertTrue(settleUntil(choose::isFinishing));
        String avatar = UserManager.getUserInfo().getImg();
        assertTrue(avatar, avatar.endsWith(".png"));
        assertTrue(LoggedInAccountTab.call(tab.server + "/s4l", UserManager.getToken()).contains("\"img\":\"" + avatar + "\""));
    }
}
