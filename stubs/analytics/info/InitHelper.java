package info;

import android.app.Application;

/**
 * Stand-in for an outside SDK initialised with the package name after the privacy agreement
 * (AppInitializer.onAppStart); not served, does nothing.
 */
public class InitHelper {
    public static void init(String packageName, Application app) {
    }
}
