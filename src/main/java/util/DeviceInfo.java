package util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Device identifiers that the attribution reports send.
 */
public class DeviceInfo {

    /** The IMEI of the given SIM slot, or "" where the system does not give it to apps. */
    public static String getImei(int slot, Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? null : tm.getImei(slot);
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return ResourceUtils.getAndroidId();
    }

    public static String getUserAgent() {
        return ResourceUtils.getAgent();
    }

    /** The text URL-encoded as UTF-8; null gives "". */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
