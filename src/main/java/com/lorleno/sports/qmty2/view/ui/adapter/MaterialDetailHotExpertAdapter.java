/*
 * Binds hot-expert entries to cells showing avatar, a new-content marker, a count tally and
 * nickname. Each cell's right margin is computed from the screen width so that five cells share
 * the leftover space. Views are looked up directly from the item view on every bind.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;

import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils;

import java.util.List;

import screen.ScreenUtils;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public MaterialDetailHotExpertAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes.item_hot_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {

        ImageView headImg = helper.itemView.findViewById(IdRes2.iv_head_img);
        TextView newCountTextView = helper.itemView.findViewById(IdRes2.tv_badge);
        TextView countTextView = helper.itemView.findViewById(IdRes2.tv_count);
        TextView nickNameTextView = helper.itemView.findViewById(IdRes2.tv_nickname);

        headImg.setBackground(mContext.getResources().getDrawable(DrawableRes.bg_head_small));
        ImageLoader.load(mContext, item.getHeadImgUrl(), headImg);
        // INVISIBLE keeps the marker's space, so cells with and without it stay aligned.
        if (item.getNewCount() > 0) {
            newCountTextView.setVisibility(View.VISIBLE);
        } else {
            newCountTextView.setVisibility(View.INVISIBLE);
        }
        // Joins parsed sumCount, the separator string and raw winCount, e.g. "10" and "6" give
        // "10" separator "6"; the text is made invisible only when both are blank.
        countTextView.setText(NumberUtils.parseLong(item.sumCount) + ResourceUtils.getString(StringRes.count_separator) + item.winCount);
        if (StringUtils.isBlank(item.sumCount) && StringUtils.isBlank(item.winCount)) {
            countTextView.setVisibility(View.INVISIBLE);
        } else {
            countTextView.setVisibility(View.VISIBLE);
        }
        nickNameTextView.setText(item.getNickname());

        /**
         * item之间的使用margin布局
         */
        float count = 5;
        float space = mContext.getResources().getDimension(DimenRes.dp_60);
        float headWidth = mContext.getResources().getDimension(DimenRes.dp_12);
        // Margin equals screen width minus five dp_60 widths and one dp_12, divided by five; e.g.
        // 1080px with 180px and 36px gives (1080 − 900 − 36) / 5 = 28.8, cast to 28.
        float margin = (ScreenUtils.getWidth() - space * count - headWidth) * 1.0f / count;
        // The margin is applied only when the parent supplied RecyclerView layout params;
        // setLayoutParams reapplies them to the view.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = (int) margin;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
