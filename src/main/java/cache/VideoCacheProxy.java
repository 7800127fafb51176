package cache;

import android.content.Context;

/**
 * Stand-in for the local caching proxy that video pages play through (the video-cache library is
 * not served): no proxy runs, so a video's proxy URL is its own URL and the player streams it.
 */
public class VideoCacheProxy {

    private static final VideoCacheProxy INSTANCE = new VideoCacheProxy();

    public static VideoCacheProxy get(Context context) {
        return INSTANCE;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
