package files;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * The media store id of a file on the device, or -1 when the media store does not list it (as for
 * a file in the app's own folders).
 */
public final class FileProviderUtils {
    private FileProviderUtils() {
    }

    public static long getMediaId(Context context, File file) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID}, MediaStore.Files.FileColumns.DATA + "=?",
                new String[]{file.getAbsolutePath()}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
