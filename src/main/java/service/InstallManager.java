package service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer, shared through the app's FileProvider
 * (authority "<package>.fileprovider", paths in res/xml/app_top_file_paths.xml).
 */
public class InstallManager {

    private static final InstallManager INSTANCE = new InstallManager();

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    public void install(String apkPath) {
        Context context = ResourceUtils.getAppContext();
        File apk = new File(apkPath);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
