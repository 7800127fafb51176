package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout, shown next to an anchor view. showAsDropDown places it by
 * a vertical gravity (1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned, else centred)
 * and a horizontal one (1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned, else
 * centred), then moves it by the offsets.
 */
public class PopupBuilder {

    private PopupWindow window;
    private View contentView;
    private int animStyle = -1;
    private boolean outsideDismiss = true;

    public static PopupBuilder builder() {
        return new PopupBuilder();
    }

    public PopupBuilder setLayout(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public PopupBuilder setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public PopupBuilder setOutsideDismiss(boolean outsideDismiss) {
        this.outsideDismiss = outsideDismiss;
        return this;
    }

    public PopupBuilder create() {
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(outsideDismiss);
        window.setFocusable(outsideDismiss);
        if (animStyle != -1) {
            window.setAnimationStyle(animStyle);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public void showAsDropDown(View anchor, int vertical, int horizontal, int xOff, int yOff) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int y;
        switch (vertical) {
            case 1: y = -anchor.getHeight() - height; break;
            case 2: y = 0; break;
            case 3: y = -anchor.getHeight(); break;
            case 4: y = -height; break;
            default: y = -(anchor.getHeight() + height) / 2; break;
        }
        int x;
        switch (horizontal) {
            case 1: x = -width; break;
            case 2: x = anchor.getWidth(); break;
            case 3: x = 0; break;
            case 4: x = anchor.getWidth() - width; break;
            default: x = (anchor.getWidth() - width) / 2; break;
        }
        window.showAsDropDown(anchor, x + xOff, y + yOff);
    }
}
