package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.IdRes2;
import app.skinstate.SkinStore;
import stubserver.StubServer;
/** A skin chosen on the settings' skins screen is downloaded and applied, and the settings switch turns it off. */
@RunWith(RobolectricTestRunner.class)
public class SkinFromSettingsTest {
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    @Test
    public void aChosenSkinIsAppliedAndTheSwitchTurnsItOff() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var pages = main.getSupportFragmentManager().getFragments();
        var account = pages.stream().filter(AccountFragment.class::isInstance).findFirst().get();
        ((TabSelector) main.findViewById(com.lorleno.sports.R.id.w)).setSelectItem(pages.indexOf(account));
        settle(2);
        account.requireView().findViewById(res.R.id.notification_icon).performClick();
        Activity settings = Robolectric.buildActivity(SystemNotificationActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(IdRes2.tv_forgot_password).performClick();
        Activity skins = Robolectric.buildActivity(ForgotPasswordActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        settle(2);
        RecyclerView list = skins.findViewById(IdRes2.bfj);
        View red = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SkinRed", ((TextView) red.findViewById(IdRes2.tvSkinName)).getText().toString());
        red.performClick();
        settle(2);
        assertEquals("SkinRed.skin", SkinStore.getInstance().getSkinName());
        Activity again = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        assertEquals("热情-中国红", ((TextView) again.findViewById(IdRes2.tv_account_name)).getText().toString());
        CheckBox open = again.findViewById(IdRes2.checkbox_recommend);
        assertTrue(open.isChecked());
        open.performClick();
        assertEquals("", SkinStore.getInstance().getSkinName());
    }
}
