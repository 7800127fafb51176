package callback;

import app.network.ErrorConsumer;

/**
 * The error half of a request's subscription under the name the ad reporters use: the same as
 * {@link ErrorConsumer} (a Throwable arrives as app.network.ErrorInfo in onError).
 */
public interface ErrorCallback extends ErrorConsumer {
}
