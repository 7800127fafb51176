package callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * The answer of a request: onSuccess with the parsed value, or onFailed with the error's code and
 * message (see app.network.ErrorInfo). The base of every request callback (HttpCallback,
 * ResultCallback2, ApiCallback): a client method that takes a ResultCallback takes any of them. An
 * owner (an Activity, Fragment or ViewModel) is optional; the request ends with it where a client
 * binds it (see OwnedCallback).
 */
public abstract class ResultCallback<T> {
    private final Object owner;

    public ResultCallback() {
        this(null);
    }

    public ResultCallback(Object owner) {
        this.owner = owner;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);

    public Object getOwner() {
        return owner;
    }

    public Object getScope() {
        return owner;
    }

    /** The owner when it has a lifecycle, else null. */
    public LifecycleOwner getLifecycleOwner() {
        return owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null;
    }
}
