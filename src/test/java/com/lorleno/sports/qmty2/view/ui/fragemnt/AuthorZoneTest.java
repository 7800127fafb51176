package com.lorleno.sports.qmty2.view.ui.fragemnt;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialListFragment;
import com.lorleno.sports.user.ui.account.activity.UMyMesActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** A material row's avatar opens its author's page, whose 有料 zone shows the author's record of the last week. */
@RunWith(RobolectricTestRunner.class)
public class AuthorZoneTest {
    @Test
    public void aMaterialAuthorsZoneShowsTheirRecord() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800004444");
        MaterialHomeFragment tab = tab(main, MaterialHomeFragment.class);
        RecyclerView[] rows = new RecyclerView[1];
        settleUntil(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialListFragment && f.getView() != null
                && (rows[0] = f.getView().findViewById(res.Ids.recyclerView)).getChildCount() > 0));
        tap(rows[0].findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.iv_avatar));
        UMyMesActivity author = next(main, UMyMesActivity.class);
        settleUntil(() -> find(author.getWindow().getDecorView(), ViewPager.class) != null && shows(author.getWindow().getDecorView(), "有料("));
        ViewPager pages = find(author.getWindow().getDecorView(), ViewPager.class);
        int zone = 0;
        while (!(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(zone) instanceof MaterialPublishFragment)) zone++;
        com.lorleno.sports.qmty1.InformationTabSteps.tapTab(pages, zone);
        View page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(zone).requireView();
        TextView summary = page.findViewById(IdRes2.summary_text);
        assertTrue(settleUntil(() -> summary.getText().toString().startsWith("近7天 ")));
        String[] week = summary.getText().toString().substring(4).split("中"); // settled, hits
        int hits = Integer.parseInt(week[1]), misses = Integer.parseInt(week[0]) - hits;
        TextView record = page.findViewById(IdRes2.record_text);
        settleUntil(() -> !record.getText().toString().isEmpty()); // the record comes in its own answer
        assertEquals(hits + "胜0平" + misses + "负", page.<TextView>findViewById(IdRes2.record_text).getText().toString());
    }
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), type) != null) return find(((ViewGroup) v).getChildAt(i), type);
        return null;
    }
}
