/*
 * Stand-in for the RxHttp library (not served): the request-signer callback, called by the app
 * under the obfuscated name rxhttp.wrapper.utils.d_2. Returns the signature of a request.
 */
package rxhttp.wrapper.utils;

import java.util.Map;

public interface d_2 {
    String a(String url, Map<String, String> params, String secret);
}
