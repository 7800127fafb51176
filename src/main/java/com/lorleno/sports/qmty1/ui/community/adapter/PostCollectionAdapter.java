/*
 * Collection list rows built on the post-release adapter. Its bindStatus hides the status badge
 * and groups rows by a cached day label: the last row of each day gets no bottom margin, and other
 * rows get a 5 dp gap.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.lorleno.sports.qmty1.ui.personal.vm.community.PostPersonalCollectionPresenter;

import java.util.List;

import res.DimenRes;
import res.IdRes2;

public class PostCollectionAdapter extends PostReleaseAdapter {

    public PostCollectionAdapter(Context context, List<CommunityPost> data) {
        super(context, R.layout.item_post_collection, data);
    }

    @Override
    protected void bindStatus(BaseViewHolder helper, CommunityPost item, int position) {
        TextView status = (TextView) helper.getView(IdRes2.md0);
        if (null != status) {
            status.setVisibility(View.GONE);
        }
        try {
            //根据数据，判断此items和下一个items是否是同一天
            if (TextUtils.isEmpty(item.getTempDate())) {
                // The weekday-formatted date is computed once and stored on the post, so later
                // binds and neighbouring rows reuse it.
                item.setTempDate(PostPersonalCollectionPresenter.formatDateWithWeek(item.getCreatedDate()));
            }
            boolean isEndLine = false;
            if (null != getData()) {
                if (getData().size() > (position + 1)) {
                    CommunityPost nextData = getData().get(position + 1);
                    if (null != nextData) {
                        // The next post's label is filled in here as well, since that row may not
                        // have been bound yet.
                        if (TextUtils.isEmpty(nextData.getTempDate())) {
                            nextData.setTempDate(PostPersonalCollectionPresenter.formatDateWithWeek(nextData.getCreatedDate()));
                        }
                        // Example: when this post and the next share a label, isEndLine stays
                        // false and the row keeps the 5 dp gap. A different label closes the group
                        // with 0. The last row also gets 5 dp.
                        isEndLine = !nextData.getTempDate().equals(item.getTempDate());
                    } else {
                        isEndLine = false;
                    }
                } else {
                    isEndLine = false;
                }
            }

            // A failed cast or a null date lands in the catch and leaves the margin as it was.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (isEndLine) {
                layoutParams.bottomMargin = 0;
            } else {
                int bottomMargin = (int) helper.itemView.getResources().getDimension(DimenRes.dp_5);
                layoutParams.bottomMargin = bottomMargin;
            }
            // Setting the params back applies the margin to a recycled row.
            helper.itemView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
