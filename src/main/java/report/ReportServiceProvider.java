package report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.utils.ReportFeedback;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import java.lang.ref.WeakReference;
import java.util.List;

import app.news.api.ReportApi;
import app.util.LoginHelper;
import callback.ResultCallback;
import res.StringRes;
import response.ApiResponse;
import toast.ToastUtils;

/**
 * The report service behind route /INFORMATION/ireport_provider, for the screens that hold it as a
 * ReportService or a ReportProvider: report(id, type) lists the server's report reasons, and the
 * picked one reports the id with its type. A guest is sent to log in first.
 */
@Route(path = "/INFORMATION/ireport_provider")
public class ReportServiceProvider implements ReportService, ReportProvider {

    private final ReportApi reportApi = new ReportApi();
    private WeakReference<Activity> activity = new WeakReference<>(null);

    @Override
    public void init(Context context) {
        activity = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
    }

    @Override
    public void bind(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onDestroy() {
        activity.clear();
    }

    @Override
    public void report(String id, int type) {
        if (UserManager.getUserInfo() == null) {
            LoginHelper.startLogin(activity.get());
            return;
        }
        reportApi.getReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                String[] texts = new String[reasons.size()];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = reasons.get(i).getReason();
                }
                Activity host = activity.get();
                if (host == null || host.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(host)
                        .setItems(texts, (dialog, which) -> send(id, type, reasons.get(which)))
                        .show();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        });
    }

    private void send(String id, int type, ReportAuthorReason reason) {
        reportApi.reportAuthor(reason.getReason(), id, reason.getId(), type, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 200) {
                    ReportFeedback.show(activity.get(), 1);
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        });
    }
}
