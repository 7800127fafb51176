package com.lorleno.sports.main.liveroom.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchChatSendTest;
import com.lorleno.sports1.app.service.HashtagService;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import res.IdRes2;

/** A live room opened before the IM log-in joins its chat room once the log-in is done, and lists what is said there, and what the viewer says once. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatAfterImLogInTest {

    @Test
    public void theChatJoinsItsRoomAfterTheImLogIn() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        HSeActivity room = openRoom(main);
        LiveChatFragment[] chat = new LiveChatFragment[1];
        assertTrue(JobSteps.settleUntil(() -> (chat[0] = (LiveChatFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == LiveChatFragment.class && f.isResumed()).findFirst().orElse(null)) != null));
        Robolectric.buildService(HashtagService.class).create(); // the IM log-in that the splash starts, done after the room opened
        Message said = new Message(1, "m-1", chat[0].chatId, "20001", System.currentTimeMillis(),
                new TextMessage("{\"type\":0,\"nickname\":\"球迷\",\"content\":\"主队加油\"}"));
        // a message said before the room is joined doesn't reach this viewer: the IM service says it until it does
        assertTrue(JobSteps.settleUntil(() -> {
            RongIMClient.getInstance().deliver(said);
            return seen(chat[0].requireView(), "球迷：主队加油");
        }));
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("30001"));
        // what the viewer writes in the room's input (the player bar's pencil) is listed once
        assertTrue(JobSteps.tap(icon(room.getWindow().getDecorView(), android.R.drawable.ic_menu_edit)));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(IdRes2.mhz)).setText("我也来了");
        assertTrue(JobSteps.tap(input.findViewById(IdRes2.mhq)));
        assertTrue(JobSteps.settleUntil(() -> seen(chat[0].requireView(), "我也来了")));
        assertEquals(1, MatchChatSendTest.count(chat[0].requireView(), "我也来了"));
    }

    private static View icon(View v, int drawable) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && Shadows.shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = icon(((ViewGroup) v).getChildAt(i), drawable);
            if (found != null) return found;
        }
        return null;
    }
}
