/*
 * Binds ProphecyListBean.RankingBean rows to item_celebrity views: nickname, an optional
 * description, a new-count badge, one material label, the follow state and the avatar. The avatar
 * and follow_layout are registered as child-click targets, so the hosting screen handles them
 * through the adapter's item-child click listener.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.prefs.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class CelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    public CelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes.item_celebrity, data);
    }

    /**
     * Both labels are built from the values turned into text, and the platform label takes
     * priority over the level label. If both creators return null, the label view is hidden.
     */
    private void bindMaterialLabel(BaseViewHolder holder, ProphecyListBean.RankingBean item) {
        MaterialLabel muBiaoLabel = MaterialLabelCreator.platform(item.getPlatformLabel() + "");
        MaterialLabel dengJiLabel = MaterialLabelCreator.level(item.getLevelLabel() + "");
        MaterialLabelView labelView = holder.getView(IdRes2.material_label);
        if (muBiaoLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(muBiaoLabel);
        } else if (dengJiLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(dengJiLabel);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int i) {

        FollowLayout1 attention = helper.getView(IdRes2.follow_layout);
        ImageView head = helper.getView(IdRes2.head_image);
        TextView message = helper.getView(IdRes2.new_count);

        helper.addOnClickListener(IdRes2.head_image, IdRes2.follow_layout);
        helper.setText(IdRes2.nickname, item.getNickname())
                .setText(IdRes2.personal_desc, item.getPersonalDesc())
                .setVisibleGone(IdRes2.personal_desc, !TextUtils.isEmpty(item.getPersonalDesc()));
        // Visibility is set on every bind because recycled holders keep the state from their
        // previous row.
        message.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            message.setVisibility(View.VISIBLE);
        }
        bindMaterialLabel(helper, item);
        // The follow control's selected state mirrors the row's isAttention.
        attention.setSelected(item.isAttention);
        ImageLoader.loadImage(mContext, item.headImgUrl, head);
    }
}
