/*
 * Binds AuthImgBean items into a grid of image cells. An item without a Uri shows a stretched
 * placeholder with its delete button hidden, while an item with a Uri loads that image
 * center-cropped and shows the delete button. Taps on the delete button go to the listener set
 * through setOnItemClickListener, together with the adapter's current data list and the bound
 * position, so the caller decides how to remove the item.
 */
package com.lorleno.sports.qmty1.ui.auth.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.auth.data.AuthImgBean;

import app.AppContextHolder;

import app.core.prefs.DisplayUtils;
import app.core.prefs.ImageLoader;

import display.DensityUtils;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes2;

public class AuthImgAdapter extends BaseQuickAdapter<AuthImgBean, BaseViewHolder> {
    private int itemWidth;
    private OnItemClickListener itemClickListener;

    public AuthImgAdapter() {
        super(LayoutRes.itemAuthImage);
        itemClickListener = null;
        // Width for one of three columns: screen width minus 36dp of spacing, divided by three.
        // For example, a 1080px screen at 3x density gives (1080 - 108) / 3 = 324, and integer
        // division drops any remainder.
        itemWidth = (DisplayUtils.getScreenWidth(AppContextHolder.getAppContext()) - DensityUtils.dpToPx(36.0F)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AuthImgBean item, final int position) {
        ImageView imageView = baseViewHolder.getView(IdRes2.authImageView);
        ImageView deleteView = baseViewHolder.getView(IdRes2.authDeleteView);
        int deleteVisible;
        if (item.getUri() == null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(StringRes2.placeholderImage);
            deleteVisible = View.GONE;
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(mContext, item.getUri(), imageView, StringRes2.placeholderImage);

            deleteVisible = View.VISIBLE;
        }
        deleteView.setVisibility(deleteVisible);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it. The position is the one captured at bind time, and the click does nothing
        // while no listener is set.
        deleteView.setOnClickListener(view -> {
            List<AuthImgBean> data = getData();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<AuthImgBean> imgs, int position);
    }
}
