package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.next;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user clears the cache in the settings: the cached and the user's own files go, and the size reads zero. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheTest {
    @Test
    public void clearingTheCacheDeletesTheCachedAndTheUsersFiles() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003333");
        File cached = new File(files.FileUtils.createCacheFile(tab.main), "page.json");
        File userData = new File(tab.main.getFilesDir(), "user/" + com.lorleno.sports.baselib.utils.SessionManager.getInstance().getUserId() + "/draft.txt");
        userData.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Files.write(userData.toPath(), new byte[1024]);
        tap(tab.account.requireView().findViewById(R.id.notification_icon));
        Activity settings = next(tab.main, SystemNotificationActivity.class);
        TextView size = settings.findViewById(IdRes2.tv_content_cache);
        settleUntil(() -> "3.0KB".equals(size.getText().toString()));
        assertEquals("3.0KB", size.getText().toString());
        tap(settings.findViewById(IdRes2.rl_clear_cache));
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, settings.getString(app.res.StringRes.clear_cache_confirm), View.FIND_VIEWS_WITH_TEXT);
        confirm.removeIf(v -> !settings.getString(app.res.StringRes.clear_cache_confirm).contentEquals(((TextView) v).getText())); // the button, not the title
        tap(confirm.get(0));
        settleUntil(() -> !cached.exists() && !userData.exists() && "0.00K".equals(size.getText().toString()));
        assertFalse(cached.exists() || userData.exists());
        assertEquals("0.00K", size.getText().toString());
    }
}
