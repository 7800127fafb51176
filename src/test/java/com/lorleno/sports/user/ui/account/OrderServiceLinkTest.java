package com.lorleno.sports.user.ui.account;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.user.ui.tk.UMesActivity;
import com.lorleno.sports.user.ui.tk.UnpaidRecharge;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.IdRes2;
/** The order detail's online service link opens the contacts page with the QQ and e-mail the server gives. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceLinkTest {
    @Test
    public void theOrderDetailsServiceLinkShowsTheServersContacts() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13700002525");
        UMesActivity.start(main, UnpaidRecharge.place(25), false);
        Activity detail = next(main, UMesActivity.class);
        TextView link = detail.findViewById(IdRes2.bmp);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        assertTrue(settleUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null)); // after the channel info
        View page = next(detail, BaBActivity.class).getWindow().getDecorView();
        assertTrue(shows(page, "800100200") && shows(page, "service@sports.test"));
    }
}
