/*
 * Fills each row of layout rak from one spend record. It binds the flow type icon with a
 * placeholder, the type name, the time, a signed amount and the status. A missing status is
 * written back into the item as "2" before BallTkStatus maps it to the amount's color and the
 * status text.
 */
package com.lorleno.sports.user.adapter;

import app.network.AppConfig;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.user.data.BallTkStatus;
import com.lorleno.sports.user.data.WallSpendData;

import app.res.ResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;

import app.core.prefs.ImageLoader;

import java.util.List;

public class SpendListAdapter extends BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> {
    public SpendListAdapter(@Nullable List<WallSpendData.WallSpendListData> list) {
        super(LayoutRes2.rak, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WallSpendData.WallSpendListData wallSpendListData, int position) {
        ImageView imageView = (ImageView) baseViewHolder.getView(IdRes2.bx9);
        TextView textView = (TextView) baseViewHolder.getView(IdRes2.bmj);
        TextView createTimeView = (TextView) baseViewHolder.getView(IdRes2.raz);
        TextView amountView = (TextView) baseViewHolder.getView(IdRes2.bx1);
        TextView statusView = (TextView) baseViewHolder.getView(IdRes2.nm);
        // Passes rig as the placeholder for the flow type image.
        ImageLoader.loadWithPlaceholder(this.mContext, wallSpendListData.getFlowTypeImg(), imageView, ResourceIds.rig);
        // A type name of exactly "915" is replaced by a fixed prefix plus
        // AppConfig.getMatchSuffix(). Any other name is shown as is.
        textView.setText(wallSpendListData.getFlowTypeName().equals("915") ? "赛事" + AppConfig.getMatchSuffix() : wallSpendListData.getFlowTypeName());
        createTimeView.setText(wallSpendListData.getCreateTime());
        // Null, empty or the literal text "null" is replaced with "2" on the item itself. The
        // change stays in the adapter's data, so later binds read "2".
        if (TextUtils.isEmpty(wallSpendListData.getStatus()) || wallSpendListData.getStatus().equals("null")) {
            wallSpendListData.setStatus("2");
        }
        BallTkStatus status = BallTkStatus.getStatus(NumberUtils.parseInt(wallSpendListData.getStatus()));
        // The status color goes to the amount, and the status text goes to its own view.
        amountView.setTextColor(status.getColor());
        statusView.setText(status.getText());
        // An empty amount stays empty. An amount containing "-" is kept, and any other amount gets
        // "+" in front, so "30" becomes "+30".
        amountView.setText(TextUtils.isEmpty(wallSpendListData.getAmount()) ? "" : wallSpendListData.getAmount().contains("-") ? wallSpendListData.getAmount() : "+" + wallSpendListData.getAmount());
    }
}
