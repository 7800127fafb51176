package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.shownText;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** A post's page: 关注 follows its author, and the author's avatar opens their page, which shows the follow, the name readable on its header, and a more button that offers 举报;
 * a page whose profile does not load still offers 禁言 there. */
@RunWith(RobolectricTestRunner.class)
public class PostAuthorTest {
    @Test
    public void thePostsAuthorIsFollowedAndOpened() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800009001");
        RecyclerView list = InformationTabSteps.hotFeed(main).requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "连续三场防守都很出色。")));
        tap(list.getChildAt(0));
        VersionInfoActivity detail = next(main, VersionInfoActivity.class);
        assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), "连续三场防守都很出色。")));
        View follow = detail.findViewById(IdRes2.headerFollow);
        assertFalse(follow.isSelected());
        tap(follow);
        assertTrue(settleUntil(follow::isSelected)); // the stand-in server took the follow
        tap(detail.findViewById(IdRes2.headerAvatar));
        PuSuActivity author = next(detail, PuSuActivity.class);
        assertTrue(settleUntil(() -> shows(author.getWindow().getDecorView(), "已关注")));
        int header = ((com.google.android.material.shape.MaterialShapeDrawable) author.findViewById(IdRes2.app_bar_layout).getBackground()).getFillColor().getDefaultColor();
        assertNotEquals(header, author.<android.widget.TextView>findViewById(IdRes2.tv_nickname).getCurrentTextColor()); // the white name on the header's colour
        tap(author.<com.lorleno.sports.common.widget.CommonTitleBar>findViewById(IdRes2.title_bar).getRightCustomView()); // more: report or block
        assertTrue(shows(org.robolectric.Shadows.shadowOf(author.getApplication()).getLatestPopupWindow().getContentView(), "举报"));
    }

    @Test
    public void aPageWhoseProfileDoesNotLoadStillOffersBlock() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800009001");
        PuSuActivity.start(main, "99999", 0); // no such user: the profile never loads
        PuSuActivity page = next(main, PuSuActivity.class);
        tap(page.<com.lorleno.sports.common.widget.CommonTitleBar>findViewById(IdRes2.title_bar).getRightCustomView()); // more
        tap(shownText(org.robolectric.Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(), "禁言"));
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁封@"));
    }
}
