package com.lorleno.sports.qmty.ui.detail.fragment;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.main.widget.LiveChatAdminDialog;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivityTest;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.util.Arrays;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import res.IdRes2;
import static launch.JobSteps.tap;
/** A room admin taps the name on a fan's message in a match's chat: the admin menu opens, and its kick-out, confirmed, kicks the fan out on the server. */
@RunWith(RobolectricTestRunner.class)
public class MatchChatAdminTest {
    @Test
    public void aRoomAdminKicksOutTheSenderOfAMessage() throws Exception {
        stubserver.StubServer.startForTests();
        UserInfo fan = JobSteps.signIn("13800007001");
        JobSteps.signIn("13800009001"); // a room admin (the stand-in's chatAdmins)
        Robolectric.buildService(com.lorleno.sports1.app.service.HashtagService.class).create(); // the IM login that the splash starts
        MatchLiveChatFragment chat = RConActivityTest.page(RConActivityTest.openMatch(JobSteps.openMainScreen(), 1004), MatchLiveChatFragment.class);
        Assert.assertTrue(settleUntil(() -> chat.isResumed() && chat.getView() != null));
        String json = "{\"type\":0,\"userId\":\"" + fan.getUid() + "\",\"nickname\":\"" + fan.getNickName() + "\",\"content\":\"裁判黑哨\"}";
        Message said = new Message(1, "m-1", chat.requireArguments().getString("LIVE_ID"), String.valueOf(fan.getUid()), System.currentTimeMillis(), new TextMessage(json));
        ViewGroup list = chat.requireView().findViewById(IdRes2.chat_list);
        Assert.assertTrue(settleUntil(() -> { // said again until the chat has joined its room
            RongIMClient.getInstance().deliver(said);
            return shows(list, "裁判黑哨");
        }));
        TextView row = java.util.stream.IntStream.range(0, list.getChildCount()).mapToObj(i -> (TextView) list.getChildAt(i).findViewById(IdRes2.fy))
                .filter(t -> t != null && t.getText().toString().contains("裁判黑哨")).findFirst().get();
        Spanned text = (Spanned) row.getText();
        ClickableSpan name = Arrays.stream(text.getSpans(0, text.length(), ClickableSpan.class))
                .filter(s -> text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().startsWith(fan.getNickName())).findFirst().get();
        Assert.assertTrue(settleUntil(() -> { // tapped again while the admin's role in the room loads
            name.onClick(row);
            return ShadowDialog.getLatestDialog() instanceof LiveChatAdminDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "踢出直播间", false));
        Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChoiceDialog && d.isShowing()).findFirst().get();
        tap(find(confirm.getWindow().getDecorView(), "确定", false));
        Assert.assertTrue(settleUntil(() -> ("已将" + fan.getNickName() + "踢出直播间").equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
