package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import res.IdRes2;
import stubserver.StubServer;
/** Material tab -> publish: a user who is no author yet sends the verification form; the server keeps the application, shown as passed on return. */
@RunWith(RobolectricTestRunner.class)
public class AuthorVerificationTest {
    @Test
    public void aUserAppliesAsAuthorBeforePublishing() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800003333");
        DiscoverActivity form = verificationForm(main);
        form.<TextView>findViewById(IdRes2.et_name).setText("张三");
        form.<TextView>findViewById(IdRes2.et_id_card).setText("110101199003071233");
        tap(form.findViewById(IdRes2.iv_id_photo)); // the ID photo, picked from the device
        settleUntil(() -> Shadows.shadowOf(form).peekNextStartedActivityForResult() != null);
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Intent chooser = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.<TextView>findViewById(IdRes2.et_phone).setText("13800003333");
        tap(form.findViewById(IdRes2.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE)); // the human check
        assertTrue(settleUntil(() -> StubServer.sentCode("13800003333") != null));
        form.<TextView>findViewById(IdRes2.et_code).setText(StubServer.sentCode("13800003333"));
        tap(form.findViewById(IdRes2.btn_submit));
        assertTrue(settleUntil(() -> shows(form.findViewById(IdRes2.layout_status), "认证审核中")));
        DiscoverActivity again = Robolectric.buildActivity(DiscoverActivity.class, form.getIntent()).setup().get(); // the server kept the application
        assertTrue(settleUntil(() -> shows(again.findViewById(IdRes2.layout_status), "认证已通过")));
    }
    /** Step: material tab -> publish -> publish on the match pick: the verification form of a signed-in user who is no author yet. */
    public static DiscoverActivity verificationForm(SkinMActivity main) {
        MaterialHomeFragment material = tab(main, MaterialHomeFragment.class);
        tap(material.requireView().findViewById(IdRes2.publish_button));
        MatLibTDetailActivity pick = next(main, MatLibTDetailActivity.class);
        View publish = pick.findViewById(IdRes2.mqr); // once the server has said that the user is no author, a tap opens the verification form
        assertTrue(settleUntil(() -> { tap(publish); return Shadows.shadowOf(pick).peekNextStartedActivity() != null; }));
        DiscoverActivity form = next(pick, DiscoverActivity.class);
        settleUntil(() -> form.findViewById(IdRes2.btn_submit).isShown());
        return form;
    }
}
