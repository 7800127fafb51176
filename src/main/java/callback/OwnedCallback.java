package callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * A request callback bound to an owner (an Activity, Fragment or ViewModel): the request ends with
 * its owner (com.rxjava.rxlife.RxLife).
 */
public abstract class OwnedCallback<T> {
    private final Object owner;

    protected OwnedCallback(Object owner) {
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
