package callback;

/**
 * The answer of a request: onSuccess with the parsed value, or onFailed with the error's code and
 * message (see app.network.ErrorInfo).
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);
}
