/*
 * Fills each row of layout ral from one recharge record. It binds the business name, the order id,
 * the time, the pay type, a signed amount and the status. formatTime turns epoch milliseconds into
 * text with a today or yesterday prefix, or a full date, by calling millisToDate. BallTkStatus
 * maps the numeric status to the amount's color and the status text. Taps on view bbe go to the
 * adapter's child click listener with the row's position.
 */
package com.lorleno.sports.user.adapter;

import app.network.AppConfig;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.user.data.BallTkStatus;
import com.lorleno.sports.user.data.WallRechargeData;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<WallRechargeData.RecordsBean, BaseViewHolder> {
    public RechargeListAdapter(@Nullable List<WallRechargeData.RecordsBean> list) {
        super(LayoutRes2.ral, list);
    }

    // Times from today or yesterday get a day prefix and only the clock time; older ones the full date.
    private String formatTime(String millis) {
        // Days are compared as whole numbers parsed from yyyyMMdd text. SimpleDateFormat uses the
        // device's default time zone, so "today" follows the device clock.
        int day = NumberUtils.parseInt(millisToDate(millis, "yyyyMMdd"));
        int today = NumberUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
        // Yesterday is the current time minus 86,400,000 ms (24 hours), written in the same
        // yyyyMMdd form.
        int yesterday = NumberUtils.parseInt(millisToDate((System.currentTimeMillis() - 86400000) + "", "yyyyMMdd"));
        if (day == today) {
            return ResourceUtils.getString(StringRes.rzt) + millisToDate(millis, "HH:mm");
        }
        // Any day that is neither today nor yesterday gets the full date pattern, including days
        // in the future.
        if (day != yesterday) {
            return millisToDate(millis, "yyyy-MM-dd HH:mm");
        }
        return ResourceUtils.getString(StringRes.rz0) + millisToDate(millis, "HH:mm");
    }

    /**
     * millis must be epoch milliseconds as decimal text. Any parse or format failure is printed and
     * returns "".
     */
    private String millisToDate(String millis, String pattern) {
        try {
            Date date = new Date(Long.valueOf(millis).longValue());
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WallRechargeData.RecordsBean recordsBean, int position) {
        baseViewHolder.setText(IdRes2.bbf, AppConfig.RECHARGE_LABEL + "状态");
        baseViewHolder.setText(IdRes2.q, recordsBean.getBusinessName());
        baseViewHolder.setText(IdRes2.bbw, recordsBean.getPayOrderId());
        // The creation time is turned into decimal text for formatTime. Text that will not parse
        // as a long makes millisToDate return an empty string.
        baseViewHolder.setText(IdRes2.bbt, formatTime(recordsBean.getCreateTime() + ""));
        baseViewHolder.setText(IdRes2.bbr, recordsBean.getPayType());
        int amountId = IdRes2.bb8;
        TextView textView = (TextView) baseViewHolder.getView(amountId);
        // An empty amount stays empty. An amount containing "-" is shown as is, and any other
        // amount gets "+" in front, so "50" becomes "+50" and "-20" stays "-20".
        textView.setText(TextUtils.isEmpty(recordsBean.getAmount()) ? "" : recordsBean.getAmount().contains("-") ? recordsBean.getAmount() : "+" + recordsBean.getAmount());
        TextView statusView = (TextView) baseViewHolder.getView(IdRes2.bbx);
        BallTkStatus status = BallTkStatus.getStatus(NumberUtils.parseInt(recordsBean.getStatus()));
        // The status color goes to the amount text, not to the status view.
        textView.setTextColor(status.getColor());
        statusView.setText(status.getText());
        // A new listener is made on every bind and keeps the position passed to that bind. A tap
        // forwards that position with the tapped view.
        baseViewHolder.getView(IdRes2.bbe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeListAdapter.this.getOnItemChildClickListener().onItemChildClick(RechargeListAdapter.this, view, position);
            }
        });
    }
}
