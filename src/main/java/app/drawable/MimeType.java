package app.drawable;

import java.util.EnumSet;
import java.util.Set;

/**
 * The media types the post composer picks and records; toString gives the MIME type.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4);
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
