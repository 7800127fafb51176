package urls;

import app.network.ApiHelper;

/**
 * Paths of the member-centre requests (MemberVM); getUrl puts the app's base URL before one.
 */
public final class ApiUrls {
    public static final String MEMBER_LEVEL = "/member/level";
    public static final String MEMBER_QUANYI = "/member/quanyi";
    public static final String QUANYI_RULE = "/member/quanyi/rule";
    public static final String DONE_TASK = "/member/task/done";
    public static final String UNDONE_TASK = "/member/task/undone";
    public static final String EXCHANGE_QUANYI = "/member/exchange/quanyi";
    public static final String EXCHANGE_QIUZUAN = "/member/exchange";
    public static final String EXCHANGE_HISTORY = "/member/exchange/history";

    private ApiUrls() {
    }

    public static String getUrl(String path) {
        return ApiHelper.getBaseUrl() + path;
    }
}
