package config;

import app.news.api.NewsRepository;

import com.lorleno.sports.common.baseapp.BaseApplication;

/**
 * Loads the launch configuration for the next start: the splash images and videos, which the
 * splash screen shows from local storage.
 */
public class LaunchConfigLoader {

    private static final LaunchConfigLoader INSTANCE = new LaunchConfigLoader();

    public static LaunchConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load() {
        new NewsRepository().loadLaunchImages(BaseApplication.getContext());
    }
}
