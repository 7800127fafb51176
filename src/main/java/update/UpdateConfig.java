package update;

import java.io.Serializable;

/**
 * Size and texts of an UpdateDialog.
 */
public class UpdateConfig implements Serializable {

    private int width;
    private int height;
    private String title;
    private String content;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
