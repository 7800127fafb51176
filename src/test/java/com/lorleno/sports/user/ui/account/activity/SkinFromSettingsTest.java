package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.frames;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import app.skinstate.SkinStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import static launch.JobSteps.tap;
/** A skin chosen on the settings' skins screen is downloaded and applied, and the settings switch turns it off. */
@RunWith(RobolectricTestRunner.class)
public class SkinFromSettingsTest {
    @Test
    public void aChosenSkinIsAppliedAndTheSwitchTurnsItOff() throws Exception {
        SkinMActivity main = openMainScreen();
        tap(tab(main, AccountFragment.class).requireView().findViewById(res.R.id.notification_icon));
        Activity settings = next(main, SystemNotificationActivity.class);
        tap(settings.findViewById(IdRes2.tv_forgot_password));
        Activity skins = next(settings, ForgotPasswordActivity.class);
        RecyclerView list = skins.findViewById(IdRes2.bfj);
        settleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View red = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SkinRed", ((TextView) red.findViewById(IdRes2.tvSkinName)).getText().toString());
        tap(red);
        settleUntil(() -> "SkinRed.skin".equals(SkinStore.getInstance().getSkinName()));
        assertEquals("SkinRed.skin", SkinStore.getInstance().getSkinName());
        Activity again = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        assertEquals("热情-中国红", ((TextView) again.findViewById(IdRes2.tv_account_name)).getText().toString());
        CheckBox open = again.findViewById(IdRes2.checkbox_recommend);
        assertTrue(open.isChecked());
        tap(open);
        assertEquals("", SkinStore.getInstance().getSkinName());
    }

    @Test
    public void aSkinChosenWhileAnotherDownloadsIsTheOneApplied() throws Exception {
        openMainScreen();
        Activity skins = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        RecyclerView list = skins.findViewById(IdRes2.bfj);
        settleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        TestScheduler held = new TestScheduler(); // holds the red skin's download until green is chosen
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        try {
            tap(list.findViewHolderForAdapterPosition(1).itemView);
            frames(list.getRootView());
            tap(list.findViewHolderForAdapterPosition(2).itemView);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        held.triggerActions();
        assertTrue(settleUntil(() -> "SkinGreen.skin".equals(SkinStore.getInstance().getSkinName())));
    }
}
