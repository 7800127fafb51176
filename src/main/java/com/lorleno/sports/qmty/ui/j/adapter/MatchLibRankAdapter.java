package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.MatchLibRankDataModel;

import java.util.List;

import app.core.prefs.ImageLoader;
import router.ArouterHelper;

/**
 * A world ranking list: the column heads (type 2), then one row a team (type 3) with its place,
 * logo, name, points, previous points and change of place; a tap on a team opens its page.
 */
public class MatchLibRankAdapter extends BaseMultiItemQuickAdapter<MatchLibRankDataModel, BaseViewHolder> {

    /** The sport of rows that name none (1 football, 2 basketball). */
    private final int sportId;

    public MatchLibRankAdapter(List<MatchLibRankDataModel> data, int sportId) {
        super(data);
        this.sportId = sportId;
        addItemType(2, R.layout.matchlib_item_world_rank);
        addItemType(3, R.layout.matchlib_item_world_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibRankDataModel item, int position) {
        if (item.getItemType() == 2) {
            helper.setText(R.id.tv_rank, "排名").setText(R.id.tv_name, "球队").setText(R.id.tv_value, "积分")
                    .setText(R.id.tv_first, "上期积分").setText(R.id.tv_second, "变化");
            helper.getView(R.id.iv_logo).setVisibility(View.INVISIBLE);
            return;
        }
        helper.setText(R.id.tv_rank, String.valueOf(item.getIndex())).setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue1()).setText(R.id.tv_first, item.getValue2())
                .setText(R.id.tv_second, item.getValue3());
        TextView tvSecond = helper.getView(R.id.tv_second);
        if (tvSecond.getTag(R.id.tv_second) == null) {
            tvSecond.setTag(R.id.tv_second, tvSecond.getTextColors());
        }
        if (item.getValue3Color() != 0) {
            helper.setTextColor(R.id.tv_second, ContextCompat.getColor(mContext, item.getValue3Color()));
        } else {
            tvSecond.setTextColor((ColorStateList) tvSecond.getTag(R.id.tv_second));
        }
        helper.getView(R.id.iv_logo).setVisibility(View.VISIBLE);
        ImageLoader.load(mContext, item.getLogo(), helper.getView(R.id.iv_logo));
        helper.getView(R.id.layout_item).setOnClickListener(v -> ArouterHelper.get().build("/SCORE/MatchLibDetailTeamActivity")
                .withInt("sportId", item.getSportId() == 0 ? sportId : item.getSportId())
                .withInt("teamId", item.getTeamId())
                .navigation(mContext));
    }
}
