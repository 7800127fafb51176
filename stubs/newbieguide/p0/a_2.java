/*
 * Stand-in for NewbieGuide's GuidePage (not served), under the obfuscated names the app calls:
 * a_2.n() is GuidePage.newInstance() and d(view, relativeGuide) is addHighLight(view,
 * relativeGuide). One page of a guide: the views it points at and the layouts shown beside them.
 */
package p0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final List<View> views = new ArrayList<>();
    private final List<f_2> guides = new ArrayList<>();

    public static a_2 n() {
        return new a_2();
    }

    public a_2 d(View view, f_2 relativeGuide) {
        views.add(view);
        guides.add(relativeGuide);
        return this;
    }

    /** The page as a dimmed layer the size of the given root, each guide layout beside its view. */
    public FrameLayout build(Context context, View root) {
        FrameLayout layer = new FrameLayout(context);
        layer.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        int[] rootAt = new int[2];
        root.getLocationInWindow(rootAt);
        for (int i = 0; i < views.size(); i++) {
            View target = views.get(i);
            f_2 guide = guides.get(i);
            int[] at = new int[2];
            target.getLocationInWindow(at);
            int left = at[0] - rootAt[0];
            int top = at[1] - rootAt[1];
            View content = LayoutInflater.from(context).inflate(guide.layoutId, layer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            switch (guide.gravity) {
                case Gravity.TOP:
                    params.gravity = Gravity.BOTTOM;
                    params.leftMargin = left;
                    params.bottomMargin = root.getHeight() - top + guide.padding;
                    break;
                case Gravity.LEFT:
                    params.gravity = Gravity.END;
                    params.topMargin = top;
                    params.rightMargin = root.getWidth() - left + guide.padding;
                    break;
                case Gravity.RIGHT:
                    params.leftMargin = left + target.getWidth() + guide.padding;
                    params.topMargin = top;
                    break;
                default:
                    params.leftMargin = left;
                    params.topMargin = top + target.getHeight() + guide.padding;
                    break;
            }
            layer.addView(content, params);
        }
        return layer;
    }
}
