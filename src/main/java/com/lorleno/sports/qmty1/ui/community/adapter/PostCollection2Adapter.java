/*
 * Collection list rows built on the post-release adapter. Info actions are cleared from the
 * content view, the status badge is hidden, the image forwards taps to the item-child listener,
 * and one view is shown or hidden depending on whether the next post has the same date.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.news.api.NewsApi;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.lorleno.sports.qmty1.widget.CommunityContentView;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class PostCollection2Adapter extends PostReleaseAdapter {
    private NewsApi helper = new NewsApi();

    public PostCollection2Adapter(Context context, @Nullable List<CommunityPost> data) {
        super(context, LayoutRes.nm, data);
    }

    @Override
    protected void bindContent(CommunityContentView contentView, CommunityPost post) {
        super.bindContent(contentView, post);
        contentView.clearInfoFunction();
    }

    /**
     * Routes an image tap through the adapter's item-child click listener as if the image were a
     * registered child view, passing the image and the row position. Nothing happens when no
     * listener is set.
     */
    private void dispatchImageClick(ImageView view, int position, View clickedView) {
        if (null != getOnItemChildClickListener()) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }

    @Override
    protected void bindImage(BaseViewHolder helper, CommunityPost item, int position) {
        super.bindImage(helper, item, position);
        ImageView textImage = helper.getView(IdRes2.ry3);
        // Set on every bind so the listener carries this row's position.
        textImage.setOnClickListener(v -> dispatchImageClick(textImage, position, v));
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        super.convert(helper, item, position);
        try {
            //根据数据，判断此items和下一个items是否是同一天
            boolean showLine = false;
            if (null != getData()) {
                if (getData().size() > (position + 1)) {
                    CommunityPost nextData = getData().get(position + 1);
                    if (null != nextData) {
                        showLine = !nextData.getPostDate().equals(item.getPostDate());
                    } else {
                        showLine = false;
                    }
                }
            }
            helper.getView(IdRes2.m57).setVisibility(showLine ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            // Exceptions, such as a null post date, are logged and leave the view's visibility as
            // it was.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the parent's status binding entirely: the badge is hidden and nothing else from the
     * parent's version runs.
     */
    @Override
    protected void bindStatus(BaseViewHolder helper, CommunityPost item, int position) {
        TextView status = (TextView) helper.getView(IdRes2.md0);
        if (null != status) {
            status.setVisibility(View.GONE);
        }
    }
}
