/*
 * Lists players under a fixed header layout, shading alternate rows. Each row shows the shirt
 * number, a shortened name, the usual position, a reason text and a photo. setData stores the list
 * directly and redraws, and getCount reports the list's full size.
 */
package analysis.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import analysis.R;

import com.lorleno.sports.baselib.api.data.MatchLineupItemBean;
import com.lorleno.sports.baselib.utils.AppUtils;

import app.core.prefs.ImageLoader;

import java.util.List;

import skin.ResourceUtils;

/**
 * 球员列表
 */
public class LineupAdapter extends BaseMatchAdapter<MatchLineupItemBean> {

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.rh4;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rht;
    }

    @Override
    protected void bindHeader(View itemView, ViewGroup parent) {
    }


    @Override
    public void setData(List<MatchLineupItemBean> list) {
        // Stores the caller's list as given, including null. getCount then reports 0 for null.
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(int position, View v, ViewGroup parent, MatchLineupItemBean data) {
        if (data == null) return;
        final TextView numberV = v.findViewById(R.id.msx);
        final TextView playerV = v.findViewById(R.id.bnr);
        final TextView positionV = v.findViewById(R.id.max);
        final TextView reason = v.findViewById(R.id.mwl);
        View rootView = v.findViewById(R.id.b3l);
        numberV.setText(data.getShirtNumber());
        // Names longer than six characters are cut to six plus "...", so "ABCDEFGH" becomes
        // "ABCDEF...". A null name is passed on as null.
        playerV.setText(data.getPlayerName() != null && data.getPlayerName().length() > 6 ? data.getPlayerName().substring(0, 6) + "..." : data.getPlayerName());
        positionV.setText(data.getPositionOften());
        reason.setText(data.getReason());
        // Loads the photo URL into the mh3 image view using the parent's context.
        ImageLoader.loadImage(parent.getContext(), data.getPicUrl(), (ImageView) v.findViewById(R.id.mh3));
        // Even positions use skin_ffffff_0affffff and odd positions use skin_F6F7F9_05ffffff.
        rootView.setBackgroundColor(ResourceUtils.getColor(AppUtils.getContext(), position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_F6F7F9_05ffffff));
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
