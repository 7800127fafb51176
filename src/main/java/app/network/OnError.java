package app.network;

/**
 * The name some callers use for ErrorConsumer.
 */
public interface OnError extends ErrorConsumer {
}
