package app.http;

import app.download.DownloadProgress;
import callback.HttpCallback;

/**
 * The answer of a download made for an owner: progress while it runs, then the saved file's path.
 */
public abstract class DownloadCallback<T> extends HttpCallback<T> {
    public DownloadCallback(Object owner) {
        super(owner);
    }

    public void onProgress(DownloadProgress progress) {
    }
}
