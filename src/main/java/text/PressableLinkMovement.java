/*
 * Movement method that tracks which PressableSpan is under the finger. A down touch marks that
 * span pressed and selects its text, a lift clicks it, and any other non-move action releases it.
 * Every event is then passed to Touch for scrolling rather than to the LinkMovementMethod
 * handling.
 */
package text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class PressableLinkMovement extends LinkMovementMethod {

    private PressableSpan pressedSpan;

    private boolean pressed;



    /**
     * Maps the touch coordinates into the text's space by removing padding and adding scroll. It
     * then takes the line at y and the character offset at x, and when several spans cover that
     * offset the first one returned wins.
     */
    private PressableSpan findSpanAt(TextView widget, Spannable buffer,
                                     MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        PressableSpan[] link = buffer.getSpans(off, off, PressableSpan.class);

        if (link.length > 0) {
            return link[0];
        } else {
            return null;
        }
    }
    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // pressedSpan lives from a down touch to the next up or cancel. Move events leave it and
        // the selection unchanged, so a lift still clicks the span even after the finger has slid
        // off it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpanAt(widget, buffer, event);
            if(pressedSpan != null){
                setPressed(true);
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            } else {
                setPressed(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP && pressedSpan != null) {
                pressedSpan.onClick(widget);
                pressedSpan.setPressed(false);
                pressedSpan = null;
            } else if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
