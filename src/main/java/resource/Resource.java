package resource;

/**
 * The result of a load posted to the screen through LiveData: success with the data, or an error
 * code and message; a tag carries what the request was about, empty marks a successful load with
 * nothing in it.
 */
public class Resource<T> {

    private boolean success;
    private boolean empty;
    private T data;
    private int code;
    private String message;
    private Object tag;
    private Object status;
    /** The rows of a load whose data names what they belong to (e.g. the odds rows of one book). */
    private T list;

    public Resource() {
    }

    /** A success with the data. */
    public Resource<T> setSuccess(T data) {
        this.success = true;
        this.data = data;
        return this;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** A failure with its code and message; the data is cleared. */
    public Resource<T> setError(int code, String message) {
        this.success = false;
        this.code = code;
        this.message = message;
        this.data = null;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSucceed() {
        return success;
    }

    public T getData() {
        return data;
    }

    /** The data of a successful load: marks the result a success. */
    public void setData(T data) {
        this.success = true;
        this.data = data;
    }

    /** The answer handed to a Resource that a caller passed in to be told (it may override this). */
    public void onResult(T data) {
        setSuccess(data);
    }

    public int getCode() {
        return code;
    }

    /** The error code that setError recorded (same as getCode). */
    public int getErrorCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }
}
