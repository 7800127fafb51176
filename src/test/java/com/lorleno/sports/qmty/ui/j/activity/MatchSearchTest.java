package com.lorleno.sports.qmty.ui.j.activity;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static com.lorleno.sports.user.ui.account.activity.HeaderBelowStatusBarTest.top;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The match search, its box at the page's top, shows hot words, finds a team's match by the keyboard's search key (its star asks a guest to log in), lists the search in its history once cleared, and 取消 closes it. */
@RunWith(RobolectricTestRunner.class)
public class MatchSearchTest {
    @Test
    public void aSearchShowsTheTeamsMatchAndGoesIntoTheHistory() throws Exception {
        SkinMActivity main = openMainScreen();
        android.widget.ImageView button = tab(main, MatchHomeFragment.class).requireView().findViewById(R.id.bvn);
        org.junit.Assert.assertTrue(button.isShown() && button.getDrawable() != null && button.getWidth() > 0); // its art
        tap(button);
        EventListActivity search = next(main, EventListActivity.class);
        ViewGroup hot = search.findViewById(R.id.hot_list);
        org.junit.Assert.assertTrue(settleUntil(() -> hot.getChildCount() > 0));
        EditText input = search.findViewById(res.IdRes2.et_search);
        org.junit.Assert.assertTrue("the search box heads the page", top(input) < top(search.findViewById(res.IdRes2.search_container)));
        input.setText("皇家马德里");
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        org.junit.Assert.assertTrue(settleUntil(() -> results(search) != null && shows(results(search), "巴塞罗那")));
        tap(results(search).findViewById(res.IdRes2.mv0)); // the match's follow star: a guest is asked to log in first
        org.junit.Assert.assertEquals(com.lorleno.sports.user.ui.login.InGalActivity.class.getName(), org.robolectric.Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        tap(search.findViewById(res.IdRes2.iv_clear));
        ViewGroup history = search.findViewById(R.id.history_list);
        settleUntil(() -> history.getChildCount() > 0);
        org.junit.Assert.assertEquals("皇家马德里", ((TextView) history.getChildAt(0)).getText().toString());
        TextView cancel = search.findViewById(res.IdRes2.tv_cancel);
        org.junit.Assert.assertEquals("取消", cancel.getText().toString());
        tap(cancel);
        org.junit.Assert.assertTrue(search.isFinishing());
    }
    private static android.view.View results(EventListActivity search) {
        Fragment found = search.getSupportFragmentManager().findFragmentByTag("TAG_02");
        return found == null ? null : found.getView();
    }
}
