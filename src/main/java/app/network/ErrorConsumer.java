package app.network;

import io.reactivex.functions.Consumer;

/**
 * The error half of a subscription: turns the Throwable into an ErrorInfo (code and message) and
 * hands it to onError.
 */
public interface ErrorConsumer extends Consumer<Throwable> {
    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo errorInfo) throws Exception;
}
