/*
 * Stand-in for the RxHttp library (not served): the request-signer callback
 * rxhttp.wrapper.utils.RequestSigner. Returns the signature of a request.
 */
package rxhttp.wrapper.utils;

import java.util.Map;

public interface RequestSigner {
    String sign(String url, Map<String, String> params, String timestamp);
}
