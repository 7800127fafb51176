package rxerror;

/**
 * An error that RxJava could not deliver, wrapped around its cause.
 */
public class WrappedRxException extends RuntimeException {

    public WrappedRxException(Throwable cause) {
        super(cause);
    }
}
