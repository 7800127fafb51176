package upgrade;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import logging.Logger;
import update.ApiResult;
import update.UpdateManager;

/**
 * Moves the app to the full APK of the latest version (FullApkDialogActivity): downloads it
 * through UpdateManager and installs it once it is there.
 */
public class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void startUpgrade() {
        UpdateManager updates = UpdateManager.getInstance();
        ApiResult latest = updates.getLatestPkgInfo();
        if (latest == null) {
            Logger.error("UpgradeManager", "no version to upgrade to");
            return;
        }
        if (updates.isDownloaded(latest)) {
            updates.installApk(updates.getFilePath(latest));
            return;
        }
        List<ApiCallback<String>> callbacks = new ArrayList<>();
        callbacks.add(new ApiCallback<String>() {
            @Override
            public void onSuccess(String filePath) {
                updates.installApk(filePath);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.error("UpgradeManager", "download failed: " + msg);
            }
        });
        updates.download(latest, callbacks);
    }

    public void cancelUpgrade() {
        UpdateManager.getInstance().cancelAll();
    }
}
