package com.lorleno.sports.qmty1;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHotFragmentNew;
import com.lorleno.sports.qmty1.ui.community.view.LMulGuestActivity;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReleaseFragment;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports.user.ui.account.activity.AccNotActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Test helper: the information tab's pages, as its job tests reach them. */
public final class InformationTabSteps {
    /** Selects the pager's page of that type once the pager has it, and returns it once it is up. */
    public static <T extends Fragment> T page(ViewPager pager, Class<T> type) {
        settleUntil(() -> index(pager, type) >= 0);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        int i = index(pager, type);
        if (pager.getCurrentItem() != i) tapTab(pager, i);
        T page = type.cast(pages.getItem(i));
        settleUntil(() -> page.isResumed() && page.getView() != null);
        return page;
    }
    /** Taps the tab of the pager's page i in the tab strip around the pager (the nearest one outside it), as a user does. */
    public static void tapTab(ViewPager pager, int i) {
        SlidingTabLayout tabs = null;
        for (View v = pager; tabs == null && v.getParent() instanceof ViewGroup; v = (View) v.getParent()) tabs = strip((ViewGroup) v.getParent());
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
        settleUntil(() -> pager.getCurrentItem() == i);
    }
    private static SlidingTabLayout strip(ViewGroup group) {
        for (int c = 0; c < group.getChildCount(); c++) {
            View v = group.getChildAt(c);
            SlidingTabLayout tabs = v instanceof SlidingTabLayout ? (SlidingTabLayout) v
                    : v instanceof ViewGroup && !(v instanceof ViewPager) ? strip((ViewGroup) v) : null;
            if (tabs != null) return tabs;
        }
        return null;
    }
    private static int index(ViewPager pager, Class<?> type) {
        for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) if (type.isInstance(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i))) return i;
        return -1;
    }
    /** The information tab's 社区 hot feed, once the server's posts are in it. */
    public static CommunityHotFragmentNew hotFeed(SkinMActivity main) {
        var info = JobSteps.tab(main, HomeInformationFragment.class);
        var community = page(info.requireView().findViewById(IdRes2.rs4), CommunityHomeFragment.class);
        var hot = page(community.requireView().findViewById(IdRes2.view_pager), CommunityHotFragmentNew.class);
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view);
        settleUntil(() -> list.getChildCount() > 0);
        return hot;
    }
    /** 我的 -> 我的发布 -> 帖子 -> its post button: the composer it opens (the hot feed's 发帖 button shows only once the feed has scrolled). */
    public static LMulGuestActivity composer(SkinMActivity main) {
        tap(JobSteps.tab(main, AccountFragment.class).requireView().findViewById(com.lorleno.sports.R.id.account_notice_layout));
        AccNotActivity mine = JobSteps.next(main, AccNotActivity.class);
        PersonalPostReleaseFragment posts = page(mine.findViewById(IdRes2.view_pager), PersonalPostReleaseFragment.class);
        tap(posts.requireView().findViewById(com.lorleno.sports.R.id.postButton));
        assertTrue(settleUntil(() -> shadowOf(mine).peekNextStartedActivity() != null // once the server says the user is not frozen
                && LMulGuestActivity.class.getName().equals(shadowOf(mine).peekNextStartedActivity().getComponent().getClassName())));
        return JobSteps.next(mine, LMulGuestActivity.class);
    }
    /** Sends the composer's post with the text, reloads the hot feed and returns its top post. */
    public static CommunityPost publish(LMulGuestActivity composer, String text, CommunityHotFragmentNew hot) {
        ((TextView) composer.findViewById(IdRes2.input_edit)).setText(text);
        tap(composer.findViewById(IdRes2.send_button));
        assertTrue(settleUntil(composer::isFinishing));
        Object shown = hot.adapter.getData();
        hot.reloadFirstPage();
        settleUntil(() -> hot.adapter.getData() != shown && hot.adapter.getItem(0) != null);
        return (CommunityPost) hot.adapter.getItem(0);
    }
    /** The page of the author of the hot feed's post 2 (连续三场防守都很出色。), from a tap on its avatar. */
    public static PuSuActivity authorOfPost2(SkinMActivity main) {
        return authorOf(main, "连续三场防守都很出色。");
    }
    /** The page of the author of the hot feed's post with that text, from a tap on its avatar. */
    public static PuSuActivity authorOf(SkinMActivity main, String text) {
        RecyclerView posts = hotFeed(main).requireView().findViewById(IdRes2.recycler_view);
        View[] post = new View[1];
        settleUntil(() -> {
            for (int i = 0; i < posts.getChildCount(); i++) if (shows(posts.getChildAt(i), text)) post[0] = posts.getChildAt(i);
            return post[0] != null;
        });
        tap(post[0].findViewById(IdRes2.user_avatar));
        return JobSteps.next(main, PuSuActivity.class);
    }
}
