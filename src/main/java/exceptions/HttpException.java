package exceptions;

/**
 * The HTTP status was not 2xx. getLocalizedMessage gives the status code as text (ErrorInfo parses
 * it), getMessage the status line's reason.
 */
public class HttpException extends RuntimeException {
    private final int statusCode;

    public HttpException(int statusCode, String reason) {
        super(reason);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
