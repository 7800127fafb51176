package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.widget.MaterialOddView;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A verified author taps publish on the material tab, ticks a match (its league readable on its tag; 筛选 opens the league filter), writes the material and publishes it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPublishFromTabTest {
    @Test
    public void anAuthorTicksAMatchFromTheMaterialTabToWriteFor() throws Exception {
        StubServer.startForTests();
        signIn("13800002222");
        var form = new com.lorleno.sports.qmty1.ui.auth.data.SpecialReviewBean(); // the author's form, sent as the verification screen sends it
        form.name = "张三"; form.idCard = "110101199001011234"; form.phoneNum = "13800002222";
        var auth = new com.lorleno.sports.qmty2.model.vm.MaterialAuthVM(org.robolectric.RuntimeEnvironment.getApplication());
        auth.submitAuth(null, form);
        settleUntil(() -> auth.submitResultData.getValue() != null);
        SkinMActivity main = openMainScreen();
        tap(tab(main, MaterialHomeFragment.class).requireView().findViewById(IdRes2.publish_button));
        MatLibTDetailActivity pick = next(main, MatLibTDetailActivity.class);
        assertTrue(launch.JobSteps.shows(pick.findViewById(IdRes2.mq6), "选择比赛")); // its title says what the page asks for
        Fragment[] football = new Fragment[1];
        settleUntil(() -> pick.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialFootBallSelectFragment && (football[0] = f).getView() != null
                && f.getView().<RecyclerView>findViewById(IdRes2.recycler_view).findViewHolderForAdapterPosition(0) != null));
        RecyclerView rows = football[0].requireView().findViewById(IdRes2.recycler_view);
        TextView league = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.mrl); // white on its league colour
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(league.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) league.getBackground()).getColor().getDefaultColor()) >= 2.5);
        tap(pick.findViewById(IdRes2.mqa)); // 筛选: the league filter over the list, while no match is ticked
        ViewGroup filter = football[0].requireView().findViewById(IdRes2.filter_container);
        View leagues = filter.getChildAt(filter.getChildCount() - 1);
        assertTrue(leagues.isShown());
        tap(leagues); // its backdrop closes it
        assertTrue(!leagues.isShown());
        var match = ((com.lorleno.sports.qmty2.view.ui.adapter.MaterialMatchSelectAdapter) rows.getAdapter()).getData().get(0);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.mri));
        TextView submit = football[0].requireView().findViewById(IdRes2.btn_publish);
        assertEquals("发布有料 1场", submit.getText().toString());
        tap(submit);
        var write = Shadows.shadowOf(pick).getNextStartedActivity(); assertEquals(ConversationListActivity.class.getName(), write.getComponent().getClassName());
        var picked = ((com.lorleno.sports.qmty2.model.entity.MaterialPublishParams) write.getSerializableExtra("params")).getMatchList();
        assertEquals(java.util.List.of(String.valueOf(match.getMatchId())), picked.stream().map(m -> m.getMatchId()).toList());
        ConversationListActivity writing = Robolectric.buildActivity(ConversationListActivity.class, write).setup().get();
        int statusBar = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(writing);
        writing.getWindow().getDecorView().dispatchApplyWindowInsets(new android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, statusBar, 0, 0)).build()); // the device's status bar
        writing.getWindow().getDecorView().requestLayout();
        View back = writing.findViewById(res.IdRes.iv_back);
        int[] at = new int[2];
        assertTrue(settleUntil(() -> { back.getLocationInWindow(at); return at[1] == statusBar; })); // the header's back stands at the top, below the status bar
        ViewGroup odds = writing.findViewById(res.IdRes.pmv_first_match);
        settleUntil(() -> odds.getChildCount() > 2 && ((MaterialOddView) odds.getChildAt(2)).getItemView(0) != null);
        writing.<TextView>findViewById(res.IdRes.et_material_title).setText("热刺主场看好，主胜可期待一下");
        writing.<TextView>findViewById(res.IdRes.et_material_reason).setText("热刺近期主场状态很好，曼联客场防守不稳，连续三场丢球，本场看好热刺主场拿下比赛。");
        tap(((MaterialOddView) odds.getChildAt(2)).getItemView(0));
        tap(writing.findViewById(res.IdRes.tv_publish_matrial));
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // no price: publish it free
        settleUntil(() -> Shadows.shadowOf(writing).peekNextStartedActivity() != null);
        var result = Shadows.shadowOf(writing).getNextStartedActivity();
        assertEquals(BaskBMatchActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(BaskBMatchActivity.class, result).setup();
        assertEquals(true, writing.isFinishing());
        tap(back); // shown, sized: it closes the page
    }
    @Test
    public void anAuthorPicksOnlyPricesUpToTheirPlatformLevel() {
        var prices = new com.lorleno.sports.qmty2.view.widget.MaterialPriceSelectorView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        prices.setPublishRule(new com.google.gson.Gson().fromJson("{qzLimit:'100',qpLimit:'100',platformLabel:'1',levelLabel:'0',appProphecyRuleDTOList:[{platformLabel:1,qzLimit:10},{platformLabel:2,qzLimit:20}]}",
                com.lorleno.sports.qmty2.model.entity.MaterialPublishRule.class)); // the form applies the server's rule so: an author of platform level 1
        var single = prices.<com.lorleno.sports.qmty2.view.widget.MaterialPriceQzSelectorView>findViewById(IdRes2.single_match_selector).adapter.getData();
        assertEquals(java.util.List.of(true, true, false), single.stream().map(p -> p.isEnable()).toList()); // free, level 1: yes; level 2: no
    }
    private static View button(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
