package com.lorleno.sports.baselib.utils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and clears the cache folders and the per-user data folder (files/user/&lt;id&gt;).
 */
public class CacheManager {

    public static final CacheManager INSTANCE = new CacheManager();

    private static File userDir(long userId) {
        return new File(ResourceUtils.getAppContext().getFilesDir(), "user/" + userId);
    }

    public long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    public long getUserDataSize(long userId) {
        return getDirSize(userDir(userId));
    }

    /** Deletes what the folder holds; the folder itself stays. */
    public void clearDirectory(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }

    public void clearUserData(long userId) {
        clearDirectory(userDir(userId));
    }

    /** "0B", "512.0KB", "3.5MB", "1.2GB". */
    public String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
