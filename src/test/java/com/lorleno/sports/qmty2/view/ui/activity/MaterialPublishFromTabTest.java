package com.lorleno.sports.qmty2.view.ui.activity;
import static org.junit.Assert.assertEquals;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import callback.ResultCallback;
import res.IdRes2;
import stubserver.StubServer;
/** A verified author taps publish on the material tab, ticks a match, writes the material and publishes it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPublishFromTabTest {
    @Test
    public void anAuthorTicksAMatchFromTheMaterialTabToWriteFor() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        new UserHttpApi().getAuthCode("13800002222", "86", "1", new ResultCallback<String>() { public void onSuccess(String s) {} public void onFailed(int c, String m) {} });
        settle(1);
        new UserHttpApi().appAuthCodeLogin("13800002222", StubServer.sentCode("13800002222"), "86", null, false, "", new ResultCallback<UserInfo>() {
            public void onSuccess(UserInfo user) { com.lorleno.sports.common.manager.UserManager.setUserInfo(user); } public void onFailed(int c, String m) {} });
        settle(1);
        var form = new com.lorleno.sports.qmty1.ui.auth.data.SpecialReviewBean(); // the author's form, sent as the verification screen sends it
        form.name = "张三"; form.idCard = "110101199001011234"; form.phoneNum = "13800002222";
        new com.lorleno.sports.qmty2.model.vm.MaterialAuthVM(org.robolectric.RuntimeEnvironment.getApplication()).submitAuth(null, form);
        settle(1);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0; while (!(tabs.getItem(page) instanceof MaterialHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(4);
        tabs.getItem(page).requireView().findViewById(IdRes2.publish_button).performClick();
        MatLibTDetailActivity pick = Robolectric.buildActivity(MatLibTDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(4);
        var football = pick.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialFootBallSelectFragment).findFirst().get();
        RecyclerView rows = football.requireView().findViewById(IdRes2.recycler_view);
        var match = ((com.lorleno.sports.qmty2.view.ui.adapter.MaterialMatchSelectAdapter) rows.getAdapter()).getData().get(0);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.mri).performClick();
        TextView submit = football.requireView().findViewById(IdRes2.btn_publish);
        assertEquals("发布有料 1场", submit.getText().toString());
        submit.performClick();
        var write = Shadows.shadowOf(pick).getNextStartedActivity(); assertEquals(ConversationListActivity.class.getName(), write.getComponent().getClassName());
        var picked = ((com.lorleno.sports.qmty2.model.entity.MaterialPublishParams) write.getSerializableExtra("params")).getMatchList();
        assertEquals(java.util.List.of(String.valueOf(match.getMatchId())), picked.stream().map(m -> m.getMatchId()).toList());
        ConversationListActivity writing = Robolectric.buildActivity(ConversationListActivity.class, write).setup().get();
        settle(3);
        writing.<TextView>findViewById(res.IdRes.et_material_title).setText("热刺主场看好，主胜可期待一下");
        writing.<TextView>findViewById(res.IdRes.et_material_reason).setText("热刺近期主场状态很好，曼联客场防守不稳，连续三场丢球，本场看好热刺主场拿下比赛。");
        ((com.lorleno.sports.qmty2.view.widget.MaterialOddView) ((android.view.ViewGroup) writing.findViewById(res.IdRes.pmv_first_match)).getChildAt(2)).getItemView(0).performClick();
        writing.findViewById(res.IdRes.tv_publish_matrial).performClick();
        settle(1);
        button(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // no price: publish it free
        settle(3);
        var result = Shadows.shadowOf(writing).getNextStartedActivity();
        assertEquals(BaskBMatchActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(BaskBMatchActivity.class, result).setup();
        assertEquals(true, writing.isFinishing());
    }
    private static android.view.View button(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = button(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
