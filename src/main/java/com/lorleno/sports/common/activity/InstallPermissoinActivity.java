/*
 * Sends the user to the system screen that lets this app install unknown sources, and then
 * installs an APK. The APK path comes from the "path" extra that start writes. When the user
 * returns with request code 10087, the file is handed to InstallManager only if the system reports
 * install permission on API 26 or later and the path is non-empty. The activity finishes after any
 * result.
 */
package com.lorleno.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseRefreshActivity;

import service.InstallManager;

import toast.ToastUtils;

import commonres.IdRes2;
import commonres.LayoutRes2;
import commonres.StringRes2;

public class InstallPermissoinActivity extends BaseRefreshActivity {
    private String apkPath;

    /**
     * Returns when the context is null; otherwise the intent is marked NEW_TASK so that a
     * non-Activity context can start it.
     */
    public static void start(Context context, String apkPath) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, InstallPermissoinActivity.class);
        intent.putExtra("path", apkPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void setPortrait() {
        super.setPortrait();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_install_permission;    }

    @Override
    protected void initView() {
    }

    @Override
    public void checkIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra becomes an empty string, which the result handler treats as nothing
            // to install. If the intent itself is null, apkPath stays null, which
            // TextUtils.isEmpty also treats as empty.
            apkPath = intent.getStringExtra("path");
            if (null == apkPath) {
                apkPath = "";
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // The close button only finishes the activity, with no install.
        findView(IdRes2.install_permission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ToastUtils.showLong(mContext.getString(StringRes2.install_permission_toast));
        // The package URI points the settings screen at this app's own entry.
        Uri packageUri = Uri.parse("package:" + this.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        try {
            // Request code 10087 must match the check in onActivityResult.
            this.startActivityForResult(intent, 10087);
        } catch (Exception e) {
            // If no settings screen can handle the intent, the activity simply closes.
            e.printStackTrace();
            this.finish();
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10087) {
            PackageManager pm = ResourceUtils.getAppContext().getPackageManager();

            // canRequestPackageInstalls exists only from API 26 (O), so on older devices no
            // install starts here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (null != pm && pm.canRequestPackageInstalls()) {
                    // 同意 然后前往安装
                    if (!TextUtils.isEmpty(apkPath)) {
                        InstallManager.getInstance().install(apkPath);
                    }
                }
            }
        }
        // Runs for every result, including other request codes and denied permission.
        finish();
    }
}
