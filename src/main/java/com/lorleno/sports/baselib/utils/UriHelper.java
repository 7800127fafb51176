package com.lorleno.sports.baselib.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// Uris for the app's files, served by the FileProvider "&lt;package&gt;.fileprovider".
 * Reached as {@code UriHelper.INSTANCE} and {@code UriHelper.instance}.
 */
public class UriHelper {

    public static final UriHelper INSTANCE = new UriHelper();
    public static final UriHelper instance = INSTANCE;

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getUri(Context context, File file) {
        return getUriForFile(context, file);
    }
}
