package registry;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers live screens under their class (or a class given for them), holding them weakly so a
 * finished screen is not kept alive.
 */
public class ActivityRegistry {

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private final Map<Class<?>, WeakReference<Object>> registered = new ConcurrentHashMap<>();

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object target) {
        register(target, target.getClass());
    }

    public void register(Object target, Class<?> key) {
        registered.put(key, new WeakReference<>(target));
    }
}
