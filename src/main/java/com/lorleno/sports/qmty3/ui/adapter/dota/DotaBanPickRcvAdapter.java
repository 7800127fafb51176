/*
 * Shows a fixed-length row of image slots, each loaded from a URL list with a placeholder drawable
 * chosen per slot. The slot count comes from the constructor, not from the list, so positions past
 * the end of the list still appear, with an empty URL. The highlighted flag picks the placeholder
 * family. For slots that have a URL, it also greys the image through one saturation-zero filter,
 * which is created on first use and then shared.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class DotaBanPickRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> items;
    /**
     * Fixed at construction; it selects the bp_highlight or bp_normal placeholder set and turns on
     * greying.
     */
    private boolean highlighted;
    /**
     * Reported as the item count regardless of items.size().
     */
    private int itemCount;
    /**
     * Built lazily by applyGrayFilter and reused for every image after that.
     */
    private ColorMatrixColorFilter grayFilter;

    public DotaBanPickRcvAdapter(Context context, List<String> items, boolean highlighted, int itemCount) {
        super();
        this.context = context;
        this.items = items;
        this.highlighted = highlighted;
        this.itemCount = itemCount;
    }

    private void applyGrayFilter(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // 创建灰度颜色矩阵（如果为空）
        if (grayFilter == null) {
            ColorMatrix grayColorMatrix = new ColorMatrix();
            // A saturation of 0 maps each pixel to its grey level while keeping its brightness.
            grayColorMatrix.setSaturation(0f);
            grayFilter = new ColorMatrixColorFilter(grayColorMatrix);
        }

        imageView.setColorFilter(grayFilter);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int bp;

        // Positions 0 to 4 have their own placeholder in both sets. Positions 5 and 6 have their
        // own highlighted placeholder but reuse bp_normal_1 otherwise. Any position from 7 up gets
        // bp_highlight_1, even when not highlighted.
        switch (position) {
            case 0:
                bp = highlighted ? DrawableRes.bp_highlight_1 : DrawableRes.bp_normal_1;
                break;
            case 1:
                bp = highlighted ? DrawableRes.bp_highlight_2 : DrawableRes.bp_normal_2;
                break;
            case 2:
                bp = highlighted ? DrawableRes.bp_highlight_3 : DrawableRes.bp_normal_3;
                break;
            case 3:
                bp = highlighted ? DrawableRes.bp_highlight_4 : DrawableRes.bp_normal_4;
                break;
            case 4:
                bp = highlighted ? DrawableRes.bp_highlight_5 : DrawableRes.bp_normal_5;
                break;
            case 5:
                bp = highlighted ? DrawableRes.bp_highlight_6 : DrawableRes.bp_normal_1;
                break;
            case 6:
                bp = highlighted ? DrawableRes.bp_highlight_7 : DrawableRes.bp_normal_1;
                break;
            default:
                bp = DrawableRes.bp_highlight_1;
                break;
        }

        String url = "";
        // For positions beyond the list, the URL stays empty; with itemCount 7 and 3 URLs,
        // positions 3 to 6 load nothing but their placeholder.
        if (items.size() > position) {
            url = items.get(position);
        }
        if (holder instanceof BanPickViewHolder) {
            BanPickViewHolder viewHolder = (BanPickViewHolder) holder;
            ImageLoader.loadImageWithPlaceholder(this.context, url, viewHolder.imageView, bp);
            // Only highlighted slots with a URL are greyed. Every other bind clears the filter,
            // which is needed because a recycled holder may still carry the grey filter from an
            // earlier position.
            if (!TextUtils.isEmpty(url) && highlighted) {
                applyGrayFilter(viewHolder.imageView);
            } else {
                viewHolder.imageView.clearColorFilter();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout parameters from the XML are dropped.
        return new BanPickViewHolder(View.inflate(context, LayoutIds.item_dota_ban_pick, null));
    }

    /**
     * Holds the one image view, looked up once when the holder is created.
     */
    private static class BanPickViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public BanPickViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(IdRes2.iv_ban_pick);
        }
    }
}
