/*
 * Helpers for picked videos: a size check against a limit in a given unit, a file size reader, and
 * an asynchronous grab of a video frame saved as a JPEG thumbnail. extractThumbnail starts a
 * ThumbnailTask that decodes the frame off the main thread, writes it to a timestamp-named file in
 * the picture library's video thumbnail folder, and hands the file, or null on failure, to the
 * callback on the main thread. The last created file is also kept in a static field.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger;

public class VideoThumbnailUtils {

    public static boolean isSizeWithinLimit(long fileSize, double maxSize, String unit) {
        double fileSizeInUnit = 0;
        // Units are matched case-insensitively with 1024-based steps; an unknown unit leaves the
        // size at 0, so it passes any non-negative limit. E.g. 5,242,880 bytes in "M" is 5.0,
        // within a limit of 5.
        if ("B".equals(unit.toUpperCase())) {
            fileSizeInUnit = fileSize;
        } else if ("K".equals(unit.toUpperCase())) {
            fileSizeInUnit = fileSize / 1024.0;
        } else if ("M".equals(unit.toUpperCase())) {
            fileSizeInUnit = fileSize / (1024.0 * 1024.0);
            Logger.e("===z", "文件的为 size = " + fileSizeInUnit + "M");
        } else if ("G".equals(unit.toUpperCase())) {
            fileSizeInUnit = fileSize / (1024.0 * 1024.0 * 1024.0);
        }
        // A size equal to the limit counts as within it.
        return !(fileSizeInUnit > maxSize);
    }

    public static long getFileSize(File file) {
        long size = 0;
        try {
            // A missing file is created empty and reported as 0; any exception also yields 0.
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                size = fis.available();
                fis.close();
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("===z", "getFileSize异常");
        }
        return size;
    }

    public static void extractThumbnail(String videoPath, ThumbnailCallback callback) {
        ThumbnailTask task = new ThumbnailTask(callback);
        task.execute(videoPath);
    }

    public interface ThumbnailCallback {
        void onThumbnailReady(File thumbnailFile);
    }

    public static class ThumbnailTask extends AsyncTask<String, Integer, File> {
        private ThumbnailCallback callback;

        public ThumbnailTask(ThumbnailCallback callback) {
            this.callback = callback;
        }

        @Override
        protected File doInBackground(String... params) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String videoPath = params[0];
                // Addresses the picture library treats as content URIs go through the app Context;
                // others are opened as file paths.
                if (PictureMimeType.isContent(videoPath)) {
                    retriever.setDataSource(ResourceUtils.getContext(), Uri.parse(videoPath));
                } else {
                    retriever.setDataSource(videoPath);
                }
                Bitmap bitmap = retriever.getFrameAtTime();
                File file = createThumbnailFile(1);
                // Any existing file at that name is removed so the JPEG is written fresh.
                if (file != null && file.exists()) {
                    file.delete();
                }

                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // A null frame throws here, reaching the outer catch, and the task returns
                    // null.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Released in finally so the retriever is freed on success and failure alike.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(File thumbnailFile) {
            super.onPostExecute(thumbnailFile);
            // Runs on the main thread; a null callback simply discards the result.
            if (callback != null) {
                callback.onThumbnailReady(thumbnailFile);
            }
        }
    }

    /**
     * Overwritten by every createThumbnailFile call, so with several tasks running it holds
     * whichever path was named last.
     */
    public static File thumbnailFile;
    /**
     * Only builds the path; the file itself is created when the JPEG is written.
     */
    private static File createThumbnailFile(int index) {
        String rootDir = PictureFileUtils.getVideoThumbnailDir(ResourceUtils.getContext());
        thumbnailFile = new File(rootDir, DateUtils.getCreateFileName("vid_") + "_thumb.jpg");
        return thumbnailFile;
    }
}
