/*
 * Shows the parent adapter's items in a review listing. Grid and video rows get a visible share
 * control and no favorite icon, and simple rows lose the favorite icon. Tapping any row opens the
 * audit detail screen instead of the news detail.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.List;

import res.IdRes2;
import app.util.LoginHelper;

public class InfoAuditAdapter extends InfoZoneCollectionAdapter {

    public InfoAuditAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
    }

    private void showAuditControls(BaseViewHolder helper) {
        try {
            helper.getView(IdRes2.share).setVisibility(View.VISIBLE);
            helper.getView(IdRes2.favorite).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindSimpleItem(final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        super.bindSimpleItem(helper, infoNews, position);
        try {
            // This runs after the parent's binding, which makes the favorite icon visible, so it
            // must stay after the super call to hide it again.
            helper.getView(IdRes2.favorite).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindNineGridItem(int format, final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        super.bindNineGridItem(format, helper, infoNews, position);
        showAuditControls(helper);
    }

    @Override
    protected void bindVideoItem(int format, final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        super.bindVideoItem(format, helper, infoNews, position);
        showAuditControls(helper);
    }

    @Override
    protected void handleNewsAction(InfoNews info, boolean checked) {
        try {
            // The caller's checked flag is not used here; the video flag is recomputed from media
            // type 1, and the item's review status is passed along.
            LoginHelper.openAuditDetail(mContext, info.getId(), info.getMediaType() == 1, info.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
