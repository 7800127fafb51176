package exceptions;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * The message a user sees for a failed request, by the kind of failure.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String resolve(Throwable throwable) {
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        if (throwable instanceof HttpException) {
            return "服务器开小差了，请稍后重试";
        }
        if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            return "数据解析失败";
        }
        return throwable == null || throwable.getMessage() == null ? "请求失败" : throwable.getMessage();
    }
}
