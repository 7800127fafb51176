package constants;

/**
 * Request paths by key (UserHttpApi). The app's own values are hidden and not in this tree; a key
 * stands for itself: get("s3P") is the path "/s3P", which the stand-in server answers.
 */
public final class Constants {
    private Constants() {
    }

    public static String get(String key) {
        return "/" + key;
    }
}
