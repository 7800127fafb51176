package text;

/**
 * One cell of a MultTextView row (odds tables, table headers): its text and, where given, its
 * colour, width (px) and text size (px).
 */
public class TitleTextItem {

    private final String text;
    private int textColor;
    private int width;
    private int textSize;

    public TitleTextItem(String text) {
        this.text = text;
    }

    public TitleTextItem(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public TitleTextItem width(int width) {
        this.width = width;
        return this;
    }

    public TitleTextItem textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TitleTextItem textSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /** 0 when not given. */
    public int getTextColor() {
        return textColor;
    }

    /** 0 when not given. */
    public int getWidth() {
        return width;
    }

    /** 0 when not given. */
    public int getTextSize() {
        return textSize;
    }

    @Override
    public String toString() {
        return text == null ? "" : text;
    }
}
