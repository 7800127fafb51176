package com.lorleno.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera capture, the system crop screen and turning a picked image's Uri into a file path.
 * Reached as {@code ImagePicker.INSTANCE} and {@code ImagePicker.instance}.
 */
public class ImagePicker {

    public static final ImagePicker INSTANCE = new ImagePicker();
    public static final ImagePicker instance = INSTANCE;

    /** Whether external storage is mounted, where photos are kept. */
    public boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder for camera shots and crop results. */
    public String getCacheDir() {
        Context context = ResourceUtils.getAppContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "images").getAbsolutePath();
    }

    public void takePhoto(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A local file path for the Uri; content the provider does not map to a file is copied. */
    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        File dir = new File(getCacheDir());
        dir.mkdirs();
        File copy = new File(dir, "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    private Intent cropIntent(Context context, String path, File output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(UriHelper.getUriForFile(context, new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return intent;
    }

    private File cropOutput() {
        File dir = new File(getCacheDir());
        dir.mkdirs();
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }

    /** Opens the square crop screen for the image; returns the path the result is written to. */
    public String startCrop(Activity activity, String path, int requestCode) {
        File output = cropOutput();
        activity.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }

    public String cropImage(Activity activity, String path, int requestCode) {
        return startCrop(activity, path, requestCode);
    }

    /** As startCrop, with the result delivered to the fragment. */
    public String cropImage(Fragment fragment, Activity activity, String path, int requestCode) {
        File output = cropOutput();
        fragment.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }
}
