package callback;

/**
 * The answer of a request made for an owner (see OwnedCallback); kept apart from HttpCallback,
 * since ApiHelper overloads on the two.
 */
public abstract class ResultCallback2<T> extends OwnedCallback<T> {
    public ResultCallback2(Object owner) {
        super(owner);
    }
}
