/*
 * Binds search results for followable users. Each row shows a nickname, a winning-streak count
 * with a suffix, a "new" marker, a weekly tally, a follow button reflecting the attention state,
 * an avatar and one platform or level label. Taps on the follow button and on the avatar are
 * reported through the adapter's child-click listener, which handles following.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import app.network.AppConfig;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialSpecialSearchResultAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    public MaterialSpecialSearchResultAdapter(@Nullable List<FocusListBean.FocusBean> data) {
        super(LayoutRes.rvi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int position) {
        // 昵称
        helper.setText(IdRes2.m59, item.nickname);
        // 连红
        helper.setVisible(IdRes2.mpn, item.continuousRed > 0);
        // 最新
        helper.setVisible(IdRes2.m5i, item.newCount > 0);
        // The streak text is set even when the view is hidden, for example "0" plus the suffix
        // when the streak is 0.
        helper.setText(IdRes2.mpn, item.continuousRed + AppConfig.CONTINUOUS_RED_SUFFIX);
        // 周数据
        helper.setText(IdRes2.m7q, item.weekNum + ResourceUtils.getString(StringRes.yl) + item.weekWin);
        // The weekly text joins weekNum, resource string yl and weekWin, and is hidden only when
        // both counts are zero.
        helper.setVisibleGone(IdRes2.m7q, item.weekNum != 0 || item.weekWin != 0);

        FollowLayout1 follow_attention = helper.getView(IdRes2.m5x);
        follow_attention.setTextTheme(1);
        follow_attention.setSelected(item.isAttention);
        helper.addOnClickListener(IdRes2.m5x, IdRes2.m5c);

        ImageView iv_head = helper.getView(IdRes2.m5c);
        ImageLoader.load(mContext, item.headImgUrl, iv_head);
        iv_head.setBackground(mContext.getResources().getDrawable(DrawableRes.bl));

        bindLabels(helper, item);
    }

    /**
     * Shows the platform label if one is created, otherwise the level label, otherwise hides the
     * label view.
     */
    private void bindLabels(BaseViewHolder helper, FocusListBean.FocusBean bean) {
        MaterialLabel proLabel = MaterialLabelCreator.platform("" + bean.platformLabel);
        MaterialLabel detailLabel = MaterialLabelCreator.level("" + bean.levelLabel);
        MaterialLabelView rlLabel = helper.getView(IdRes2.m51);
        if (proLabel != null) {
            rlLabel.setVisibility(View.VISIBLE);
            rlLabel.setLabel(proLabel);
        } else if (detailLabel != null) {
            rlLabel.setVisibility(View.VISIBLE);
            rlLabel.setLabel(detailLabel);
        } else {
            rlLabel.setVisibility(View.GONE);
        }
    }

}
