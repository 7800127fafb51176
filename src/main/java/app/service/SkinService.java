package app.service;

import java.io.File;
import java.util.HashMap;

import app.download.DownloadProgress;
import app.http.DownloadCallback;
import app.network.ApiHelper;
import app.network.AppConfig;
import callback.HttpCallback;
import rxhttp.RxHttp;

/**
 * The skin packages' requests: the list of skins the server offers, and the download of one.
 */
public class SkinService {
    public static final String SKIN_LIST_URL = AppConfig.servicePrefix + "-support/get/skin/list";

    private final ApiHelper api = new ApiHelper();

    /** The list as JSON text (SkinInfo items). */
    public void fetchSkinList(HttpCallback<String> callback) {
        api.getRequest(SKIN_LIST_URL, new HashMap<>(), String.class, callback);
    }

    /** Saves url at savePath; reports the written length as the last progress, then the path. */
    public void download(String url, String savePath, DownloadCallback<String> callback) {
        RxHttp.get(url).asDownload(savePath).subscribe(path -> {
            long length = new File(path).length();
            callback.onProgress(new DownloadProgress(length, length));
            callback.onSuccess(path);
        }, error -> callback.onFailed(-1, String.valueOf(error.getMessage())));
    }
}
