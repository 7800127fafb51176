package overlay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Decides whether the overlay-permission prompt is left out: when no settings screen on the
 * device handles the overlay-permission request, opening it would fail.
 */
public class OverlayPolicy {

    public static boolean shouldSkip(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        return intent.resolveActivity(activity.getPackageManager()) == null;
    }
}
