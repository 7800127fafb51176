package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.ui.areano.AreaNoAdapter;
import com.lorleno.sports.user.ui.areano.PrivateChatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import res.IdRes2;
import stubserver.StubServer;
import model.AreaNoItem;
import static launch.JobSteps.tap;
/** A logged-in user moves the account to a new number by the code sent to it, in the profile editor, and picks the number's region there. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @Test
    public void aCodeSentToTheNewNumberMovesTheAccountToIt() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001414");
        Activity edit = openPhoneEditor(tab);
        ((EditText) edit.findViewById(IdRes2.et_phone)).setText("13700001515");
        tap(edit.findViewById(IdRes2.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // the captcha
        assertTrue(settleUntil(() -> StubServer.sentCode("13700001515") != null));
        ((EditText) edit.findViewById(IdRes2.et_code)).setText(StubServer.sentCode("13700001515"));
        tap(edit.findViewById(IdRes2.btn_submit));
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(settleUntil(() -> "13700001515".equals(UserManager.getUserInfo().getMobile())));
        assertTrue(LoggedInAccountTab.call(tab.server + "/s4l", UserManager.getToken()).contains("\"mobile\":\"13700001515\""));
    }

    /** The area name opens the area-number list; a tapped letter row picks nothing, a tapped region's calling code comes back to the editor. */
    @Test
    public void aPickedRegionSetsTheCallingCode() throws Exception {
        Activity edit = openPhoneEditor(new LoggedInAccountTab("13700001616"));
        tap(edit.findViewById(IdRes2.tv_area_name));
        Intent asked = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(PrivateChatActivity.class, asked).setup().get();
        RecyclerView rows = list.findViewById(app.res.IdRes2.bmn);
        AreaNoAdapter adapter = (AreaNoAdapter) rows.getAdapter();
        int hongKong = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getText().contains("香港")) hongKong = i;
        }
        assertTrue(settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        assertEquals(AreaNoItem.TYPE_LETTER, adapter.getData().get(0).getType());
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(list.isFinishing());
        int row = hongKong;
        assertTrue(settleUntil(() -> rows.findViewHolderForAdapterPosition(row) != null));
        tap(rows.findViewHolderForAdapterPosition(row).itemView);
        assertTrue(list.isFinishing());
        Shadows.shadowOf(edit).receiveResult(asked, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        assertEquals("+852", ((TextView) edit.findViewById(IdRes2.tv_area_code)).getText().toString());
    }

    /** From the account tab: the nickname opens the user's home, 编辑资料 the profile, its phone row the phone editor. */
    private static Activity openPhoneEditor(LoggedInAccountTab tab) {
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(app.res.IdRes2.tv_edit_intro).isShown()));
        tap(home.findViewById(app.res.IdRes2.tv_edit_intro));
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(app.res.IdRes2.mobile_item).isShown()));
        tap(intro.findViewById(app.res.IdRes2.mobile_item));
        return LoggedInAccountTab.next(intro, MesDetailsActivity.class);
    }
}
