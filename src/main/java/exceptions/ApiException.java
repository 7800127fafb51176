package exceptions;

/**
 * The server answered with a code other than success. getLocalizedMessage gives the code as text
 * (ErrorInfo parses it), getMessage the server's msg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(code);
    }
}
