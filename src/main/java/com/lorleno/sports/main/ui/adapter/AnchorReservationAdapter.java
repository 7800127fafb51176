/*
 * Binds each anchor appointment row: the tournament name, the kickoff time, host and guest logos
 * with names cut to seven characters, and a reservation button. The button's text and enabled
 * state come first from the user's booking flag and the minutes left before kickoff. Match status
 * then overrides them, and skin and row position set the margins. Because rows are recycled, the
 * button's layout background and text colors are cached in its tag and restored on each bind
 * before any styling.
 */
package com.lorleno.sports.main.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

import app.core.prefs.DateFormatter;
import display.DensityUtils;
import app.core.prefs.ImageLoader;

import app.skin.SkinManager;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorReservationAdapter extends BaseQuickAdapter<AnchorAppointment, BaseViewHolder> {
    public AnchorReservationAdapter(List<AnchorAppointment> datas) {
        super(LayoutIds.item_anchor_reservation, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorAppointment bean, int position) {
        TextView mRoundNumTxt = helper.getView(IdRes2.tv_round_num);
        TextView mMatchTimeTxt = helper.getView(IdRes2.tv_match_time);
        TextView mAppointmentTxt = helper.getView(IdRes2.tv_appointment);
        TextView homeNameTxt = helper.getView(IdRes2.tv_home_name);
        ImageView homeLogoImg = helper.getView(IdRes2.iv_home_logo);
        TextView clientNameTxt = helper.getView(IdRes2.tv_client_name);
        ImageView clientLogoImg = helper.getView(IdRes2.iv_client_logo);

        homeNameTxt.getPaint().setFakeBoldText(true);
        clientNameTxt.getPaint().setFakeBoldText(true);
        helper.setGone(IdRes2.view_extra_info, false);

        helper.addOnClickListener(IdRes2.tv_appointment);
        // Rows are recycled, so the button's layout background and text color are kept on first
        // bind and restored on every bind before the status styling.
        Object[] appointmentDefaults = (Object[]) mAppointmentTxt.getTag();
        if (appointmentDefaults == null) {
            appointmentDefaults = new Object[]{mAppointmentTxt.getBackground(), mAppointmentTxt.getTextColors()};
            mAppointmentTxt.setTag(appointmentDefaults);
        }
        mAppointmentTxt.setBackground((Drawable) appointmentDefaults[0]);
        mAppointmentTxt.setTextColor((ColorStateList) appointmentDefaults[1]);
        mRoundNumTxt.setText(bean.getTournamentName());
        // Cleared first so that a recycled row with no match time does not keep the previous row's
        // text.
        mMatchTimeTxt.setText("");

        if (!TextUtils.isEmpty(bean.getMatchTime())) {
            // matchTime is parsed as epoch milliseconds and formatted as HH:mm, and both that text
            // and the raw value go to StringUtils.formatMatchTime.
            mMatchTimeTxt.setText(StringUtils.formatMatchTime(DateFormatter.format(NumberUtils.parseLong(bean.getMatchTime()), "HH:mm"), bean.getMatchTime()));
            mMatchTimeTxt.setTextColor(0xff333333);
        }

        if (bean.isUserIsAppointment()) {
            mAppointmentTxt.setText("已预约");
            mAppointmentTxt.setEnabled(false);
            mAppointmentTxt.setSelected(true);
        } else {
            // 距离滚球时间小时5分钟时不再显示预约
            long time = NumberUtils.parseLong(bean.getMatchTime()) - System.currentTimeMillis();
            // Integer division truncates to whole minutes. Kickoff 10 minutes away gives 600000 /
            // 60000 = 10, so the enabled "预约" shows. At 5m30s it gives 330000 / 60000 = 5, which
            // is not > 5, so the disabled "未开赛" shows, as does any past kickoff.
            time = time / 60000;
            if (time > 5) {
                mAppointmentTxt.setText("预约");
                mAppointmentTxt.setEnabled(true);
                mAppointmentTxt.setSelected(false);
            } else {
                mAppointmentTxt.setText("未开赛");
                mAppointmentTxt.setEnabled(false);
                mAppointmentTxt.setSelected(true);
            }
        }

        String status = bean.getStatus();
        // Status "1" with code 40–43 shows the code's label in red in place of the time. Any other
        // code leaves the row unchanged.
        if (("1").equals(status)) {
            String statusCode = bean.getStatusCode();
            // only these status codes disable the reservation button
            boolean isAbnormal = true;
            if (("40").equals(statusCode)) {//取消
                mMatchTimeTxt.setTextColor(0xfff26161);
                mMatchTimeTxt.setText("取消");
            } else if (("41").equals(statusCode)) {//延期
                mMatchTimeTxt.setTextColor(0xfff26161);
                mMatchTimeTxt.setText("延期");
            } else if (("42").equals(statusCode)) {//推迟
                mMatchTimeTxt.setTextColor(0xfff26161);
                mMatchTimeTxt.setText("推迟");
            } else if (("43").equals(statusCode)) {//中斷
                mMatchTimeTxt.setTextColor(0xfff26161);
                mMatchTimeTxt.setText("中断");
            } else {
                isAbnormal = false;
            }
            if (isAbnormal) {
                // This runs even when the user already booked, so the button reads "预约" again,
                // disabled on the disabled background. Its selected state stays as set above.
                mAppointmentTxt.setText("预约");
                mAppointmentTxt.setTextColor(0xffffffff);
                mAppointmentTxt.setBackgroundResource(DrawableRes.bg_appointment_disabled);
                mAppointmentTxt.setEnabled(false);
            }
        }

        // Status "4" applies the cancelled styling with no status-code check.
        if (("4").equals(status)) {//取消
            mMatchTimeTxt.setTextColor(0xfff26161);
            mMatchTimeTxt.setText("取消");
            mAppointmentTxt.setText("预约");
            mAppointmentTxt.setTextColor(0xffffffff);
            mAppointmentTxt.setBackgroundResource(DrawableRes.bg_appointment_disabled);
            mAppointmentTxt.setEnabled(false);
        }

        bean.getSportId();
        ImageLoader.loadTeamLogo(mContext, bean.getHostTeamLogo(), homeLogoImg);
        homeNameTxt.setText(StringUtils.truncate(bean.getHostTeamName(), 7));
        ImageLoader.loadTeamLogo(mContext, bean.getGuestTeamLogo(), clientLogoImg);
        clientNameTxt.setText(StringUtils.truncate(bean.getGuestTeamName(), 7));

        // 边距
        View itemView = helper.itemView;
        // The cast assumes the item's parent is a RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int leftPx = 0;
        int topPx = 0;

        if (SkinManager.getInstance().isDefaultSkin()) {
            // This runs after the status blocks, so in the default skin it also replaces their red
            // color.
            mMatchTimeTxt.setTextColor(0xE6FFFFFF);

            leftPx = DensityUtils.dp2px(7);
            topPx = DensityUtils.dp2px(7);
        } else {
            // Outside the default skin only the first row gets a 6dp top margin; the last and
            // middle rows both get 0.
            if (position == 0) {
                leftPx = DensityUtils.dp2px(7);
                topPx = DensityUtils.dp2px(6);
            } else if (position == getItemCount() - 1) {
                leftPx = DensityUtils.dp2px(7);
                topPx = DensityUtils.dp2px(0);
            } else {
                leftPx = DensityUtils.dp2px(7);
                topPx = DensityUtils.dp2px(0);
            }
        }

        // Every branch uses a 7dp left margin, and right and bottom are always 7dp and 0.
        lp.setMargins(leftPx, topPx, DensityUtils.dp2px(7), 0);
        itemView.setLayoutParams(lp);
    }
}
