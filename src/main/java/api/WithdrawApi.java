package api;

import com.lorleno.sports.user.data.WdrawalListBean;

import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;
import io.reactivex.disposables.Disposable;

/**
 * The user's withdrawal records, a page at a time (WdListPresenter).
 */
public class WithdrawApi extends ApiHelper {
    private static final String WD_LIST_URL = AppConfig.SERVICE_PREFIX + "-usercenter/withdraw/list";

    /** params: pageNum and pageSize. */
    public Disposable getWdList(Map<String, String> params, ResultCallback2<WdrawalListBean> callback) {
        return getRequest(getBaseUrl() + WD_LIST_URL, params, WdrawalListBean.class, callback);
    }
}
