/*
 * Binds gift options into cells showing the image, a shortened name and a price. The price is in
 * 球票 when type is 1 and in 球钻 otherwise. The cell's bottom background reflects the gift's
 * selection flag.
 */
package com.lorleno.sports.main.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.utils.GiftImageUrlSelector;

import app.core.prefs.StringUtils;
import app.core.prefs.ImageLoader;

import res.DrawableRes;
import res.IdRes2;

public class BtResultGiftRcvAdapter extends BaseQuickAdapter<Gift,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Gift item, int position) {
        ImageView gift_pic = helper.getView(IdRes2.iv_gift_pic);
        // GiftImageUrlSelector picks between the animation URL and the static image URL.
        ImageLoader.loadGiftImage(mContext, GiftImageUrlSelector.select(item.getAnimationUrl(), item.getImgUrl()), gift_pic);
        String names = item.getName();
        // Names longer than four characters keep four plus "...", so a five-character name becomes
        // its first four followed by "...".
        if (names.length() > 4) {
            names = names.substring(0,4) + "...";
        }
        helper.setText(IdRes2.tv_gift_name, names);
        if(item.getType() == 1){
            helper.setText(IdRes2.tv_gift_price, item.getIntegral() + "球票");
        }else{
            helper.setText(IdRes2.tv_gift_price, StringUtils.formatPrice(item.getPrice()) + "球钻");
        }
        LinearLayout ll_bottom = helper.getView(IdRes2.ll_bottom);
        // Set in both branches so a recycled cell drops the previous gift's selection look.
        if (item.isSelectState()) {
            ll_bottom.setBackgroundResource(DrawableRes.bg_gift_selected);
        } else {
            ll_bottom.setBackgroundColor(0xfffffdfa);
        }
    }

    protected BtResultGiftRcvAdapter() {
        super(0);
    }
}
