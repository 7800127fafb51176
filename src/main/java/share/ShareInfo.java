package share;

import java.io.Serializable;

/**
 * What a share offers: title, page link, summary, image, the link to copy, the shared item's id
 * and its kind ("0" rules page, "1" article, ...).
 */
public class ShareInfo implements Serializable {

    private final String title;
    private final String url;
    private final String summary;
    private final String imgUrl;
    private final String link;
    private final String id;
    private final String shareType;

    public ShareInfo(String title, String url, String summary, String imgUrl, String link, Object id, String shareType) {
        this.title = title;
        this.url = url;
        this.summary = summary;
        this.imgUrl = imgUrl;
        this.link = link;
        this.id = id == null ? "" : String.valueOf(id);
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getId() {
        return id;
    }

    public String getShareType() {
        return shareType;
    }

    /** A share holds only the values it was made with, so there is nothing to reset. */
    public void reset() {
    }
}
