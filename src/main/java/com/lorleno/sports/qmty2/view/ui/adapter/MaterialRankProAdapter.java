/*
 * Binds a ranking list of at most ten rows, each showing an avatar, a nickname cut to six
 * characters, a rank badge, a "new" marker and either a rate text or a label. The last visible row
 * is always a fixed entry built from a skin drawable and a string resource, and its item's data is
 * ignored. Any exception while binding a row is caught and printed, which can leave that row
 * partly bound.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import app.core.prefs.ImageLoader;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import skin.SkinResources;

/**
 * Position checks in convert use getItemCount, so the cap of ten decides which row becomes the
 * fixed last entry.
 */
public class MaterialRankProAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    private int smallSpacing = (int) ResourceUtils.getDimension(DimenRes.dp_1);
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_32); // 头像

    public MaterialRankProAdapter() {
        super(LayoutRes.rn7);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        try {
            ImageView imgViewHead = helper.itemView.findViewById(IdRes2.ii); // 头像
            ImageView imgViewRankPro = helper.itemView.findViewById(IdRes2.mou); // 第几名

            TextView tvNewFollow = helper.itemView.findViewById(IdRes2.msk); // 最新
            TextView tvOrderRate = helper.itemView.findViewById(IdRes2.vz); // 命中率
            // Resets the recycled views before binding.
            tvNewFollow.setVisibility(View.GONE);
            tvOrderRate.setText("");

            MaterialLabelView rlLabel = helper.itemView.findViewById(IdRes2.m51); // 平台、等级标识

            TextView tvName = helper.itemView.findViewById(IdRes2.ex); // 昵称
            // With 15 items the rows show 10, so position 9 becomes the fixed entry; with 3 items,
            // position 2 does.
            if (position == getItemCount() - 1) {
                imgViewRankPro.setVisibility(View.INVISIBLE);
                imgViewHead.setImageDrawable(SkinResources.getDrawable(mContext, DrawableRes.rvl));
                tvName.setText(ResourceUtils.getString(StringRes.h7));
                tvNewFollow.setVisibility(View.GONE); // 最新
                tvOrderRate.setText(""); // 命中率
                rlLabel.setVisibility(View.GONE);
                tvOrderRate.setVisibility(View.INVISIBLE);
            } else {
                int newCount = item.getNewCount();

                if (newCount > 0) {
                    tvNewFollow.setVisibility(View.VISIBLE);
                } else {
                    tvNewFollow.setVisibility(View.GONE);
                }

                imgViewRankPro.setVisibility(View.VISIBLE);
                imgViewRankPro.setBackground(SkinResources.getDrawable(mContext, DrawableRes.mo));

                // Loads the avatar at a fixed dp_32 size in both dimensions.
                ImageLoader.loadWithSize(mContext, item.getHeadImgUrl(), imgViewHead, avatarSize, avatarSize);
                tvName.setText(StringUtils.takeFirst(item.getNickname(), 6));

                String rateStr = item.getResponseRate();
                // If the rate string contains resource text hs, the rate is hidden and a label is
                // shown instead. A platform label takes priority over a level label.
                if (rateStr.contains(ResourceUtils.getString(StringRes.hs))) {
                    tvOrderRate.setVisibility(View.INVISIBLE);
                    // 优先显示平台标签，其次等级标签
                    MaterialLabel proLabel = MaterialLabelCreator.platform("" + item.getPlatformLabel());
                    MaterialLabel detailLabel = MaterialLabelCreator.level("" + item.getLevelLabel());

                    if (proLabel != null) {
                        rlLabel.setVisibility(View.VISIBLE);
                        rlLabel.setLabel(proLabel);
                    } else if (detailLabel != null) {
                        rlLabel.setVisibility(View.VISIBLE);
                        rlLabel.setLabel(detailLabel);
                    } else {
                        rlLabel.setVisibility(View.GONE);
                    }
                } else {
                    tvOrderRate.setVisibility(View.VISIBLE);
                    rlLabel.setVisibility(View.GONE);
                    tvOrderRate.setText(rateStr);
                }

                // The label branch left the rate text empty, so this makes the rate INVISIBLE
                // there and VISIBLE only when real text was set.
                if (!TextUtils.isEmpty(tvOrderRate.getText())) {
                    tvOrderRate.setVisibility(View.VISIBLE);
                } else {
                    tvOrderRate.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Caps the row count at 10. Items past the tenth are kept in the data but never bound.
     */
    @Override
    public int getItemCount() {
        if (getData().isEmpty()) {
            return 0;
        }
        if (getData().size() > 10) {
            return 10;
        }
        return getData().size();
    }
}
