package com.lorleno.sports.common.activity;
import static launch.JobSteps.settleUntil;
import static org.robolectric.Shadows.shadowOf;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.lorleno.sports.common.dialog.PromptDialog;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** An anchor link copied to the clipboard ($$name$$##id##) prompts over the main screen; confirming opens that anchor's live room. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLinkPromptTest {
    @Test
    public void aCopiedAnchorLinkOpensTheAnchorsLiveRoom() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", "来看直播$$小明$$##2001##"));
        SkinMActivity main = JobSteps.openMainScreen();
        Intent[] started = new Intent[1];
        settleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent().getClassName().equals(CsDetailEActivity.class.getName()));
        CsDetailEActivity prompt = Robolectric.buildActivity(CsDetailEActivity.class, started[0]).setup().windowFocusChanged(true).get();
        DialogFragment[] dialog = new DialogFragment[1];
        settleUntil(() -> (dialog[0] = (DialogFragment) prompt.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromptDialog).findFirst().orElse(null)) != null && dialog[0].getView() != null);
        Assert.assertTrue(JobSteps.shows(dialog[0].getView(), "小明"));
        tap(button(dialog[0].getView(), "确定"));
        Assert.assertTrue(settleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        Assert.assertEquals("com.lorleno.sports.main.liveroom.activity.HSeActivity", started[0].getComponent().getClassName());
        Assert.assertEquals("2001", ((LiveParams) started[0].getSerializableExtra("params")).getAnchorId());
    }

    private static View button(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
