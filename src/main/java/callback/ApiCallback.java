package callback;

/**
 * The answer of a request: onSuccess with the parsed value, or onFailed with the error's code and
 * message (see app.network.ErrorInfo), under the name some callers use (see ResultCallback).
 */
public abstract class ApiCallback<T> extends ResultCallback<T> {
}
