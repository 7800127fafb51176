package result;

/**
 * What an item-template page loaded: the one bean its request returns.
 */
public class PageResult<T> {
    private final T data;

    public PageResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
