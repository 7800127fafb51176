package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.graphics.Rect;
import android.widget.TextView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
import static org.robolectric.Shadows.shadowOf;
import static launch.JobSteps.tab;
import static launch.JobSteps.next;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReleaseFragment;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports.user.ui.account.activity.AccNotActivity;
/** 我的 -> 我的发布 -> 帖子 -> 发帖: a signed-in user writes a post and publishes it; the hot feed then leads with it. Its post button, and the hot feed's 发帖, are back once their list comes to rest. */
@RunWith(RobolectricTestRunner.class)
public class NewPostTest {
    @Test
    public void aSignedInUserPublishesAPost() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000012"); // signed in by SMS code on the stand-in server
        var hot = InformationTabSteps.hotFeed(main);
        LMulGuestActivity composer = InformationTabSteps.composer(main); // 我的 -> 我的发布 -> 帖子 -> the post button
        assertTrue("the text box has room", settleUntil(() -> composer.findViewById(IdRes2.input_edit).getHeight() > 0));
        for (int id : new int[]{IdRes2.title_text, IdRes2.send_button, IdRes2.emoji_button, IdRes2.picture_button, IdRes2.video_button, IdRes2.circle_entry}) {
            Rect seen = new Rect(); // shown whole inside the window
            assertTrue(composer.getResources().getResourceEntryName(id), composer.findViewById(id).isShown() && composer.findViewById(id).getGlobalVisibleRect(seen) && seen.height() == composer.findViewById(id).getHeight());
        }
        ((TextView) composer.findViewById(IdRes2.input_edit)).setText("今晚的比赛太精彩了"); tap(composer.findViewById(IdRes2.send_button));
        assertTrue(settleUntil(composer::isFinishing)); // published on the stand-in server, the composer closes
        Object shown = hot.adapter.getData();
        hot.reloadFirstPage(); // the feed again, as the server now gives it
        settleUntil(() -> hot.adapter.getData() != shown && hot.adapter.getItem(0) != null);
        assertEquals("今晚的比赛太精彩了", ((CommunityPost) hot.adapter.getItem(0)).content);
    }

    @Test
    public void thePostButtonComesBackOnceItsListIsAtRest() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000012");
        tap(tab(main, AccountFragment.class).requireView().findViewById(com.lorleno.sports.R.id.account_notice_layout));
        AccNotActivity mine = next(main, AccNotActivity.class);
        View list = page(mine.findViewById(IdRes2.view_pager), PersonalPostReleaseFragment.class).requireView();
        RecyclerView posts = list.findViewById(com.lorleno.sports.R.id.recyclerView);
        posts.smoothScrollBy(0, 200); // the list scrolled, as a flick does
        assertTrue(settleUntil(() -> posts.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
        assertTrue(list.findViewById(com.lorleno.sports.R.id.postButton).isShown()); // a post can still be written
    }

    @Test
    public void theHotFeedsPostButtonShowsOnceItsListIsAtRest() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000012");
        View feed = InformationTabSteps.hotFeed(main).requireView();
        RecyclerView posts = feed.findViewById(IdRes2.recycler_view);
        posts.smoothScrollBy(0, 200); // the feed scrolled, as a flick does
        assertTrue(settleUntil(() -> posts.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
        View post = feed.findViewById(IdRes2.mqr);
        assertTrue(post.isShown()); // 发帖 is there to write a post from the feed
        tap(post);
        assertTrue(settleUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && LMulGuestActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName())));
    }
}
