package com.lorleno.sports.user.ui.account.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;

import java.util.List;

/**
 * The activity centre: one banner image and its title a row.
 */
public class ActiveCenterRcvAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {
    private final Context context;

    public ActiveCenterRcvAdapter(Context context, List<CommonBannerInfo> data) {
        super(R.layout.user_item_active_center, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        helper.setText(R.id.user_active_title, item.getTitle());
        Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.user_active_image));
    }
}
