package callback;

/**
 * The answer of a request made for an owner (see OwnedCallback).
 */
public abstract class HttpCallback<T> extends OwnedCallback<T> {
    public HttpCallback(Object owner) {
        super(owner);
    }
}
