package ce;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An animator listener that keeps the view its animation works on; subclasses override the
 * callbacks they need.
 */
public class ViewAnimatorListener extends AnimatorListenerAdapter {
    protected View view;

    public ViewAnimatorListener(View view) {
        this.view = view;
    }
}
