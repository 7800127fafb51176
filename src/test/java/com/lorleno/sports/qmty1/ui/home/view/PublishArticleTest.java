package com.lorleno.sports.qmty1.ui.home.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.dialog.StringSelectDialog;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.vm.TagSortGroupVM;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import res.IdRes2;
import static launch.JobSteps.tap;
/** 发文章 from an editor's 头条 zone (我的 -> 我的发布): title, body, a tag from the tag picker and a category; the stand-in server takes the article. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleTest {
    @Test
    public void anEditorPublishesATaggedArticle() throws Exception {
        CirSelActivity editor = openEditor("发文章", CirSelActivity.class);
        ((EditText) editor.findViewById(R.id.publish_title_input)).setText("欧冠八强对阵前瞻");
        editor.getContentEditText().setText("四场焦点战下周开打");
        tap(editor.findViewById(R.id.publish_labels));
        var pick = shadowOf(editor).getNextStartedActivity();
        LiveAnnouncementActivity picker = Robolectric.buildActivity(LiveAnnouncementActivity.class, pick).setup().get();
        ViewGroup groups = picker.findViewById(IdRes2.mg9);
        assertTrue(settleUntil(() -> shows(groups, "欧冠"))); // the server's tag groups
        tap(chip(groups, "欧冠"));
        tap(picker.findViewById(IdRes2.ml8));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("欧冠", ((TextView) editor.findViewById(R.id.publish_labels)).getText().toString());
        assertTrue(settleUntil(() -> !editor.getCategoryList().isEmpty()));
        tap(editor.findViewById(R.id.publish_category));
        settleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != null);
        tap(((StringSelectDialog) editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog")).requireView().findViewById(IdRes2.tv_confirm));
        assertTrue(editor.getPublishView().isEnabled());
        tap(editor.getPublishView());
        assertTrue(settleUntil(editor::isFinishing)); // the stand-in server took the article
        assertEquals(editor.getString(res.R.string.publish_success), ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void aTagCheckedBeforeASearchIsHandedBack() throws Exception {
        openMainScreen();
        LiveAnnouncementActivity picker = Robolectric.buildActivity(LiveAnnouncementActivity.class).setup().get();
        ViewGroup groups = picker.findViewById(IdRes2.mg9);
        assertTrue(settleUntil(() -> shows(groups, "欧冠")));
        tap(chip(groups, "欧冠"));
        ((EditText) picker.findViewById(IdRes2.m6l)).setText("英超"); // a search that hides 欧冠
        assertTrue(settleUntil(() -> shows(groups, "英超") && !shows(groups, "欧冠")));
        tap(picker.findViewById(IdRes2.ml8));
        @SuppressWarnings("unchecked")
        var picked = (java.util.ArrayList<com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(com.lorleno.sports.qmty1.ui.home.vm.TagSortGroupVM.EXTRA_LABELS);
        assertEquals(1, picked.size());
        assertEquals("欧冠", picked.get(0).getLable());
    }
    @Test
    public void aTitleWithoutBodyLeavesPublishOff() throws Exception {
        CirSelActivity editor = openEditor("发文章", CirSelActivity.class);
        ((EditText) editor.findViewById(R.id.publish_title_input)).setText("欧冠八强对阵前瞻");
        assertFalse(editor.getPublishView().isEnabled()); // the body is still empty
    }
    @Test
    public void aTurnedScreenKeepsTheArticlesTags() throws Exception {
        openMainScreen();
        var screen = Robolectric.buildActivity(CirSelActivity.class).setup();
        pickTag(screen.get(), "欧冠");
        CirSelActivity again = screen.recreate().get(); // the phone turns: the screen is built anew from the draft kept at pause
        assertEquals("欧冠", ((TextView) again.findViewById(R.id.publish_labels)).getText().toString());
    }
    /** Hands the editor's tag row the tag named, as the tag picker answers. */
    static void pickTag(Activity editor, String name) {
        tap(editor.findViewById(R.id.publish_labels));
        IndexLableLetterBean tag = new IndexLableLetterBean();
        tag.lable = name;
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(TagSortGroupVM.EXTRA_LABELS, new ArrayList<>(List.of(tag))));
    }
    /** Signs the stand-in's editor in and opens the editor of that item of the publish menu on the own 头条 zone (我的 -> 我的发布). */
    static <T extends Activity> T openEditor(String item, Class<T> type) throws Exception {
        stubserver.StubServer.startForTests();
        signIn("13800008001"); // the stand-in's editor
        var main = openMainScreen();
        tap(launch.JobSteps.tab(main, com.lorleno.sports.user.ui.account.AccountFragment.class).requireView().findViewById(R.id.account_notice_layout));
        Activity mine = launch.JobSteps.next(main, com.lorleno.sports.user.ui.account.activity.AccNotActivity.class);
        var headlines = com.lorleno.sports.qmty1.InformationTabSteps.page(mine.findViewById(IdRes2.view_pager), com.lorleno.sports.qmty1.ui.personal.view.info.InfoZonePublishFragment.class);
        View publish = headlines.requireView().findViewById(res.IdRes.iv_publish);
        assertTrue(settleUntil(publish::isShown));
        tap(publish);
        clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
        return launch.JobSteps.next(mine, type);
    }
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) tap(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
    }
    private static View chip(View view, String text) {
        if (view.getId() == IdRes2.layout_tag && shows(view, text)) return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found = chip(((ViewGroup) view).getChildAt(i), text);
        return found;
    }
}
