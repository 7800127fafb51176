package status;

/**
 * The outcome of a follow request: success, or the message to show.
 */
public class StatusResult {

    private final boolean success;
    private final String message;

    public StatusResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
