package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colours parts of a TextView's current text: SpanHelper.builder.from(view).setColor(color,
 * start, end)... then apply() puts the coloured text back into the view.
 */
public class SpanHelper {

    public static final Factory builder = new Factory();

    public static final class Factory {
        public SpanHelper from(TextView view) {
            return new SpanHelper(view);
        }
    }

    private final TextView view;
    private final SpannableString text;

    private SpanHelper(TextView view) {
        this.view = view;
        this.text = new SpannableString(view.getText());
    }

    /** Colours the characters from start up to (not including) end. */
    public SpanHelper setColor(int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void apply() {
        view.setText(text);
    }
}
