package files;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder: the external one where the device has it, else the internal one.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static File createCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
