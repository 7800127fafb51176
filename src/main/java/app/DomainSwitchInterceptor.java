/*
 * OkHttp interceptor that may point a request at a different host, sends it, and retries some
 * failures with a host picked by the domain managers. intercept splits the URL into scheme, host
 * and port plus the remaining path, asks isDynamicRequest whether to rewrite, and sends once. It
 * then reports success or failure to NetworkManager, posts a logout event on code 9527, and
 * returns at once for origin-served responses. Otherwise up to two retries run while the code or
 * elapsed time is in the retry set, and each retry picks and saves a new host.
 */
package app;

import app.network.DomainConfigApi;
import app.network.AppConfig;
import app.network.DomainManager;
import app.network.DomainUrls;

import android.text.TextUtils;

import cache.DomainCache;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ErrorReporter;
import com.lorleno.sports.qmty4.bean.DomainBean;
import com.lorleno.sports.qmty4.bean.PingResultBean;

import domainswitch.NetworkManager;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import logging.Logger;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.utils.LogUtil;

public class DomainSwitchInterceptor implements Interceptor {
  private String logTag = "Interceptor";
  /**
   * Returns false when the path carries one of the listed file markers or the excluded path. It
   * also returns false when the host appears in the primary, backup or cached domain strings, or
   * contains a listed backup domain. Only what gets past every check is rewritten. The two tests
   * run in opposite directions: the configured strings must contain the host, but the host must
   * contain a backup entry.
   */
  private static boolean isDynamicRequest(String protocolHost, String path) {
    // 判断是否为静态资源请求（通过URL特征）
    if (!TextUtils.isEmpty(path)
        && (path.toLowerCase().contains(".jpg")
        || path.toLowerCase().contains(".png")
        || path.toLowerCase().contains(".jpeg")
        || path.toLowerCase().contains(".gif")
        || path.toLowerCase().contains(".bmp")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains(".svg")
        || path.toLowerCase().contains(".zip")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains(".skin")
        || path.toLowerCase().contains(".gzip")
        || path.toLowerCase().contains(".apk")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains("")
        || path.toLowerCase().contains(AppConfig.EXCLUDED_PATH))) {
      return false;
    }

    String domain = DomainConfigApi.getDomainConfig().getPrimaryDomain();
    if (domain != null && domain.contains(protocolHost)) {
      return false;
    }

    String seconddomain = DomainConfigApi.getDomainConfig().getBackupDomain();
    if (seconddomain != null && seconddomain.contains(protocolHost)) {
      return false;
    }

    String threedomain = DomainCache.getCachedDomain();
    if (threedomain != null && threedomain.contains(protocolHost)) {
      return false;
    }
    List<String> backups = DomainUrls.getBackupDomains();
    if (backups != null) {
      for (String backup : backups) {
        if (backup != null && protocolHost.contains(backup)) {
          return false;
        }
      }
    }

    // 默认判断为动态请求
    return true;
  }

  public static String buildProtocolHost(URL url) {
    if (url == null) return "";
    String protocol = url.getProtocol();
    String host = url.getHost();
    int port = url.getPort();
    if (port == -1) {
      return String.format("%s://%s", protocol, host);
    } else {
      return String.format("%s://%s:%d", protocol, host, port);
    }
  }

  /**
   * Without a usable current domain, the request keeps its own scheme and host but loses any port.
   * Otherwise the host comes from the current domain while the scheme stays the original. A URL
   * that fails to parse leaves the original request untouched.
   */
  private Request rewriteRequestHost(Request originalRequest, String originalHost, String path) {
    Request rewrittenRequest = originalRequest;
    DomainBean currentDomain = NetworkManager.getCurrentDomain();
    if (currentDomain == null || TextUtils.isEmpty(currentDomain.getDomain())) {
      try {
        URL originalUrl = new URL(originalHost);
        String rewrittenUrl = String.format("%s://%s", originalUrl.getProtocol(), originalUrl.getHost()) + path;
        Headers headers = originalRequest.headers();
        rewrittenRequest = originalRequest.newBuilder().url(rewrittenUrl).headers(headers).build();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        URL originalUrl = new URL(originalHost);
        URL currentDomainUrl = new URL(currentDomain.getDomain());
        String rewrittenUrl = String.format("%s://%s", originalUrl.getProtocol(), currentDomainUrl.getHost()) + path;
        Headers headers = originalRequest.headers();
        rewrittenRequest = originalRequest.newBuilder().url(rewrittenUrl).headers(headers).build();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return rewrittenRequest;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    HttpUrl httpUrl = chain.request().url();
    String requestUrl = httpUrl.toString();
    String originalHost = buildProtocolHost(httpUrl.url());
    LogUtil.log("--------->signature protocolAndHost:" + originalHost);
    String path = requestUrl.replace(originalHost, "");
    LogUtil.log("--------->signature relativeUrl:" + path);

    boolean isDynamicRequest = isDynamicRequest(originalHost, path);
    Request originalRequest = chain.request();
    if (isDynamicRequest) {
      originalRequest = rewriteRequestHost(originalRequest, originalHost, path);
    }

    long startTime = System.currentTimeMillis();
    Response response = null;
    try {
      // A failure here is swallowed and leaves response null. The next step treats that as code
      // 404, so the retry loop can try another host.
      response = chain.proceed(originalRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }
    long endTime = System.currentTimeMillis();

    int responseCode = (response == null) ? 404 : response.code();
    // 返回码 9527 时通知退出登录
    if (responseCode == 9527) {
      LiveEventBus.get("KEY_LOGOUT_CODE_9527__", Boolean.class).post(true);

    }

    Logger.log("domain/code", "code="+responseCode+"/");
    if (responseCode == 200 && isDynamicRequest) {
      NetworkManager.recordDomainSuccess(new DomainBean(originalHost, "", ""));
    }
    if (response != null
        && response.headers() != null
        && response.headers().names() != null) {
      String hitserver = response.headers().get("x-hit-server");
      Logger.log("domain/code", "x-hit-server="+hitserver);
      // A response marked as served by origin ends the handling at once, and a non-200 one is
      // still counted as a failure of the host.
      if ("origin".equalsIgnoreCase(hitserver)) {
        if (responseCode != 200) {
          NetworkManager.recordDomainFailure(new DomainBean(originalHost, "", ""));
          return response;
        }
        if (responseCode == 200) {
          return response;
        }
      }
    }
    int maxRetries = 2;
    int attempt = 0;
    long requestDuration = endTime - startTime;
    // Retries on 502, 503, 504, 403, 404 or 405, or when the last try took from 30 up to 60
    // seconds; a try of 60 seconds or more is not retried. With maxRetries at 2, at most three
    // requests go out in total.
    while ((requestDuration >= 30000 && requestDuration < 60000)
        || responseCode == 504
        || responseCode == 503
        || responseCode == 502
        || responseCode == 405
        || responseCode == 404
        || responseCode == 403) {
      if (attempt >= maxRetries) {
        return response;
      }
      Logger.log("domain/code", "code="+responseCode+""+attempt);
      attempt++;
      // Counts the host just tried as failed. originalHost is replaced below, so each pass blames
      // the host it used.
      NetworkManager.recordDomainFailure(new DomainBean(originalHost, "", ""));

      PingResultBean pingResult = NetworkManager.getPingResult();
      // With no ping result or a failed one, the host comes from DomainManager's bean. If the
      // pinged domain differs from the current host, that domain is used instead; if they match,
      // DomainManager is asked again. With no bean available, the last response is returned as it
      // is.
      if (pingResult == null || !pingResult.isNetState() || !pingResult.isState()) {
        DomainBean domainBean = DomainManager.getInstance().getDomainBean();
        if (domainBean != null) {
          DomainManager.getInstance().saveDomain(domainBean);
          originalHost = domainBean.getDomain();
        } else {
          return response;
        }
      } else if (!originalHost.contains(pingResult.getDomainBean().getDomain())) {
        originalHost = pingResult.getDomainBean().getDomain();
        DomainManager.getInstance().saveDomain(pingResult.getDomainBean());
      } else {
        DomainBean domainBean = DomainManager.getInstance().getDomainBean();
        if (domainBean == null) {
          return response;
        }
        DomainManager.getInstance().saveDomain(domainBean);
        originalHost = domainBean.getDomain();
      }

      if (!TextUtils.isEmpty(originalHost)
          && !TextUtils.isEmpty(path)
          && !originalHost.endsWith("/")
          && !path.startsWith("/")) {
        originalHost += "/";
      }
      String newUrl = originalHost + path;
      LogUtil.log("--------->signature urlPath:" + newUrl);
      if (!newUrl.startsWith("https://") && !newUrl.startsWith("http://")) {
        if (newUrl.startsWith("https//")) {
          newUrl = newUrl.replace("https//", "https://");
        } else if (newUrl.startsWith("http//")) {
          newUrl = newUrl.replace("http//", "http://");
        } else {
          newUrl = "https://" + newUrl;
        }
      }
      LogUtil.log("--------->signature urlPath2:" + newUrl);
      Request newRequest =
          originalRequest.newBuilder().url(newUrl).headers(originalRequest.headers()).build();
      startTime = System.currentTimeMillis();
      originalRequest = newRequest;
      // The failed response must be closed before the chain takes another request.
      if (response != null) {
        response.close();
      }
      // Unlike the first send, an IOException from this call is not caught and reaches the caller.
      response = chain.proceed(originalRequest);
      responseCode = response.code();
      requestDuration = System.currentTimeMillis() - startTime;

      if (responseCode != 200) {
        ErrorReporter.report();
      }
    }

    return response;
  }
}
