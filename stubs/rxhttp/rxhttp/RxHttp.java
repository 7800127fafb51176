/*
 * Stand-in for the RxHttp library (not served): rxhttp.RxHttp, the name some callers use for the
 * request builder that the rest of the app calls rxhttp.g_2. The static builders t/u/v/w of g_2
 * serve both names.
 */
package rxhttp;

public final class RxHttp extends g_2 {
    private RxHttp() {
        super("", Method.GET);
    }
}
