package countdown;
import android.content.DialogInterface;
import android.widget.TextView;
import android.app.AlertDialog;
import com.lorleno.sports.qmty1.ui.auth.ArNLActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** On the author application, a code sent to a valid number (captcha passed) turns the send button into a 60 s countdown. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeCountdownTest {
    @Test
    public void sendingACodeStartsTheCountdown() throws Exception {
        TextView send = sendACode();
        // one tick a second from 60
        Assert.assertTrue(JobSteps.settleUntil(() -> send.getText().toString().equals("58秒后重新获取")));
        Assert.assertFalse(send.isEnabled());
    }

    @Test
    public void aSecondCodeCountsFromSixtyAgain() throws Exception {
        TextView send = sendACode();
        Assert.assertTrue(JobSteps.settleUntil(send::isEnabled)); // the first countdown ran out
        tap(send);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Assert.assertTrue(JobSteps.settleUntil(() -> send.getText().toString().equals("60秒后重新获取")));
    }

    private static TextView sendACode() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900006666");
        var main = JobSteps.openMainScreen();
        ArNLActivity.launch(main);
        ArNLActivity apply = JobSteps.next(main, ArNLActivity.class);
        ((TextView) apply.findViewById(IdRes2.et_phone)).setText("13900006666");
        TextView send = apply.findViewById(IdRes2.tv_send_code);
        tap(send);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return send;
    }
}
