package com.lorleno.sports.qmty1.ui.detail;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;

import java.util.List;

import app.core.prefs.ImageLoader;
import res.IdRes2;

/**
 * 评论图片: a comment's images (URLs), up to three to a row.
 */
public class CommentImgQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImgQuickAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url, int position) {
        ImageLoader.loadImage(mContext, url, (ImageView) holder.getView(IdRes2.imageView));
    }

    /** Shows the urls in the list, one column for each image up to three. */
    public void setImages(RecyclerView recyclerView, List<String> urls) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), Math.max(1, Math.min(3, urls.size()))));
        setNewData(urls);
    }
}
