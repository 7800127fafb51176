package channel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import app.upload.NoopUploader;
import app.upload.Uploader;

/**
 * Ad attribution: init picks the app.upload uploader of the install's channel (by the vendor
 * name in the channel, e.g. "huawei_01" -> HuaweiUploader; NoopUploader when none matches) and
 * the register, launch and exit reports are handed to it.
 */
public class ChannelInfo {

    /** Vendor word in the channel name and the uploader class that reports to that vendor. */
    static final String[][] UPLOADERS = {
            {"qutoutiao", "app.upload.QutoutiaoUploader"},
            {"kuaishou", "app.upload.KuaishouApiUploader"},
            {"huichuan", "app.upload.HuichuanUploader"},
            {"huawei", "app.upload.HuaweiUploader"},
            {"honor", "app.upload.HonorUploader"},
            {"baidu", "app.upload.BaiduUploader"},
            {"souhu", "app.upload.SouhuUploader"},
            {"iqiyi", "app.upload.GenericUploader"},
            {"oppo", "app.upload.OppoUploader"},
            {"vivo", "app.upload.VivoUploader"},
            {"360", "app.upload.Uploader360"},
            {"uc", "app.upload.UcUploader"},
    };

    public static String channel = "";
    public static String channelName = "";

    private static Uploader uploader = new NoopUploader();

    public static void init(Application app, Map<String, String> params) {
        channel = params == null || params.get("channel") == null ? "" : params.get("channel");
        channelName = channel;
        uploader = forChannel(channel);
        uploader.init(app, params);
    }

    static Uploader forChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            String name = channel.toLowerCase(Locale.ROOT);
            for (String[] entry : UPLOADERS) {
                if (name.contains(entry[0])) {
                    try {
                        return (Uploader) Class.forName(entry[1]).newInstance();
                    } catch (Exception | LinkageError e) {
                        break;
                    }
                }
            }
        }
        return new NoopUploader();
    }

    public static void report(Context context, String baseUrl, Map<String, String> headers, String channel) {
        uploader.onRegister(context, baseUrl, headers, channel);
    }

    public static void reportLaunch(Context context, String baseUrl, Map<String, String> headers, String channel) {
        uploader.onLaunch(context, baseUrl, headers, channel);
    }

    public static void reportExit(Context context, String baseUrl, Map<String, String> headers, String channel) {
        uploader.onExit(context, baseUrl, headers, channel);
    }
}
