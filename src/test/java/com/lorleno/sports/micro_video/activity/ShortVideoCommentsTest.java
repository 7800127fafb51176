package com.lorleno.sports.micro_video.activity;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.lorleno.sports.micro_video.fragment.MicroVideoHomeFragment;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.widget.comment.dialog.InputTextMsgDialog;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import res.IdRes2;
/** Information tab -> 资讯 -> 短视频 -> a video: a signed-in viewer opens its comments from the player. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCommentsTest {
    @Test
    public void aViewerOpensAShortVideosComments() throws Exception {
        openTheFirstVideosComments();
        assertTrue(settleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BottomSheetDialog && d.isShowing())));
        android.app.Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog && d.isShowing()).findFirst().get();
        RecyclerView comments = sheet.findViewById(IdRes2.recycler_view);
        assertTrue("the comments have room", settleUntil(() -> comments.getHeight() > 0));
        // with no comment yet the input opens with the sheet; closed, the sheet's input bar opens it again
        assertTrue(settleUntil(() -> input() != null));
        input().dismiss();
        tap(sheet.findViewById(IdRes2.input_bar));
        assertTrue(settleUntil(() -> input() != null));
    }

    @Test
    public void aSheetDraggedWellDownCloses() throws Exception {
        openTheFirstVideosComments();
        assertTrue(settleUntil(() -> input() != null));
        input().dismiss();
        android.app.Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog && d.isShowing()).findFirst().get();
        View bottom = sheet.findViewById(IdRes2.design_bottom_sheet);
        assertTrue(settleUntil(() -> bottom.getHeight() > 0));
        // pulled 60% of its height down by the sheet's top and let go
        int[] at = new int[2];
        bottom.getLocationInWindow(at);
        float x = at[0] + bottom.getWidth() / 2f, y = at[1] + 20, step = bottom.getHeight() * 0.06f;
        long t = SystemClock.uptimeMillis();
        View window = sheet.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + step * 10, 0));
        assertTrue(settleUntil(() -> !sheet.isShowing()));
    }

    private static void openTheFirstVideosComments() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000032");
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        MainInformationFragment news = page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        MicroVideoHomeFragment feed = page(news.requireView().findViewById(IdRes2.rs4), MicroVideoHomeFragment.class);
        RecyclerView grid = feed.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(grid, "本周五大进球")));
        tap(grid.getChildAt(0));
        AccSetPhActivityNew player = next(main, AccSetPhActivityNew.class);
        RecyclerView pages = player.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> pages.getChildCount() > 0 && shows(pages, "本周五大进球")));
        tap(player.findViewById(com.lorleno.sports.R.id.guide_layout)); // the first visit's guide over the video, tapped away
        tap(pages.getChildAt(0).findViewById(IdRes2.ll_comment));
    }

    private static android.app.Dialog input() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof InputTextMsgDialog && d.isShowing()).findFirst().orElse(null);
    }
}
