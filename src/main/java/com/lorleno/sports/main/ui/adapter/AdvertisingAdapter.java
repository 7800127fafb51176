/*
 * Shows a list of banner images, each loaded as a 60dp square, with a close button that removes
 * its own entry from the adapter's data and redraws the whole list.
 */
package com.lorleno.sports.main.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;

import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class AdvertisingAdapter extends BaseQuickAdapter<CommonBannerInfo,
        BaseViewHolder> {

    public AdvertisingAdapter(@Nullable List<CommonBannerInfo> data) {
        super(LayoutIds.qy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        ImageView content = helper.getView(IdRes2.r7m);
        ImageView close = helper.getView(IdRes2.rug);

        int imgSize = DensityUtils.dp2px(60f);
        ImageLoader.loadImageWithSize(mContext, item.getImgUrl(), content, imgSize, imgSize);
        // The position is captured when the row is bound. The size check skips removal when the
        // list has shrunk since then, and notifyDataSetChanged rebinds every row so each close
        // button gets its new position.
        close.setOnClickListener(v -> {
            if (getData() != null && getData().size() > position) {
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }
}
