/*
 * Stand-in for the Skeleton library (loading placeholders; not served), under the obfuscated
 * names the app calls: e_2.a(view) binds a view, j(layout) names the placeholder layout, i(ms) the
 * shimmer's duration, k(shimmer) whether it shimmers, h(colorRes) its color, g(angle) its angle,
 * and l() shows it. Showing puts the placeholder layout, on the given color, in the bound view's
 * place; the f_2 it returns puts the view back. The shimmer animation is not drawn.
 */
package h3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class e_2 {

    private final View view;
    private int layoutId;
    private int colorRes;

    private e_2(View view) {
        this.view = view;
    }

    public static e_2 a(View view) {
        return new e_2(view);
    }

    public e_2 j(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public e_2 i(int durationMs) {
        return this;
    }

    public e_2 k(boolean shimmer) {
        return this;
    }

    public e_2 h(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public e_2 g(int angle) {
        return this;
    }

    public f_2 l() {
        View placeholder = LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
        if (colorRes != 0) {
            placeholder.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
        f_2 screen = new f_2(view, placeholder);
        screen.show();
        return screen;
    }
}
