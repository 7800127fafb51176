package app.skinsource;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for skin-support's SkinSDCardLoader (skin.support:skin-support, not served): a skin
 * file on storage, found by its path.
 */
public abstract class ResourceSource {

    protected abstract String resolvePath(Context context, String resourceName);

    public abstract int getType();

    public boolean exists(Context context, String resourceName) {
        String path = resolvePath(context, resourceName);
        return path != null && new File(path).isFile();
    }
}
