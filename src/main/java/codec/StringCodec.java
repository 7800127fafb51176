package codec;

/**
 * Stands where the app reads hidden strings by key (e.g. a backup host). The values are not in this
 * tree and are not decoded: every key gives "".
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String key) {
        return "";
    }
}
