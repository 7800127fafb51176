package com.lorleno.sports.qmty1.ui.personal.adapter.info;
import static org.junit.Assert.*;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.data.InfoNews;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
/** A video in the audit list: its share button, which the audit rows show, opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InfoAuditShareTest {
    @Test
    public void theShareButtonOfAnAuditedVideoOpensTheShareSheet() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InfoNews video = new InfoNews();
        video.id = "1";
        video.mediaType = 1;
        video.title = "审核中的视频";
        video.webShareUrl = "http://127.0.0.1/news/1.html";
        List<InfoNews> items = new ArrayList<>();
        items.add(video);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new InfoAuditAdapter(host, items, ""));
        host.setContentView(list);
        list.measure(720, 1480);
        list.layout(0, 0, 720, 1480);
        list.getChildAt(0).findViewById(IdRes2.share).performClick();
        Intent sheet = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        assertTrue(((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("审核中的视频"));
    }
}
