package response;

/**
 * Sees the body of every HTTP response (registered with
 * rxhttp.RxHttpConfig.setResponseListener). Application uses it to post
 * the forced-logout event when the server answers code 9530.
 */
public interface ResponseListener {
    void onResponse(String body);
}
