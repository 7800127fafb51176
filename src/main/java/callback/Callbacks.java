package callback;

/**
 * Callbacks that answer with one value or an error.
 */
public class Callbacks {

    public interface ValueCallback<T> {
        void onSuccess(T data);

        void onError(Exception e);
    }

    /** The same answer, under the name the score lists use. */
    public interface ResultCallback<T> extends ValueCallback<T> {
    }
}
