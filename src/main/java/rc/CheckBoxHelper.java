package rc;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CompoundButton;

/**
 * Gives a switch-like check box the app's look: the theme blue when on, grey when off.
 */
public final class CheckBoxHelper {
    private CheckBoxHelper() {
    }

    public static void applyStyle(CompoundButton button) {
        button.setButtonTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#2F7CF6"), Color.parseColor("#A8A6A3")}));
    }
}
