package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import mh.IdRes2;
/** E-sports push settings (by their start Intent; nothing opens them): one more DOTA event ticked shows in its row's count and is kept when the screen opens again; the title bar's back leaves. */
@RunWith(RobolectricTestRunner.class)
public class ESportsPushSettingsTest {
    @Test
    public void aTickedDotaEventIsCountedAndKept() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorActivity.class);
        LiveAnchorActivity settings = Robolectric.buildActivity(LiveAnchorActivity.class, start).setup().get();
        int before = Integer.parseInt(settings.<TextView>findViewById(IdRes2.dota_push_count).getText().toString().split("/")[0]);
        assertTrue(settleUntil(() -> settings.findViewById(IdRes2.dota_push_entry).getHeight() > 0)); // not under the entry above it
        int[] bar = new int[2], row = new int[2]; // the title bar on top, over the rows
        settings.findViewById(IdRes2.title_bar).getLocationInWindow(bar);
        settings.findViewById(IdRes2.dota_push_row).getLocationInWindow(row);
        assertTrue(bar[1] + settings.findViewById(IdRes2.title_bar).getHeight() <= row[1]);
        tap(settings.findViewById(IdRes2.dota_push_entry));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView events = dialog.getListView();
        settleUntil(() -> events.getChildCount() > 0);
        int unticked = 0;
        while (events.isItemChecked(unticked)) unticked++;
        events.performItemClick(events.getChildAt(unticked), unticked, unticked);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        settleUntil(() -> !dialog.isShowing());
        assertTrue(shows(settings.findViewById(IdRes2.dota_push_entry), (before + 1) + "/4")); // beside its label, in the DOTA row
        LiveAnchorActivity again = Robolectric.buildActivity(LiveAnchorActivity.class, start).setup().get();
        assertEquals((before + 1) + "/4", again.<TextView>findViewById(IdRes2.dota_push_count).getText().toString());
        tap(again.<CommonTitleBar>findViewById(IdRes2.title_bar).getLeftImageButton());
        assertTrue(again.isFinishing());
    }
}
