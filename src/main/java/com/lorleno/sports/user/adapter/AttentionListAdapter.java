/*
 * Fills each row of layout gx from one AttentionItemData. It binds the nickname, the prefixed fan
 * count, the follow toggle, a 44dp avatar, an optional level image and a two-way live indicator.
 * Every view state is set on both branches, so reused rows carry nothing over from an earlier
 * item.
 */
package com.lorleno.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.user.data.AttentionItemData;

import app.res.DimenRes;
import app.res.ResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.NumberFormatUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {
    public AttentionListAdapter(@Nullable List<AttentionItemData> list) {
        super(LayoutRes2.gx, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttentionItemData attentionItemData, int position) {
        // Registers the follow layout z4 as a child click, so taps on it reach the adapter's child
        // click listener.
        baseViewHolder.addOnClickListener(IdRes2.z4);
        baseViewHolder.setText(IdRes2.z6, attentionItemData.getNickname());
        // The fans count text goes through NumberUtils.parseCount and then
        // NumberFormatUtils.formatCount, and string rz6 is put in front.
        baseViewHolder.setText(IdRes2.zr, ResourceUtils.getString(StringRes.rz6) + NumberFormatUtils.formatCount(NumberUtils.parseCount(attentionItemData.getFansCount())));
        FollowLayout1 followLayout1 = (FollowLayout1) baseViewHolder.getView(IdRes2.z4);
        followLayout1.setTextTheme(1);
        followLayout1.setSelected(attentionItemData.isIsAttention());
        // Asks for the avatar at 44dp square. ResourceUtils resolves the dimension to pixels, and
        // the int cast drops any fraction.
        ImageLoader.loadSized(this.mContext, attentionItemData.getHeadImgUrl(), (ImageView) baseViewHolder.getView(IdRes2.zp), (int) ResourceUtils.getDimension(DimenRes.dp_44), (int) ResourceUtils.getDimension(DimenRes.dp_44));
        ImageView imageView = (ImageView) baseViewHolder.getView(IdRes2.za);
        // TextUtils.isEmpty is true for both null and empty text, so either case hides the level
        // image instead of loading it.
        if (TextUtils.isEmpty(attentionItemData.getLevelImg())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this.mContext, attentionItemData.getLevelImg(), imageView);
        }
        View view = baseViewHolder.getView(IdRes2.zl);
        ImageView liveIcon = (ImageView) baseViewHolder.getView(IdRes2.zo);
        // Only the exact string "1" selects the live background and icon. Any other value,
        // including null, selects the other pair, and "1".equals(null) does not throw.
        if ("1".equals(attentionItemData.getLiveStatus())) {
            view.setBackgroundResource(ResourceIds.n3);
            ImageLoader.loadResource(this.mContext, ResourceIds.rs4, liveIcon);
        } else {
            view.setBackgroundResource(ResourceIds.ng);
            ImageLoader.loadResource(this.mContext, ResourceIds.rsr, liveIcon);
        }
        baseViewHolder.addOnClickListener(IdRes2.z4);
    }
}
