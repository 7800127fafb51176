package com.lorleno.sports.qmty1.ui.home.view;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.lorleno.sports.R;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import res.IdRes2;
import static launch.JobSteps.tap;
/** 发视频 (the editor's publish menu): a picked video, a title, text and a category; the video is uploaded and the stand-in server takes it. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {
    @Test
    public void anEditorPublishesAVideo() throws Exception {
        IDetActivity editor = PublishArticleTest.openEditor("发视频", IDetActivity.class);
        tap(editor.findViewById(R.id.publish_choose));
        var pick = shadowOf(editor).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, editor.findViewById(IdRes2.cv_video).getVisibility());
        ((EditText) editor.findViewById(R.id.publish_title_input)).setText("欧冠八强集锦来了");
        assertTrue(settleUntil(() -> !editor.getCategoryList().isEmpty()));
        tap(editor.findViewById(R.id.publish_category));
        confirm(editor, null);
        ((EditText) editor.findViewById(IdRes2.et_content)).setText("四场焦点战的进球");
        assertTrue(editor.getPublishView().isEnabled());
        Object picked = editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog");
        tap(editor.getPublishView());
        confirm(editor, picked); // the category of the upload
        assertTrue(settleUntil(editor::isFinishing)); // uploaded, and the stand-in server took the video
        assertEquals(editor.getString(res.R.string.publish_success), ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void aVideoPickedFromTheGalleryIsPublished() throws Exception {
        IDetActivity editor = PublishArticleTest.openEditor("发视频", IDetActivity.class);
        tap(editor.findViewById(R.id.publish_choose));
        var pick = shadowOf(editor).getNextStartedActivity();
        Uri clip = Uri.parse("content://com.android.providers.media.documents/document/video%3A7"); // a pick answers a content uri
        shadowOf(editor.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(clip));
        ((EditText) editor.findViewById(R.id.publish_title_input)).setText("欧冠八强集锦来了");
        assertTrue(settleUntil(() -> !editor.getCategoryList().isEmpty()));
        tap(editor.findViewById(R.id.publish_category));
        confirm(editor, null);
        ((EditText) editor.findViewById(IdRes2.et_content)).setText("四场焦点战的进球");
        Object picked = editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog");
        tap(editor.getPublishView());
        confirm(editor, picked);
        assertTrue(settleUntil(editor::isFinishing)); // the picked video was uploaded
        assertEquals(editor.getString(res.R.string.publish_success), ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void aDiscardedDraftDoesNotComeBack() throws Exception {
        IDetActivity editor = PublishArticleTest.openEditor("发视频", IDetActivity.class);
        ((EditText) editor.findViewById(IdRes2.et_content)).setText("四场焦点战的进球");
        editor.onBackPressed();
        PublishArticleTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"); // leave without saving
        assertTrue(editor.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor); // as the system pauses the closing screen
        IDetActivity again = Robolectric.buildActivity(IDetActivity.class).setup().get();
        assertEquals("", ((EditText) again.findViewById(IdRes2.et_content)).getText().toString());
    }
    @Test
    public void aSavedDraftComesBackWithItsTitleTagsAndCategory() throws Exception {
        IDetActivity editor = PublishArticleTest.openEditor("发视频", IDetActivity.class);
        ((EditText) editor.findViewById(R.id.publish_title_input)).setText("欧冠八强集锦来了");
        PublishArticleTest.pickTag(editor, "欧冠");
        assertTrue(settleUntil(() -> !editor.getCategoryList().isEmpty()));
        tap(editor.findViewById(R.id.publish_category));
        confirm(editor, null);
        String category = ((TextView) editor.findViewById(R.id.publish_category)).getText().toString();
        editor.onBackPressed();
        PublishArticleTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"); // keep the draft
        IDetActivity again = Robolectric.buildActivity(IDetActivity.class).setup().get();
        assertEquals("欧冠八强集锦来了", ((EditText) again.findViewById(R.id.publish_title_input)).getText().toString());
        assertEquals("欧冠", ((TextView) again.findViewById(R.id.publish_labels)).getText().toString());
        assertEquals(category, ((TextView) again.findViewById(R.id.publish_category)).getText().toString());
    }
    private static void confirm(IDetActivity editor, Object before) {
        settleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != null
                && editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != before);
        tap(editor.getSupportFragmentManager().findFragmentByTag("StringSelectDialog").requireView().findViewById(IdRes2.tv_confirm));
    }
}
