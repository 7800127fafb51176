package com.lorleno.sports.user.ui.areano;

import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.user.ui.account.activity.MesDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.IdRes2;
import static launch.JobSteps.tap;

/** The area-number list shows the regions, and a tapped one goes back with its calling code. */
@RunWith(RobolectricTestRunner.class)
public class PickAreaCodeTest {
    @Test
    public void aTappedRegionReturnsItsCallingCode() {
        // Nothing in the app starts the list (the area views' clicks do nothing): it opens from its Intent.
        Activity list = Robolectric.buildActivity(PrivateChatActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(IdRes2.bmn);
        AreaNoAdapter adapter = (AreaNoAdapter) rows.getAdapter();
        int hongKong = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getText().contains("香港")) hongKong = i;
        }
        int row = hongKong;
        assertTrue(settleUntil(() -> rows.findViewHolderForAdapterPosition(row) != null));
        tap(rows.findViewHolderForAdapterPosition(row).itemView);
        assertTrue(list.isFinishing());
        Intent result = Shadows.shadowOf(list).getResultIntent();
        assertEquals("852", result.getStringExtra(MesDetailsActivity.areaCodeExtra));
    }
}
