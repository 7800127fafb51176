package com.lorleno.sports.qmty.ui.j.activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
/** A league tapped in the information tab's match library (资料库) opens its detail, which shows the league's schedule. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class LeagueScheduleFromMatchLibTest {
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    /** The first view in v (of that type, else a TextView) that shows the text. */
    private static View find(View v, String text, Class<?> type) {
        if (type == null ? v instanceof TextView && text.contentEquals(((TextView) v).getText()) : type.isInstance(v) && find(v, text, null) != null) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text, type) != null) return find(((ViewGroup) v).getChildAt(i), text, type);
        return null;
    }
    /** Taps the list's first row past its header that shows the text, as a finger does. */
    private static void tapRow(ListView list, String text) throws InterruptedException {
        for (int i = list.getHeaderViewsCount() - list.getFirstVisiblePosition(); i < list.getChildCount(); i++) if (find(list.getChildAt(i), text, null) != null) { list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0); break; }
        settle(1);
    }
    @Test
    public void tappingALeagueShowsItsSchedule() throws Exception {
        stubserver.StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0; while (!(pages.getItem(page) instanceof com.lorleno.sports.qmty1.HomeInformationFragment)) page++;
        main.<TabSelector>findViewById(R.id.w).setSelectItem(page);
        settle(3);
        View library = null, region;
        for (var f : pages.getItem(page).getChildFragmentManager().getFragments()) if (f instanceof com.lorleno.sports.qmty1.MatchLibFragment) library = f.requireView();
        for (region = find(library, "欧洲", TextView.class); !(region.getParent() instanceof androidx.recyclerview.widget.RecyclerView); region = (View) region.getParent()) ;
        region.performClick(); // the football regions' Europe tab
        settle(2);
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        tapRow((ListView) find(library, "英格兰", ListView.class), "英格兰");
        tapRow((ListView) find(library, "英格兰", ListView.class), "英超");
        var started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertEquals(SmallWindowPlayActivity.class.getName(), started.getComponent().getClassName());
        SmallWindowPlayActivity league = Robolectric.buildActivity(SmallWindowPlayActivity.class, started).setup().get();
        settle(4);
        org.junit.Assert.assertEquals("英格兰超级联赛", league.getTitleText());
        View shown = league.getWindow().getDecorView(); // the current round: the day's two matches, or the next day's once both are over
        org.junit.Assert.assertTrue(find(shown, "热刺", null) != null || find(shown, "纽卡斯尔", null) != null);
    }
}
