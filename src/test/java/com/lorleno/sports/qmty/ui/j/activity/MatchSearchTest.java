package com.lorleno.sports.qmty.ui.j.activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
/** The match search shows hot words, finds a team's match, and then lists the search in its history. */
@RunWith(RobolectricTestRunner.class)
public class MatchSearchTest {
    @Test
    public void aSearchShowsTheTeamsMatchAndGoesIntoTheHistory() throws Exception {
        stubserver.StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(3);
        tabs.getItem(page).requireView().findViewById(R.id.bvn).performClick();
        EventListActivity search = Robolectric.buildActivity(EventListActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(2);
        ViewGroup hot = search.findViewById(R.id.hot_list);
        org.junit.Assert.assertTrue(hot.getChildCount() > 0);
        EditText input = search.findViewById(res.IdRes2.et_search);
        input.setText("皇家马德里");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(3);
        View results = search.getSupportFragmentManager().findFragmentByTag("TAG_02").requireView();
        org.junit.Assert.assertTrue(shows(results, "巴塞罗那"));
        input.setText("");
        settle(1);
        ViewGroup history = search.findViewById(R.id.history_list);
        org.junit.Assert.assertEquals("皇家马德里", ((TextView) history.getChildAt(0)).getText().toString());
    }
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
