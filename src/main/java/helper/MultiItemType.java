package helper;

import android.app.Activity;

/**
 * The match detail's immersive-bar helper: it holds the screen whose bars it styles.
 */
public class MultiItemType {

    private final Activity activity;

    public MultiItemType(Activity activity) {
        this.activity = activity;
    }
}
