package constants;

/**
 * String constants: request error messages, list-state messages, and the per-environment hosts,
 * whose values are hidden (empty here, like domain.DomainConfig's).
 */
public final class StringRes2 {
    public static final String apiErrorMessage = "服务器数据异常，请稍后重试";
    public static final String rangeErrorMessage = "请求的数据范围无效";
    public static final String loadFailed = "加载失败，请重试";
    public static final String noData = "暂无数据";
    public static final String noMoreData = "没有更多数据了";

    public static final String devApiHost = "";
    public static final String testApiHost = "";
    public static final String betaApiHost = "";
    public static final String prodApiHost = "";
    public static final String devH5Host = "";
    public static final String testH5Host = "";
    public static final String betaH5Host = "";
    public static final String prodH5Host = "";
    public static final String defaultH5StaticDomain = "";
    public static final String upPathSuffix = "/upload";
    public static final String DEFAULT_H5_URL = "";
    /** Intent extra and action of the out-of-service notice (DepretedAlertActivity). */
    public static final String EXTRA_DEPRETED_INFO = "depreted_info";
    public static final String ACTION_OPEN_URL = android.content.Intent.ACTION_VIEW;

    private StringRes2() {
    }
}
