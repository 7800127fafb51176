/*
 * Clickable span that paints a background while pressed and a transparent one otherwise, with a
 * fixed text color and no underline.
 */
package text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class PressableSpan extends ClickableSpan implements View.OnClickListener {
    private boolean pressed;

    /**
     * updateDrawState reads this flag on the next draw.
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (pressed) {
            ds.bgColor = Color.parseColor("");
        } else {
            ds.bgColor = 0;
        }
        ds.setColor(Color.parseColor(""));
        ds.setUnderlineText(false);
    }

}
