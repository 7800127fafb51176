package com.lorleno.sports.qmty1.ui.personal.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.auth.ArNLActivity;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneCollectionFragment;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZonePublishFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.CommunityZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostCollectionFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostHistoryFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReplyFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.StubServer;
import app.network.ApiHelper;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Information tab -> 社区 -> the signed-in user's own page (their post's avatar): the 社区 zone's 回复, 收藏 and 浏览 tabs, a tap on a row's action each;
 * the 资讯 zone's 申请成为创作者 for a user who is no editor and the form it opens, filled and sent, and its 收藏 tab's collected news. */
@RunWith(RobolectricTestRunner.class)
public class UserZoneOwnTabsTest {
    @Test
    public void aReplyIsLikedFromItsRow() throws Exception {
        var tab = ownTab(PersonalPostReplyFragment.class, "/api-news/app/post/posting", Map.of("content", "防守确实好", "replyId", "2"));
        RecyclerView replies = tab.requireView().findViewById(R.id.ps);
        assertTrue(settleUntil(() -> shows(replies, "防守确实好")));
        tap(replies.getChildAt(0).findViewById(R.id.m3h));
        assertTrue(settleUntil(() -> shows(replies, "♥ 1")));
        var adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) replies.getAdapter();
        Object shown = adapter.getData().get(0);
        var load = PersonalPostReplyFragment.class.getDeclaredMethod("loadData");
        load.setAccessible(true);
        load.invoke(tab); // loaded again, the reply shows the like the server keeps
        assertTrue(settleUntil(() -> !adapter.getData().isEmpty() && adapter.getData().get(0) != shown) && settleUntil(() -> shows(replies, "♥ 1")));
    }

    @Test
    public void aCollectedPostIsLikedFromItsRow() throws Exception {
        RecyclerView posts = ownTab(PersonalPostCollectionFragment.class, "/api-news/app/post/favorites/2", Map.of()).requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(posts, "连续三场防守都很出色。")));
        tap(posts.getChildAt(0).findViewById(R.id.like_view));
        assertTrue(settleUntil(() -> shows(posts, "♥ 1")));
    }

    @Test
    public void aBrowsedPostOpensItsDetailFromItsRow() throws Exception {
        var history = ownTab(PersonalPostHistoryFragment.class, "/api-news/app/post/reply", Map.of("postId", "2")); // reading a post's replies records it
        RecyclerView posts = history.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(posts, "连续三场防守都很出色。")));
        tap(posts.getChildAt(0).findViewById(R.id.detail_layout));
        assertEquals("2", shadowOf(history.requireActivity()).getNextStartedActivity().getStringExtra("topicId"));
    }

    @Test
    public void aBrowsedPostIsLikedFromItsRow() throws Exception {
        RecyclerView posts = ownTab(PersonalPostHistoryFragment.class, "/api-news/app/post/reply", Map.of("postId", "2")).requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(posts, "连续三场防守都很出色。")));
        tap(posts.getChildAt(0).findViewById(R.id.like_layout));
        assertTrue(settleUntil(() -> shows(posts, "♥ 1")));
    }

    @Test
    public void aUserWhoIsNoEditorAppliesFromTheirNewsZone() throws Exception {
        PuSuActivity own = ownPage("/api-news/app/post/posting", Map.of("content", "我的帖子"));
        var zone = page(own.findViewById(R.id.view_pager), InfoZoneFragment.class);
        View apply = page(zone.requireView().findViewById(R.id.view_pager), InfoZonePublishFragment.class).requireView().findViewById(R.id.btn_apply_editor);
        assertTrue(settleUntil(() -> shows(apply, "申请成为创作者")));
        tap(apply);
        ArNLActivity form = JobSteps.next(own, ArNLActivity.class); // the form of one with no application yet: the user's area and phone
        assertTrue(settleUntil(() -> shows(form.findViewById(R.id.tv_area_code), "+86")));
        tap(form.findViewById(R.id.tv_area_name));
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_id_card)).setText("110101199003071233");
        tap(form.findViewById(R.id.iv_id_photo)); // the ID photo, picked from the device
        settleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(form.findViewById(R.id.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)); // the human check
        assertTrue(settleUntil(() -> StubServer.sentCode("13800000501") != null));
        ((TextView) form.findViewById(R.id.et_code)).setText(StubServer.sentCode("13800000501"));
        tap(form.findViewById(R.id.btn_submit));
        assertTrue(settleUntil(() -> shows(form.findViewById(R.id.layout_review_status), "认证审核中")));
    }

    @Test
    public void aCollectedNewsIsListedInTheNewsZone() throws Exception {
        var zone = page(ownPage("/api-news/app/news/favorites/1", Map.of()).findViewById(R.id.view_pager), InfoZoneFragment.class);
        RecyclerView news = page(zone.requireView().findViewById(R.id.view_pager), InfoZoneCollectionFragment.class).requireView().findViewById(R.id.recycler_view);
        View[] row = new View[1];
        assertTrue(settleUntil(() -> {
            for (int i = 0; i < news.getChildCount(); i++) if (shows(news.getChildAt(i), "英超第20轮前瞻：热刺主场迎战曼联")) row[0] = news.getChildAt(i);
            return row[0] != null;
        }));
        View content = row[0].findViewById(R.id.content_root); // what the adapter dims once the news is deleted: the news itself
        assertTrue(shows(content, "英超第20轮前瞻：热刺主场迎战曼联") && content.getHeight() > row[0].findViewById(R.id.simple_title).getHeight());
    }

    /** Signs in as the stand-in's anchor 501, who posts 我的帖子 and makes the server call, and opens that tab of their own page from the post's avatar. */
    private static <T extends Fragment> T ownTab(Class<T> type, String path, Map<String, Object> params) throws Exception {
        var zone = page(ownPage(path, params).findViewById(R.id.view_pager), CommunityZoneFragment.class);
        return page(zone.requireView().findViewById(R.id.view_pager), type);
    }

    /** Signs in as the stand-in's anchor 501 (no editor), who posts 我的帖子 and makes the server call, and opens their own page from the post's avatar. */
    private static PuSuActivity ownPage(String path, Map<String, Object> params) throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13800000501");
        call("/api-news/app/post/posting", Map.of("content", "我的帖子"));
        call(path, params);
        return InformationTabSteps.authorOf(main, "我的帖子");
    }

    private static void call(String path, Map<String, Object> params) throws Exception {
        Object[] done = new Object[1];
        new ApiHelper().queryEntity(false, params, path, Object.class).subscribe(d -> done[0] = d);
        settleUntil(() -> done[0] != null);
    }
}
