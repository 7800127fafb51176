package callback;

import app.download.DownloadProgress;

/**
 * The answer of a request: onSuccess with the parsed value, or onFailed with the error's code and
 * message (see app.network.ErrorInfo), under the name some callers use (see ResultCallback). A
 * download also reports how far it has come through onProgress.
 */
public abstract class ApiCallback<T> extends ResultCallback<T> {

    public ApiCallback() {
    }

    public ApiCallback(Object owner) {
        super(owner);
    }

    /** How far a download has come; requests that download nothing never call it. */
    public void onProgress(DownloadProgress progress) {
    }
}
