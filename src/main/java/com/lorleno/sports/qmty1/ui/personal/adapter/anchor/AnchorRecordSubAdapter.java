/*
 * Binds one replay record into a card: start clock time, title, cover image with a placeholder,
 * viewer and barrage counts, and duration. Two helpers turn the raw strings into display text,
 * with formatOpenTime falling back to 00:00 when the input cannot be used.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.anchor.AnchorRecordBean;
import com.lorleno.sports.baselib.utils.DateUtils2;
import com.lorleno.sports.baselib.utils.NumberUtils;

import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes2;

public class AnchorRecordSubAdapter extends BaseQuickAdapter<AnchorRecordBean, BaseViewHolder> {

    private Context context;

    public AnchorRecordSubAdapter(Context context, List<AnchorRecordBean> data) {
        super(LayoutRes.item_anchor_record, data);
        this.context = context;
    }

    /**
     *  格式化直播时长
     */
    private String formatDuration(String durationMs) {
        // Converts milliseconds to HH:mm:ss by taking whole hours, then minutes, then seconds from
        // the remainder. For example, 3,725,000 ms gives 1 h, leaving 125,000, which gives 2 min
        // and then 5 s, shown as 01:02:05.
        long duration = NumberUtils.toLong(durationMs);
        //时
        long hour = duration / (60 * 60 * 1000);
        duration = duration - hour * (60 * 60 * 1000);
        //分
        long minute = duration / (60 * 1000);
        //秒
        long second = (duration - minute * (60 * 1000)) /1000;

        StringBuilder sb = new StringBuilder();
        // Values under 10 get a leading zero; hours are not capped, so 100 hours prints as 100.
        sb.append(hour < 10 ? "0" + hour : hour+"");
        sb.append(":");
        sb.append(minute < 10 ? "0" + minute : minute+"");
        sb.append(":");
        sb.append(second < 10 ? "0" + second : second +"");
        return sb.toString();
    }

    /**
     * Takes a yyyy-MM-dd HH:mm:ss start time and shows only HH:mm, so a start at 20:30:15 shows
     * 20:30.
     */
    private String formatOpenTime(String openTime){

        if(TextUtils.isEmpty(openTime)) {
            return "00:00";

        }
        long openDateMs = DateUtils2.parseTime(openTime, "yyyy-MM-dd HH:mm:ss");
        // A parse result of 0 counts as failure and shows 00:00, the same as empty input or an
        // empty formatted string.
        if(openDateMs == 0) {
            return "00:00";
        }
        String timeStr = DateUtils2.formatTime(openDateMs, "HH:mm");
        if(TextUtils.isEmpty(timeStr)) {
            return "00:00";
        }

        return timeStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecordBean item, int pos) {

        if(item == null) {
            return;
        }

        //开始时间
        helper.setText(IdRes2.tv_open_time, formatOpenTime(item.getOpenDate()));
        //主播直播标题
        helper.setText(IdRes2.tv_live_title, item.getLiveTitle());

        //主播直播图片
        ImageView imageView = helper.getView(IdRes2.iv_record_img);
        String imgUrl = item.getRecordImg();
        ImageLoader.load(context, imgUrl, imageView,
                StringRes2.record_img_placeholder);

        //主播观看人数
        helper.setText(IdRes2.tv_browse_num, NumberFormatUtils.formatCount(NumberUtils.toNumber(item.getBrowseNum())));
        //主播弹幕次数
        helper.setText(IdRes2.tv_barrage_count, NumberFormatUtils.formatCount(NumberUtils.toNumber(item.getBarrageCount())));
        //主播直播时长
        helper.setText(IdRes2.tv_total_time, formatDuration(item.getTotalTime()));

    }
}
