package callback;

/**
 * A request callback bound to an owner (an Activity, Fragment or ViewModel): the request ends with
 * its owner (com.rxjava.rxlife.RxLife).
 */
public abstract class OwnedCallback<T> extends ResultCallback<T> {

    protected OwnedCallback(Object owner) {
        super(owner);
    }
}
