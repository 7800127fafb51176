/*
 * Shows a dropdown list of report reasons anchored to a view and submits the picked reason for a
 * post. Reasons are fetched at construction, from the author-reason endpoint when reportType is 3
 * and from the general one otherwise, and each successful load appends a local "other" entry. show
 * opens only when that list is already filled; otherwise it retries the load and reports failure.
 * While the popup is open, the background is darkened through the caller's mask views or by
 * dimming the window, and dismissing undoes whichever was used.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.news.api.ReportApi;
import app.core.prefs.DisplayUtils;
import app.util.LoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ReportFeedback;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.ui.personal.adapter.TipOffAdapter;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import callback.HttpCallback;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import response.ApiResponse;

public class ReportAuthorPopup {

    private Activity activity;
    private LifecycleOwner owner;
    /**
     * Selects the reason source and is sent with every report.
     */
    private int reportType;

    private ReportApi reportApi = new ReportApi();

    /**
     * Filled asynchronously by loadReasons and handed to the adapter in show; it is cleared before
     * each refill.
     */
    private List<ReportAuthorReason> reasons = new ArrayList<>();

    public ReportAuthorPopup(Activity activity, LifecycleOwner owner, int reportType) {
        this.activity = activity;
        this.owner = owner;
        this.reportType = reportType;
        // Starts fetching at once so the list can be ready by the time show is called.
        loadReasons();
    }

    private void setWindowAlpha(Activity context, float alpha) {
        try {
            WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
            layoutParams.alpha = alpha;
            context.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitReport(String postId, ReportAuthorReason reason) {
        // A signed-out user is sent to login instead of reporting.
        if (UserManager.getUserInfo() == null && activity != null) {
            LoginHelper.startLogin(activity);
            return;
        }
        if (owner == null || reason == null) return;
        // Sends the reason text, its id and the report type for the post; only a response code of
        // 200 counts as success.
        reportApi.report(reason.getReason(), postId, reason.getId(), reportType, new HttpCallback<ApiResponse>(owner) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 200) {
                    ReportFeedback.show(activity, 1);
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        });
    }

    private void loadReasons() {
        if (reportType == 3) {
            reportApi.loadAuthorReportReasons(new ResultCallback<List<ReportAuthorReason>>() {

                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    // Clearing first keeps a repeated load from duplicating entries; the "other"
                    // entry always ends up last and has only its text set.
                    reasons.clear();
                    reasons.addAll(data);
                    ReportAuthorReason otherReason = new ReportAuthorReason();
                    otherReason.setReason(ResourceUtils.getString(StringRes.reason_other));
                    reasons.add(otherReason);
                }

                // Failures leave the list as it was; show retries when it finds the list empty.
                @Override
                public void onFailed(int code, String reason) {
                }
            });
        } else {
            reportApi.loadReportReasons(new ResultCallback<List<ReportAuthorReason>>() {

                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    reasons.clear();
                    reasons.addAll(data);
                    ReportAuthorReason otherReason = new ReportAuthorReason();
                    otherReason.setReason(ResourceUtils.getString(StringRes.reason_other));
                    reasons.add(otherReason);
                }

                @Override
                public void onFailed(int code, String reason) {
                }
            });
        }
    }

    private void onReasonClicked(String postId, PopupWindow popupWindow,
                                 BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position past the end of the list.
        if (reasons.size() > position) {
            ReportAuthorReason reason = reasons.get(position);
            // The "other" entry is matched by its text and only closes the popup, sending no
            // report.
            if (!reason.getReason().equals(ResourceUtils.getString(StringRes.reason_other))) {
                submitReport(postId, reason);
            }
        }
        // Dismisses in every case, which runs restoreBackground.
        popupWindow.dismiss();
    }

    /**
     * Undoes what show applied: the mask goes back to its lighter overlay and the second view is
     * hidden, or else the window alpha returns to 1.
     */
    private void restoreBackground(View mask, View maskMine) {
        if (mask != null && maskMine != null) {
            mask.setBackgroundColor(Color.parseColor("#aa000000"));
            maskMine.setVisibility(View.GONE);
        } else {
            setWindowAlpha(activity, 1f);
        }
    }

    // WRAP_CONTENT measures unbounded, any other size exactly
    private int measureSpec(int dimension) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension),
                dimension == WindowManager.LayoutParams.WRAP_CONTENT ?
                        View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
    }

    public void show(View mask, View maskMine, View relyView, String postId) {
        if (activity == null) return;

        PopupWindow menu = new PopupWindow(activity);

        View contentView = LayoutInflater.from(activity).inflate(LayoutRes.popup_report_author, null);
        RecyclerView recyclerView = contentView.findViewById(IdRes2.rv_reasons);
        FrameLayout shadowView = contentView.findViewById(IdRes2.fl_shadow);

        menu.setContentView(contentView);
        menu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        menu.setFocusable(true);
        menu.setTouchable(true);
        menu.setOutsideTouchable(true);

        // An empty list means no load has succeeded yet; the popup built above is then never
        // shown.
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            return;
        }

        BaseQuickAdapter adapter = new TipOffAdapter(reasons);
        recyclerView.setAdapter(adapter);
        // The handler receives the popup so it can dismiss it after a click.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                onReasonClicked(postId, menu, adapter1, view, position));

        menu.setOnDismissListener(() -> restoreBackground(mask, maskMine));

        // Measured before showing because the above-or-below choice needs the content height while
        // nothing is on screen yet.
        contentView.measure(measureSpec(menu.getWidth()), measureSpec(menu.getHeight()));
        int measuredHeight = menu.getContentView().getMeasuredHeight();

        // The anchor is measured to get the height used for its bottom edge.
        relyView.measure(measureSpec(relyView.getWidth()), measureSpec(relyView.getHeight()));
        int btnHeight = relyView.getMeasuredHeight();

        int[] location = new int[2];
        relyView.getLocationOnScreen(location);
        int[] point = location;

        int screenHeight = DisplayUtils.getScreenHeight(activity);
        // getLocationOnScreen puts the anchor's top y in location[1], so adding the anchor height
        // gives the anchor's bottom edge on screen.
        int btnbottom = point[1] + btnHeight;
        int ofs = 0;
        // Pixel sizes for the list padding; the bottom value is applied on whichever side faces
        // the anchor.
        int xoff = (int) activity.getResources().getDimension(DimenRes.dp_18);
        int right = (int) activity.getResources().getDimension(DimenRes.dp_17);
        int bottom = (int) activity.getResources().getDimension(DimenRes.dp_7);

        // not enough room below the anchor: show the popup above it
        if (measuredHeight > screenHeight - btnbottom) {
            shadowView.setBackground(ResourceUtils.getDrawable(activity, DrawableRes.bg_popup_above));
            recyclerView.setPadding(xoff, 0, right, bottom);
            // showAsDropDown puts the popup's top at the anchor's bottom, so a negative yoff lifts
            // it. For example, 600px of content and a 60px anchor give ofs 660, raising the popup
            // 660px.
            ofs = menu.getContentView().getMeasuredHeight() + btnHeight;
        } else {
            // With enough room below, the popup drops down with a yoff of 0.
            shadowView.setBackground(ResourceUtils.getDrawable(activity, DrawableRes.bg_popup_below));
            recyclerView.setPadding(xoff, bottom, right, 0);
        }

        // Gravity.RIGHT aligns the popup's right edge with the anchor's right edge.
        PopupWindowCompat.showAsDropDown(menu, relyView, 0, -ofs, Gravity.RIGHT);

        if (mask != null && maskMine != null) {
            // While open, a darker overlay replaces the mask colour and the second view is shown.
            mask.setBackgroundColor(Color.parseColor("#cc000000"));
            maskMine.setVisibility(View.VISIBLE);
        } else {
            setWindowAlpha(activity, 0.6f);
        }
    }
}
