package com.lorleno.sports.common.widget.multiview;

/**
 * One image of a NineGridView: the thumbnail it shows and the full-size image it opens.
 */
public class NineGridImage {

    public String thumbnailUrl;
    private String bigImageUrl;

    public void setThumbUrl(String url) {
        thumbnailUrl = url;
    }

    public void setBigImageUrl(String url) {
        bigImageUrl = url;
    }

    /** The full-size image, or the thumbnail when there is none. */
    public String getUrl() {
        return bigImageUrl != null ? bigImageUrl : thumbnailUrl;
    }
}
