package http;

import callback.OwnedCallback;
import download.ProgressInfo;

/**
 * A download's callback: its progress as it goes, then the result (onSuccess) or the error
 * (onFailed), all on the main thread.
 */
public abstract class ProgressCallback<T> extends OwnedCallback<T> {

    public ProgressCallback(Object owner) {
        super(owner);
    }

    public abstract void onProgress(ProgressInfo progressInfo);
}
