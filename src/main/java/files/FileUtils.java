package files;

import android.content.Context;

import java.io.File;
import java.net.URLConnection;

/**
 * The app's cache folder: the external one where the device has it, else the internal one; and
 * whether a file is an image, by the MIME type of its name.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static File createCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static boolean isImageFile(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }

    /** Whether the path names a file on this device rather than an http(s) address. */
    public static boolean isLocalFile(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://") && new File(path).exists();
    }
}
