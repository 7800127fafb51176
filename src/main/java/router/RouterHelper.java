package router;

/**
 * Looks up a provider service by its route path.
 */
public class RouterHelper {

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service, String path) {
        return (T) ArouterHelper.getInstance().build(path).navigation();
    }
}
