/*
 * Fills each row of layout roh from one AttentionItemData. It binds the nickname, the fan count,
 * the follow toggle, a 38dp avatar and one count line whose source depends on mode. setMode(4)
 * switches that line to the article count. Any other mode, including the default 0, shows the post
 * count. A new mode applies to rows bound after the call.
 */
package com.lorleno.sports.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.user.data.AttentionItemData;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.NumberFormatUtils;
import app.core.prefs.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class AttentionNoneAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {
    /**
     * 4 selects the article count, and every other value selects the post count.
     */
    private int mode;

    public AttentionNoneAdapter(@Nullable List<AttentionItemData> list) {
        super(LayoutRes2.roh, list);
    }

    // Shortens large counts with a one-decimal value and a 亿 or 万 unit.
    private String formatCount(String count) {
        // Null or empty input skips parsing and returns "0".
        if (!TextUtils.isEmpty(count)) {
            try {
                // Text that is not a whole number, such as "abc", throws here. The stack trace is
                // printed and the input is returned unchanged.
                long parseLong = Long.parseLong(count);
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                // 250000000 gives 2.5 and is shown as "2.5" plus the unit.
                if (parseLong >= 100000000) {
                    return decimalFormat.format(parseLong / 1.0E8d) + "亿";
                }
                // Values below 10000, including negatives, are returned as the original text
                // without formatting.
                if (parseLong < 10000) {
                    return count;
                }
                // 10000 to 99999999 is divided by 10000. For example, "25000" gives "2.5" plus the
                // unit.
                return decimalFormat.format(parseLong / 10000.0d) + "万";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            count = "0";
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttentionItemData attentionItemData, int position) {
        baseViewHolder.addOnClickListener(IdRes2.b94);
        // setText returns the holder, so both texts are set in one chain. The fan count uses the
        // same parse, format and rz6 prefix as the plain attention list.
        baseViewHolder.setText(IdRes2.ex, attentionItemData.getNickname()).setText(IdRes2.mz8, ResourceUtils.getString(StringRes.rz6) + NumberFormatUtils.formatCount(NumberUtils.parseCount(attentionItemData.getFansCount())));
        FollowLayout1 followLayout1 = (FollowLayout1) baseViewHolder.getView(IdRes2.b94);
        followLayout1.setTextTheme(1);
        followLayout1.setSelected(attentionItemData.isIsAttention());
        ImageLoader.loadSized(this.mContext, attentionItemData.getHeadImgUrl(), (ImageView) baseViewHolder.getView(IdRes2.zp), (int) ResourceUtils.getDimension(DimenRes.dp_38), (int) ResourceUtils.getDimension(DimenRes.dp_38));
        // Reads the mode on every bind, so only rows bound after setMode show the new count.
        if (this.mode == 4) {
            baseViewHolder.setText(IdRes2.b9t, ResourceUtils.getString(StringRes.rzl) + formatCount(attentionItemData.getArticleCount()));
        } else {
            baseViewHolder.setText(IdRes2.b9t, ResourceUtils.getString(StringRes.rzo) + formatCount(attentionItemData.getPostCount()));
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
