package com.lorleno.sports.qmty1;
import static launch.JobSteps.settleUntil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHotFragmentNew;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import res.IdRes2;
/** Test helper: the information tab's pages, as its job tests reach them. */
public final class InformationTabSteps {
    /** Selects the pager's page of that type once the pager has it, and returns it once it is up. */
    public static <T extends Fragment> T page(ViewPager pager, Class<T> type) {
        settleUntil(() -> index(pager, type) >= 0);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        int i = index(pager, type);
        pager.setCurrentItem(i);
        T page = type.cast(pages.getItem(i));
        settleUntil(() -> page.isResumed() && page.getView() != null);
        return page;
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
}
