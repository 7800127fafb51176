package html;

import java.io.Serializable;
import java.util.List;

/**
 * An article parsed for HtmlWebView (see HtmlParser): the page to show, the addresses of its links
 * (type 1) and images (type 2), and the article's title, source, date and summary.
 */
public class ElementType implements Serializable {
    public static final int linkTagType = 1;
    public static final int imageTagType = 2;
    public static final int IMAGE = imageTagType;

    private final String html;
    private final List<String> tagUrlsType1;
    private final List<String> tagUrlsType2;
    private final String title;
    private final String source;
    private final String date;
    private final String summary;

    public ElementType(String html, List<String> links, List<String> images, String title, String source,
                       String date, String summary) {
        this.html = html;
        this.tagUrlsType1 = links;
        this.tagUrlsType2 = images;
        this.title = title;
        this.source = source;
        this.date = date;
        this.summary = summary;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getTagUrlsType1() {
        return tagUrlsType1;
    }

    public List<String> getTagUrlsType2() {
        return tagUrlsType2;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    public String getSummary() {
        return summary;
    }
}
