package release;

import com.bumptech.glide.Glide;
import com.lorleno.sports.common.baseapp.BaseApplication;

/**
 * Frees what the main screen held in memory when it is destroyed: the image caches.
 */
public class ReleaseManager {

    private static final ReleaseManager INSTANCE = new ReleaseManager();

    public static ReleaseManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        Glide.get(BaseApplication.getContext()).clearMemory();
    }
}
