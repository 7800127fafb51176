package androidx.appcompat.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for skin-support-appcompat's SkinAppCompatDelegateImpl (not served): one plain
 * AppCompat delegate per activity, as AppCompatActivity keeps its own. Once installed, the
 * activity's window holds the delegate, so a weak reference here keeps neither alive.
 */
public class SkinAppCompatDelegateImpl {

    private static final Map<Activity, WeakReference<AppCompatDelegate>> DELEGATES = new WeakHashMap<>();

    public static synchronized AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = DELEGATES.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }
}
