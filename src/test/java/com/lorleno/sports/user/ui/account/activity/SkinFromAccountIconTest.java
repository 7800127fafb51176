package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/** The account tab's skin icon asks in a dialog, and its open button shows the skins list that the server gives. */
@RunWith(RobolectricTestRunner.class)
public class SkinFromAccountIconTest {
    @Test
    public void theSkinIconsDialogOpensTheSkinsList() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(R.id.skin_icon));
        assertTrue(settleUntil(() -> account.getParentFragmentManager().findFragmentByTag("") instanceof DialogFragment));
        DialogFragment dialog = (DialogFragment) account.getParentFragmentManager().findFragmentByTag("");
        tap(((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity skins = next(main, ForgotPasswordActivity.class);
        RecyclerView list = skins.findViewById(IdRes2.bfj);
        assertTrue(settleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertEquals("SkinRed", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(IdRes2.tvSkinName)).getText().toString());
    }
}
