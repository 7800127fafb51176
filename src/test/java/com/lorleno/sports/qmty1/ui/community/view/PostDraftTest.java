package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import app.core.prefs.MmkvUtils;
import com.lorleno.sports.qmty1.ui.community.CommunityNewVM;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import res.IdRes2;
import static launch.JobSteps.tap;
/** 我的 -> 我的发布 -> 帖子 -> 发帖: leaving with text and a picked image saves a draft, which the next composer restores. */
@RunWith(RobolectricTestRunner.class)
public class PostDraftTest {
    @Test
    public void aSavedDraftComesBackInTheNextComposer() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000016");
        LMulGuestActivity composer = InformationTabSteps.composer(main);
        tap(composer.findViewById(IdRes2.picture_button));
        assertTrue(settleUntil(() -> shadowOf(composer).peekNextStartedActivity() != null));
        File image = File.createTempFile("draft", ".png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(settleUntil(() -> ((RecyclerView) composer.findViewById(IdRes2.media_list)).getAdapter().getItemCount() == 2)); // the image and the add tile
        ((TextView) composer.findViewById(IdRes2.input_edit)).setText("半场小结，待续");
        tap(composer.findViewById(IdRes2.back_button));
        ViewGroup body = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(((ViewGroup) body.getChildAt(3)).getChildAt(1)); // 确定: keep the draft
        assertTrue(composer.isFinishing());
        LMulGuestActivity again = InformationTabSteps.composer(main);
        assertEquals("半场小结，待续", ((TextView) again.findViewById(IdRes2.input_edit)).getText().toString());
        assertTrue(settleUntil(() -> ((RecyclerView) again.findViewById(IdRes2.media_list)).getAdapter().getItemCount() == 2));
    }
    @Test
    public void aDraftFileOfOtherObjectsIsNotRead() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000016");
        File drafts = new File(CommunityNewVM.CACHE_FILE_PATH); // shared storage, where another app may write its own data
        drafts.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(drafts))) {
            out.writeObject(new ArrayList<>(Arrays.asList(new Date(), new Date())));
        }
        MmkvUtils.putBoolean("draftBoxHasData", true);
        MmkvUtils.putString("communityImageVideoItemsJson", "[\"a.png\"]");
        try {
            LMulGuestActivity composer = InformationTabSteps.composer(main);
            assertEquals(1, ((RecyclerView) composer.findViewById(IdRes2.media_list)).getAdapter().getItemCount()); // the add tile alone
        } finally { // the saved-draft flag outlives a test
            MmkvUtils.putBoolean("draftBoxHasData", false);
            drafts.delete();
        }
    }
}
