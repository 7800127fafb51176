package launch;

import android.app.Application;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the launch parameters that a distribution channel packs into the installed APK: a JSON
 * text such as {"channel":"..","callback":"..","taskid":".."} stored as META-INF/&lt;key&gt;, the key
 * being the app key from the manifest's meta-data.
 */
public class LaunchParamReader {

    /**
     * Returns the stored text, or null when there is no key, no such entry or the APK can't be
     * read.
     */
    public static String read(String key, Application app) {
        if (TextUtils.isEmpty(key) || app == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(app.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry("META-INF/" + key);
            if (entry == null) {
                return null;
            }
            try (InputStream in = apk.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8").trim();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
