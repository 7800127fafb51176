package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import app.network.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** The verification form's sample link shows how the ID photo looks; its help icon opens the special-author intro page with its title and texts. */
@RunWith(RobolectricTestRunner.class)
public class SpecialAuthorHelpTest {
    @Test
    public void theHelpIconOpensTheAuthorIntro() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800006666");
        DiscoverActivity form = AuthorVerificationTest.verificationForm(main);
        TextView sample = form.findViewById(IdRes2.tv_sample_photo);
        assertEquals("样张示例", sample.getText().toString());
        tap(sample);
        assertTrue("the sample ID photo shows", org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.lorleno.sports.qmty1.ui.auth.widget.SpecialSamplePhotoDialog);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        assertTrue("the help icon shows", form.<android.widget.ImageView>findViewById(IdRes2.iv_help).getDrawable() != null && shows(form.findViewById(IdRes2.tv_help), "认证说明"));
        tap(form.findViewById(IdRes2.iv_help));
        MainNActivity help = next(form, MainNActivity.class);
        assertTrue("the texts have room", settleUntil(() -> help.findViewById(IdRes2.mqi).getHeight() > 0));
        assertEquals(AppConfig.introTitle, help.<TextView>findViewById(IdRes2.mq9).getText().toString());
        assertEquals(AppConfig.introText1, help.<TextView>findViewById(IdRes2.mqx).getText().toString());
        assertEquals(AppConfig.introText4, help.<TextView>findViewById(IdRes2.mqi).getText().toString());
    }
}
