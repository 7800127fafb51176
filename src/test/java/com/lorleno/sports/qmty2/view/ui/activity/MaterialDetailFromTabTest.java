package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialListFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A paid material's row on the material tab opens its detail (title, author, whose name block opens the author's page, whose 有料 tab lists the author's materials); paying with an empty wallet leaves it locked, and a settled one keeps its reason hidden from a viewer who doesn't follow its author, and following unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDetailFromTabTest {
    private static final java.util.function.Predicate<com.lorleno.sports.qmty2.model.entity.MaterialData> UNSETTLED_IN_DIAMONDS =
            m -> "0".equals(m.getProphecyResult()) && !"1".equals(m.getPayType());
    @Test
    public void aPaidMaterialRowOpensItsDetailThatStaysLockedUnpaid() throws Exception {
        RecyclerView[] rows = new RecyclerView[1];
        ShortVideoFeedActivity detail = open(rows, UNSETTLED_IN_DIAMONDS);
        var materials = ((MaterialAdapter) rows[0].getAdapter()).getData();
        int row = paid(rows[0], UNSETTLED_IN_DIAMONDS);
        assertEquals(materials.get(row).getTitle(), detail.<TextView>findViewById(IdRes2.tv_title).getText().toString());
        assertEquals(materials.get(row).getAuthorVo().getNickname(), detail.<TextView>findViewById(IdRes2.tv_author_name).getText().toString());
        assertEquals("支付后解锁推荐详情", detail.<TextView>findViewById(IdRes2.tv_like_and_unlock_hint).getText().toString());
        assertTrue(detail.findViewById(IdRes2.match_container).getHeight() > 0); // the author's avatar leaves the match card its room
        tap(detail.findViewById(IdRes2.ll_author_area_content)); // the author's name block opens the author's page
        var page = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(com.lorleno.sports.user.ui.account.activity.UMyMesActivity.class.getName(), page.getComponent().getClassName());
        var author = org.robolectric.Robolectric.buildActivity(com.lorleno.sports.user.ui.account.activity.UMyMesActivity.class, page).setup().get();
        com.flyco.tablayout.SlidingTabLayout tabs = author.findViewById(IdRes2.tab_layout);
        settleUntil(() -> tabs.getTabCount() > 2);
        for (int i = 0; i < tabs.getTabCount(); i++) if (tabs.getTitleView(i).getText().toString().startsWith("有料")) tap((View) tabs.getTitleView(i).getParent());
        RecyclerView[] list = new RecyclerView[1]; // the 有料 tab lists the author's materials, each row tapped where it shows
        assertTrue(settleUntil(() -> (list[0] = materialList(author.getWindow().getDecorView())) != null && list[0].findViewHolderForAdapterPosition(0) != null));
        tap(list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.content_layout));
        assertEquals(ShortVideoFeedActivity.class.getName(), org.robolectric.Shadows.shadowOf(author).getNextStartedActivity().getComponent().getClassName());
        tap(detail.findViewById(IdRes2.tv_reward));
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "球钻余额不足"));
        var dialog = (ViewGroup) ShadowDialog.getLatestDialog().<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("球钻余额不足,请前往充值", ((TextView) dialog.getChildAt(1)).getText().toString()); // the wallet answers unpaid, and offers its recharge page
        assertEquals(View.GONE, detail.findViewById(IdRes2.ll_vips).getVisibility());
    }
    @Test
    public void aSettledPaidMaterialKeepsItsReasonHiddenUnfollowed() throws Exception {
        ShortVideoFeedActivity detail = open(new RecyclerView[1], m -> !"0".equals(m.getProphecyResult()));
        TextView reason = detail.findViewById(IdRes2.tv_prophecy_overview);
        assertTrue(settleUntil(() -> reason.length() > 0)); // the server sends it once the match is over
        assertTrue(detail.findViewById(IdRes2.rl_like_and_unlock).getVisibility() == View.VISIBLE && !reason.isShown());
        tap(detail.findViewById(IdRes2.fl_follow)); // following the author unlocks it: the reason shows, the unlock hint goes
        assertTrue(settleUntil(reason::isShown) && !detail.findViewById(IdRes2.tv_like_and_unlock_hint).isShown());
        tap(detail.findViewById(IdRes2.iv_report)); // shown, sized; its tap does what the first commit's empty handler does
        tap(detail.findViewById(IdRes2.iv_back));
        assertTrue(detail.isFinishing());
    }
    /** Signs in, and opens the detail of the material tab's first paid material that passes the check. */
    private static ShortVideoFeedActivity open(RecyclerView[] rows, java.util.function.Predicate<com.lorleno.sports.qmty2.model.entity.MaterialData> check) throws Exception {
        StubServer.startForTests();
        signIn("13800001111");
        SkinMActivity main = openMainScreen();
        var tab = tab(main, MaterialHomeFragment.class);
        settleUntil(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialListFragment && f.getView() != null && f.getView().isShown()
                && (rows[0] = f.getView().findViewById(res.Ids.recyclerView)).getAdapter() != null && paid(rows[0], check) >= 0));
        var materials = ((MaterialAdapter) rows[0].getAdapter()).getData();
        int row = paid(rows[0], check);
        rows[0].scrollToPosition(row);
        settleUntil(() -> rows[0].findViewHolderForAdapterPosition(row) != null);
        tap(rows[0].findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes2.content_layout));
        ShortVideoFeedActivity detail = next(main, ShortVideoFeedActivity.class);
        settleUntil(() -> materials.get(row).getTitle().equals(detail.<TextView>findViewById(IdRes2.tv_title).getText().toString()));
        return detail;
    }
    /** The shown list of materials under v, or null. */
    private static RecyclerView materialList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MaterialAdapter && v.isShown()) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = materialList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
    /** The first paid material's row that passes the check, or -1 while there is none. */
    private static int paid(RecyclerView rows, java.util.function.Predicate<com.lorleno.sports.qmty2.model.entity.MaterialData> check) {
        var materials = ((MaterialAdapter) rows.getAdapter()).getData();
        for (int row = 0; row < materials.size(); row++) if (!"0".equals(materials.get(row).getPrice()) && check.test(materials.get(row))) return row;
        return -1;
    }
}
