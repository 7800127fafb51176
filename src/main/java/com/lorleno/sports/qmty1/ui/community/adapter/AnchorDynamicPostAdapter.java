/*
 * Reuses the post-release row binding for a post list, then adjusts it. It hides one view, gives a
 * spacer a 14 dp start margin, shows a control only when isSelf accepts the author id, and sets
 * item margins by skin. bindStatus replaces the parent's version: a status badge is shown only on
 * the user's own posts, and the date divider, a review layout and one more view are hidden.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.skin.SkinManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.personal.adapter.community.PostReleaseAdapter;

import display.DensityUtils;

import java.util.List;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class AnchorDynamicPostAdapter extends PostReleaseAdapter {

    public AnchorDynamicPostAdapter(Context context, List<CommunityPost> data) {
        super(context, LayoutRes.x4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        // The parent binding runs first so the overrides below take precedence over what it set.
        super.convert(helper, item, position);
        // Failures while adjusting the spacer are logged and binding goes on. The margin changes
        // only when the spacer sits in a RelativeLayout.
        try {
            helper.setGone(IdRes2.ff, false);
            View spaceBarView = helper.getView(IdRes2.fx);
            ViewGroup.LayoutParams layoutParams = spaceBarView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.setMarginStart((int) ResourceUtils.getDimension(DimenRes.dp_14));
                spaceBarView.setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Visible only when isSelf accepts the post's user id, and gone otherwise.
        helper.setVisibleGone(IdRes2.l9, isSelf(item.getUserId()));
        helper.addOnClickListener(IdRes2.l9);

        View itemView = helper.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Default skin: 7 dp on the sides and top, with no bottom gap. Custom skin: 7 dp on the
        // sides and a bottom gap of 2 raw pixels (not dp). Only the first row gets a 6 dp top, and
        // the last row and middle rows get the same margins.
        if (SkinManager.getInstance().isDefaultSkin()) {
            lp.setMargins(DensityUtils.dp2px(7f), DensityUtils.dp2px(7f), DensityUtils.dp2px(7f), 0);
        } else {
            //使用的是自定义的皮肤
            if (position != 0) {
                int count = getItemCount() - 1;
                if (position == count) {//最后一条
                    lp.setMargins(DensityUtils.dp2px(7f), DensityUtils.dp2px(0f), DensityUtils.dp2px(7f), 2);
                } else {
                    lp.setMargins(DensityUtils.dp2px(7f), DensityUtils.dp2px(0f), DensityUtils.dp2px(7f), 2);
                }

            } else {
                lp.setMargins(DensityUtils.dp2px(7f), DensityUtils.dp2px(6f), DensityUtils.dp2px(7f), 2);
            }
        }
        // Setting the params back applies the new margins to a recycled row.
        itemView.setLayoutParams(lp);
    }

    @Override
    protected void bindStatus(BaseViewHolder helper, CommunityPost item, int position) {
        TextView status = (TextView) helper.getView(IdRes2.md0);
        View dateDivider = helper.getView(IdRes2.f9);
        if (isSelf(item.getUserId())) {
            status.setVisibility(View.VISIBLE);
            // Background chosen by status string: "0" gives rif, "1" gives rim, "2" gives riw. Any
            // other value, including null, falls back to rim, because equals is called on the
            // literal.
            status.setBackgroundResource("0".equals(item.status) ? DrawableRes.rif : ("1".equals(item.status) ? DrawableRes.rim : ("2".equals(item.status) ? DrawableRes.riw : DrawableRes.rim)));
        } else {
            status.setVisibility(View.GONE);
        }
        // getView returns null when this row has no such view, hence the check.
        if (null != dateDivider) {
            dateDivider.setVisibility(View.GONE);
        }
        View checkPostLayout = helper.getView(IdRes2.fc);
        checkPostLayout.setVisibility(View.GONE);
        helper.setGone(IdRes2.z2, false);
    }
}
