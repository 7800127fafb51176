package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout (the match detail's follow/report menu): create, set the
 * content, animation and focus, apply, then show it beside an anchor view.
 * Vertical gravity: 1 above the anchor, 2 below it; horizontal: 3 aligned to its left edge,
 * 4 aligned to its right edge (any other value centres).
 */
public class GuideBuilder {

    private final PopupWindow window = new PopupWindow();
    private View contentView;

    public static GuideBuilder create() {
        return new GuideBuilder();
    }

    public GuideBuilder setContentView(Context context, int layoutRes) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        window.setContentView(contentView);
        return this;
    }

    public GuideBuilder setAnimationStyle(int style) {
        window.setAnimationStyle(style);
        return this;
    }

    public GuideBuilder setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(enable);
        window.setOutsideTouchable(enable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public GuideBuilder apply() {
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int xOffset, int yOffset) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x;
        if (xGravity == 3) {
            x = location[0];
        } else if (xGravity == 4) {
            x = location[0] + anchor.getWidth() - width;
        } else {
            x = location[0] + (anchor.getWidth() - width) / 2;
        }
        int y = yGravity == 1 ? location[1] - height : location[1] + anchor.getHeight();
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x + xOffset, y + yOffset);
    }
}
