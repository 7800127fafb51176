package app.popup;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import res.IdRes2;
/** Information tab -> 社区: a hot post's menu (更多) opens the admin menu; 封禁 with a duration bans the author on the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityAdminBlockTest {
    @Test
    public void theAdminMenuBansAPostsAuthor() throws Exception {
        var main = openMainScreen();
        signIn("13900000012");
        RecyclerView list = InformationTabSteps.hotFeed(main).requireView().findViewById(IdRes2.recycler_view);
        tap(list.getChildAt(0).findViewById(IdRes2.more_menu));
        View menu = ReportCommentTest.popupRoot();
        assertTrue(shows(menu, "封禁"));
        tap(menu.findViewById(IdRes2.tv_block));
        Dialog block = ShadowDialog.getLatestDialog();
        RecyclerView durations = block.findViewById(IdRes2.reason_list);
        assertTrue(settleUntil(() -> durations.getChildCount() > 0));
        tap(durations.getChildAt(0));
        tap(block.findViewById(IdRes2.confirm_button));
        assertTrue(settleUntil(() -> "禁言成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
