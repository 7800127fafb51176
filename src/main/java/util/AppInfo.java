package util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lorleno.sports.baselib.utils.ResourceUtils;

/**
 * The app's version, distribution channel and analytics key (manifest meta-data APP_KEY).
 */
public class AppInfo {

    public static String getVersionName(Context context) {
        return ResourceUtils.getVersionName();
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getChannel() {
        return ResourceUtils.getChannel();
    }

    public static String getAppKey() {
        return ResourceUtils.getKey();
    }
}
