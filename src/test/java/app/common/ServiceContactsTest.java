package app.common;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports.user.ui.account.BaBActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** The account tab's customer service entry loads the channel info: with no service page set, the contacts screen shows its QQ and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ServiceContactsTest {
    @Test
    public void theServiceEntryShowsTheChannelsContacts() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.service_layout).performClick();
        Intent[] started = new Intent[1];
        Assert.assertTrue(JobSteps.settleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        View contacts = Robolectric.buildActivity(BaBActivity.class, started[0]).setup().get().getWindow().getDecorView();
        Assert.assertTrue(JobSteps.shows(contacts, "800100200"));
        Assert.assertTrue(JobSteps.shows(contacts, "service@sports.test"));
    }
}
