package app.core.prefs;
import static launch.JobSteps.settleUntil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialMatchNewFragment;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** The help icon on a match's material page posts the material task event: the main screen turns to its material tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskEventTest {
    @Test
    public void theMaterialHelpTurnsTheMainScreenToTheMaterialTab() throws Exception {
        var main = JobSteps.openMainScreen();
        Fragment home = JobSteps.tab(main, MatchHomeFragment.class);
        FootballListSteps.tapFirstMatch(FootballListSteps.open(home), zd.IdRes2.match_content); // once the server's matches are laid out in the list
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        ViewPager pages = detail.findViewById(IdRes2.bu);
        int[] tab = {0};
        settleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        while (!(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab[0]) instanceof MaterialMatchNewFragment)) tab[0]++;
        tap(((android.view.ViewGroup) detail.<android.view.ViewGroup>findViewById(IdRes2.rvc).getChildAt(0)).getChildAt(tab[0])); // the detail's tab, as a user taps it
        Fragment material = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab[0]);
        settleUntil(() -> material.getView() != null);
        tap(material.requireView().findViewById(res.Ids.helpIcon));
        FragmentStatePagerAdapter mainPages = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int materialTab = 0;
        while (!(mainPages.getItem(materialTab) instanceof MaterialHomeFragment)) materialTab++;
        int expected = materialTab;
        Assert.assertTrue(settleUntil(() -> main.<TabSelector>findViewById(R.id.w).getCurrentSelected() == expected));
    }
}
