package com.lorleno.sports.user.ui.tk;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** The bill records opened on their recharge page list the user's recharge (its amount, today), unpaid; its row opens the order detail. */
@RunWith(RobolectricTestRunner.class)
public class BillRecordsTest {
    @Test
    public void theRechargePageListsTheUnpaidRecharge() throws Exception {
        UnpaidRecharge recharge = new UnpaidRecharge("13700002525", 30);
        Activity bills = Robolectric.buildActivity(UFindPasActivity.class, new Intent(recharge.main, UFindPasActivity.class).putExtra("index", 1)).setup().get();
        View page = bills.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, recharge.orderId) && shows(page, "待付款")));
        assertTrue(shows(page, "+30") && shows(page, "今天 ")); // the amount in yuan, placed today
        assertTrue(page.findViewById(IdRes2.bbe).getHeight() > 0); // the row is its tap area
        tap(page.findViewById(IdRes2.bbe));
        Intent detail = Shadows.shadowOf(bills).getNextStartedActivity();
        assertEquals(UMesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(recharge.orderId, detail.getStringExtra("payOrderId"));
    }
}
