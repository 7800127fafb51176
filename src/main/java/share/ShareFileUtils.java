package share;

import android.content.Context;

import java.io.File;

/**
 * Files written to be shared (e.g. the invite logo): they go in the "share" folder of the app's
 * cache.
 */
public class ShareFileUtils {

    public static File createFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        return new File(dir, name);
    }
}
