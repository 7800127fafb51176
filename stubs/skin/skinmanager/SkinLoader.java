package skinmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.skinsource.ResourceSource;
import app.skinstate.SkinStore;
import theme.SkinChangeListener;

/**
 * Stand-in for the skin-support library's SkinCompatManager (skin.support:skin-support, not
 * served), under the names this app uses. It resolves a skin file through the registered
 * resolvers (or the assets for strategy 0), records the chosen skin in SkinStore and reports to the
 * listener, and tells the live activities that implement SkinChangeListener when the skin in use
 * changes. It does not swap resources: views keep the app's own resources.
 */
public class SkinLoader {

    /** Strategy that restores the app's own resources. */
    public static final int STRATEGY_NONE = -1;
    /** Strategy that reads the skin file from the app's assets. */
    public static final int STRATEGY_ASSETS = 0;

    private static final SkinLoader INSTANCE = new SkinLoader();

    private Context context;
    private final List<ResourceSource> resolvers = new ArrayList<>();
    private final List<Inflater> inflaters = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();
    private boolean tracking = false;

    public static SkinLoader with(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SkinStore.init(INSTANCE.context);
        if (!INSTANCE.tracking && INSTANCE.context instanceof Application) {
            INSTANCE.tracking = true;
            ((Application) INSTANCE.context).registerActivityLifecycleCallbacks(INSTANCE.tracker);
        }
        return INSTANCE;
    }

    public static SkinLoader getInstance() {
        return INSTANCE;
    }

    public SkinLoader addResolver(ResourceSource resolver) {
        resolvers.add(resolver);
        return this;
    }

    public SkinLoader addInflater(Inflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /**
     * Loads the skin recorded in SkinStore.
     */
    public void load() {
        loadSkin(SkinStore.getInstance().getSkinName(), null, SkinStore.getInstance().getSkinStrategy());
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, STRATEGY_NONE);
    }

    public void loadSkin(String skinName, LoadListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (skinName == null || skinName.isEmpty() || strategy == STRATEGY_NONE) {
            apply("", STRATEGY_NONE, listener);
            return;
        }
        if (skinExists(skinName, strategy)) {
            apply(skinName, strategy, listener);
        } else if (listener != null) {
            listener.onFailed("skin not found: " + skinName);
        }
    }

    private void apply(String skinName, int strategy, LoadListener listener) {
        boolean changed = !skinName.equals(SkinStore.getInstance().getSkinName());
        SkinStore.getInstance().setSkin(skinName, strategy);
        if (listener != null) {
            listener.onSuccess();
        }
        if (changed) {
            for (Activity activity : new ArrayList<>(activities)) {
                if (activity instanceof SkinChangeListener) {
                    ((SkinChangeListener) activity).onSkinChanged();
                }
            }
        }
    }

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    private boolean skinExists(String skinName, int strategy) {
        for (ResourceSource resolver : resolvers) {
            if (resolver.getType() == strategy) {
                return resolver.exists(context, skinName);
            }
        }
        if (strategy == STRATEGY_ASSETS && context != null) {
            try (InputStream in = context.getAssets().open(skinName)) {
                return in != null;
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    public interface LoadListener {
        void onStart();

        void onSuccess();

        void onFailed(String errorMessage);
    }

    /**
     * Creates the skinnable form of a view; null leaves the view to the normal inflater.
     */
    public interface Inflater {
        View createView(Context context, String name, AttributeSet attrs);
    }
}
