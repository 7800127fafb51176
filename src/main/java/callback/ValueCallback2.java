package callback;

/** A callback that hands on two values, e.g. a chosen name and its position. */
public interface ValueCallback2<A, B> {
    void call(A first, B second);
}
