package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** A player's equipment in a battle: a grid of square item images with a gap between them. */
public class DotaEquipmentRcvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int gap;
    private final int size;

    /** Shows the first count images, each size pixels wide, gap pixels apart. */
    public DotaEquipmentRcvAdapter(Context context, List<String> images, int count, int gap, int size) {
        super(0, new ArrayList<>(images.subList(0, Math.min(count, images.size()))));
        this.gap = gap;
        this.size = size;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(0, 0, gap, gap);
        image.setLayoutParams(params);
        return createBaseViewHolder(image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageLoader.loadImage(helper.itemView.getContext(), item, (ImageView) helper.itemView);
    }
}
