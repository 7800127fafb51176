/*
 * Stand-in for the Skeleton library's SkeletonScreen (not served), under its obfuscated name: the
 * shown placeholder, which hide() replaces with the original view again.
 */
package h3;

import android.view.View;
import android.view.ViewGroup;

public final class f_2 {

    private final View view;
    private final View placeholder;
    private boolean shown;

    f_2(View view, View placeholder) {
        this.view = view;
        this.placeholder = placeholder;
    }

    void show() {
        if (!(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        parent.addView(placeholder, index, params);
        shown = true;
    }

    public void hide() {
        if (!shown || !(placeholder.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        parent.removeView(placeholder);
        parent.addView(view, index, view.getLayoutParams());
        shown = false;
    }
}
