package com.lorleno.sports.main.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import app.core.prefs.SpUtils;

/** Tapping an anchor card on the anchors tab (the main screen's first) opens that anchor's live room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveRoomFromAnchorsTest {

    /** The server answers on its own threads: idle the main looper while they do. */
    public static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(250);
        }
    }

    /** The first view holding that text: a RecyclerView's row when inRow, else the TextView. */
    public static View find(View v, String text, boolean inRow) {
        if (inRow && v.getParent() instanceof RecyclerView && find(v, text, false) != null) return v;
        if (!inRow && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, inRow);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tappingAnAnchorCardOpensItsLiveRoom() throws Exception {
        stubserver.StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        find(main.getWindow().getDecorView(), "足球老张", true).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HSeActivity.class.getName(), started.getComponent().getClassName());
        HSeActivity room = Robolectric.buildActivity(HSeActivity.class, started).setup().get();
        settle(3);
        assertNotNull(find(room.getWindow().getDecorView(), "足球老张", false));
        assertNotNull(find(room.getWindow().getDecorView(), "聊天", false));
    }
}
