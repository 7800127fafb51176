package widget;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short tip over the current screen.
 */
public class TipHelper {

    public void show(Activity activity, String tip) {
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }
}
