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
import org.robolectric.android.controller.ActivityController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.user.ui.presenter.RechargeVM;
import com.lorleno.sports.user.widget.RechargeFragment;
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

    @Test
    public void aTurnedScreenListsTheRechargeOnce() throws Exception {
        UnpaidRecharge recharge = new UnpaidRecharge("13700002526", 30);
        ActivityController<UFindPasActivity> bills = Robolectric.buildActivity(UFindPasActivity.class, new Intent(recharge.main, UFindPasActivity.class).putExtra("index", 1)).setup();
        assertTrue(settleUntil(() -> shows(bills.get().getWindow().getDecorView(), recharge.orderId)));
        RechargeVM records = new ViewModelProvider(rechargePage(bills.get())).get(RechargeVM.class);
        Object shown = records.walletRecords.getValue();
        bills.recreate(); // the screen is turned: the page keeps its records and loads them anew
        assertTrue(settleUntil(() -> records.walletRecords.getValue() != shown));
        assertEquals(1, ((RecyclerView) rechargePage(bills.get()).getView()).getAdapter().getItemCount());
    }

    private static Fragment rechargePage(FragmentActivity bills) {
        for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
            if (f instanceof RechargeFragment) {
                return f;
            }
        }
        throw new AssertionError("no recharge page");
    }
}
