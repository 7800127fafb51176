package request;

/** The answer of a followed-match lookup. */
public class FollowRequest {

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }
}
