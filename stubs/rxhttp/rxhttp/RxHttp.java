/*
 * Stand-in for the RxHttp library (github liujingxing/rxhttp, not served by a registry): its request
 * builder rxhttp.RxHttp. Only the members the app calls. Requests really go out through okhttp3;
 * answers come back as RxJava 2 Observables that run the call on Schedulers.io().
 *
 * The server's envelope is {"code": 200, "msg": "...", "data": ...}. asResponse/asResponseList/
 * asResponsePageList unwrap "data" and turn any other code into an exceptions.ApiException; asClass
 * parses the whole body; asString gives the body as text.
 * An HTTP status outside 2xx becomes an exceptions.HttpException. Every body goes to the response
 * listener (RxHttpConfig.setResponseListener), and every non-200 code to the error-code callback (setErrorCodeCallback).
 */
package rxhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import exceptions.ApiException;
import exceptions.HttpException;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import response.ResponseListener;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.LogUtil;

public class RxHttp {
    /** The code of a successful answer. */
    public static final int SUCCESS_CODE = 200;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private static volatile RxHttpConfig.BaseUrlProvider baseUrlProvider;
    private static volatile RxHttpConfig.ErrorCodeCallback errorCodeCallback;
    /** Requests whose URL contains one of these go unsigned: support paths, upload and log hosts. */
    private static final List<String> unsignedUrls = new ArrayList<>();

    enum Method { GET, POST_FORM, POST_JSON, PUT_FORM }

    private final String url;
    private final Method method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private String jsonBody;

    private RxHttp(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    /** GET; parameters go into the query. */
    public static RxHttp get(String url) {
        return new RxHttp(url, Method.GET);
    }

    /** POST form (multipart once a file is added). */
    public static RxHttp postForm(String url) {
        return new RxHttp(url, Method.POST_FORM);
    }

    /** POST with a JSON body. */
    public static RxHttp postJson(String url) {
        return new RxHttp(url, Method.POST_JSON);
    }

    /** PUT form. */
    public static RxHttp putForm(String url) {
        return new RxHttp(url, Method.PUT_FORM);
    }

    /** Turns the request/response log on or off. */
    public static void setDebug(boolean debug) {
        RxHttpConfig.setDebug(debug);
    }

    /** Sets where relative URLs get their base from. */
    public static void setBaseUrlProvider(RxHttpConfig.BaseUrlProvider provider) {
        baseUrlProvider = provider;
    }

    /** Support paths that go unsigned. */
    public static synchronized void addUnsignedSupportPaths(String primary, String secondary) {
        addUnsigned(primary);
        addUnsigned(secondary);
    }

    /** Upload and log hosts, which go unsigned. */
    public static synchronized void addUnsignedHosts(String upUrl, String logUrl) {
        addUnsigned(upUrl);
        addUnsigned(logUrl);
    }

    /** Sets the callback told about server error codes. */
    public static void setErrorCodeCallback(RxHttpConfig.ErrorCodeCallback callback) {
        errorCodeCallback = callback;
    }

    private static void addUnsigned(String part) {
        if (part != null && !part.isEmpty()) {
            unsignedUrls.add(part);
        }
    }

    /** Adds a parameter. */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Adds a parameter only when isAdd is true. */
    public RxHttp add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    /** Adds all parameters of the map (a null map adds none). */
    public RxHttp addAll(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /** Sends this JSON text as the body instead of the parameters. */
    public RxHttp setJsonBody(String json) {
        jsonBody = json;
        return this;
    }

    /** Adds a file part (the request becomes multipart). */
    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    /** Sets a header. */
    public RxHttp addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return this;
    }

    /** The "data" of the answer as the given class. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return body().map(body -> this.<T>parseData(body, type));
    }

    /** The "data" of the answer as a list of the given class (empty for a null data). */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return body().map(body -> this.<List<T>>parseData(body, listType));
    }

    /** The "data" of the answer as one page ({"list": [...], "total": N}) of the given class. */
    public <T> Observable<paging.PageList<T>> asResponsePageList(Class<T> type) {
        Type pageType = TypeToken.getParameterized(paging.PageList.class, type).getType();
        return body().map(body -> this.<paging.PageList<T>>parseData(body, pageType));
    }

    /** The "data" of the answer as the type the token captures. */
    public <T> Observable<T> asResponse(TypeParser<T> parser) {
        return body().map(body -> this.<T>parseData(body, parser.type()));
    }

    /** The whole body as the given class, code unchecked. */
    public <T> Observable<T> asClass(Class<T> type) {
        return body().map(body -> {
            if (type == String.class) {
                return type.cast(body);
            }
            T value = GsonUtil.get().fromJson(body, type);
            if (value == null) {
                throw new ApiException(-1, "empty body");
            }
            return value;
        });
    }

    /** The whole body as text. */
    public Observable<String> asString() {
        return body();
    }

    /** Downloads the answer into the file at path and emits that path. */
    public Observable<String> asDownload(String path) {
        return Observable.fromCallable(() -> {
            try (Response response = RxHttpConfig.client().newCall(buildRequest()).execute()) {
                checkStatus(response);
                File file = new File(path);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return path;
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<String> body() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        Request request = buildRequest();
        LogUtil.log("request " + request.method() + " " + request.url());
        try (Response response = RxHttpConfig.client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String body = responseBody == null ? "" : responseBody.string();
            LogUtil.log("response " + response.code() + " " + request.url() + " " + body);
            checkStatus(response);
            ResponseListener listener = RxHttpConfig.responseListener;
            if (listener != null) {
                listener.onResponse(body);
            }
            reportCode(body);
            return body;
        }
    }

    private static void checkStatus(Response response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
    }

    /** Hands a non-200 code of a JSON body to the error-code callback. */
    private static void reportCode(String body) {
        RxHttpConfig.ErrorCodeCallback callback = errorCodeCallback;
        JsonObject envelope = envelope(body);
        if (callback == null || envelope == null || !envelope.has("code")) {
            return;
        }
        int code = envelope.get("code").getAsInt();
        if (code != SUCCESS_CODE) {
            callback.onErrorCode(code, message(envelope));
        }
    }

    private static JsonObject envelope(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static String message(JsonObject envelope) {
        JsonElement msg = envelope.get("msg");
        return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
    }

    @SuppressWarnings("unchecked")
    private <T> T parseData(String body, Type type) {
        JsonObject envelope = envelope(body);
        if (envelope == null || !envelope.has("code")) {
            throw new ApiException(-1, body);
        }
        int code = envelope.get("code").getAsInt();
        if (code != SUCCESS_CODE) {
            throw new ApiException(code, message(envelope));
        }
        JsonElement data = envelope.has("data") ? envelope.get("data") : JsonNull.INSTANCE;
        Gson gson = GsonUtil.get();
        if (type == String.class) {
            return (T) (data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        if (data.isJsonNull()) {
            // Rx emits no null: a missing data gives an empty list or an empty object.
            data = TypeToken.get(type).getRawType() == List.class ? new com.google.gson.JsonArray() : new JsonObject();
        }
        T value = gson.fromJson(data, type);
        if (value == null) {
            throw new ApiException(code, message(envelope));
        }
        return value;
    }

    private String absoluteUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        RxHttpConfig.BaseUrlProvider provider = baseUrlProvider;
        String base = provider == null ? "" : provider.getBaseUrl();
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return base + url;
    }

    private Map<String, String> stringParams() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), value == null ? "" : value instanceof String ? (String) value : String.valueOf(value));
        }
        return values;
    }

    Request buildRequest() {
        String fullUrl = absoluteUrl();
        HttpUrl parsed = HttpUrl.get(fullUrl);
        Map<String, String> values = stringParams();
        Request.Builder builder = new Request.Builder();
        if (method == Method.GET) {
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            RequestBody body;
            if (method == Method.POST_JSON) {
                String json = jsonBody != null ? jsonBody : GsonUtil.get().toJson(params);
                body = RequestBody.create(json, JSON);
            } else if (!files.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
                for (Object[] part : files) {
                    File file = (File) part[1];
                    multipart.addFormDataPart((String) part[0], file.getName(), RequestBody.create(file, OCTET));
                }
                body = multipart.build();
            } else if (jsonBody != null) {
                body = RequestBody.create(jsonBody, JSON);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            }
            builder.url(parsed).method(method == Method.PUT_FORM ? "PUT" : "POST", body);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        sign(builder, fullUrl, values);
        return builder.build();
    }

    /** Adds "timestamp" (server time) and "sign" = signer(url, params, timestamp) headers. */
    private void sign(Request.Builder builder, String fullUrl, Map<String, String> values) {
        rxhttp.wrapper.utils.RequestSigner signer = RxHttpConfig.signer;
        if (signer == null) {
            return;
        }
        synchronized (RxHttp.class) {
            for (String part : unsignedUrls) {
                if (fullUrl.contains(part)) {
                    return;
                }
            }
        }
        String timestamp = String.valueOf(RxHttpConfig.now());
        String signature = signer.sign(fullUrl, values, timestamp);
        builder.header("timestamp", timestamp);
        if (signature != null) {
            builder.header("sign", signature);
        }
    }
}
