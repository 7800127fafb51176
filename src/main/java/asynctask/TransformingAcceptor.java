/*
 * Base class that holds a source value and a result slot for subclasses that both transform and
 * accept.
 */
package asynctask;

public abstract class TransformingAcceptor<T, R> implements Transformer<T, R>, Acceptor<R> {

    private T source;
    private R result;

    public TransformingAcceptor(T t) {
        source = t;
    }

    public T getSource() {
        return source;
    }

    public R getResult() {
        return result;
    }

    /**
     * Returns this as a raw type, for chaining.
     */
    public TransformingAcceptor setResult(R result) {
        this.result = result;
        return this;
    }
}
