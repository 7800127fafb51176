package appmodule;

import android.app.Activity;

/**
 * Something drawn over the current activity (the goal alerts) that moves along when another
 * activity comes to the front; app.AlertRegistry tells it.
 */
public interface ActivityAware {
    void onActivityChanged(Activity activity);
}
