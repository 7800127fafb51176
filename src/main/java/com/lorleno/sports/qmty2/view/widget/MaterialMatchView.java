/*
 * Shows a non-scrolling list of matches with an optional result badge. The constructors inflate
 * the layout and connect its RecyclerView to a MatchAdapter. setMatchData then replaces the rows
 * and decides whether the badge is visible. Tapping a row opens the match detail dialog with that
 * row's match id and the dataType from the latest setMatchData call; dataType is "1" until the
 * first call.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.DateUtils2;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty2.model.entity.MaterialConfigUtil;
import com.lorleno.sports.qmty2.model.entity.MaterialData;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class MaterialMatchView extends FrameLayout {

    private MatchAdapter adapter;
    private boolean showResult;
    private String prophecyResult;
    private ImageView resultIcon;
    private String dataType = "1";

    public MaterialMatchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.view_material_match, this, true);
        RecyclerView rv = findViewById(IdRes2.match_list);
        resultIcon = findViewById(IdRes2.result_icon);

        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MatchAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialData.MaterialMatchData data = null;
                // A failed lookup or cast is logged and leaves data null, so the click is dropped.
                try {
                    data = (MaterialData.MaterialMatchData) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    // The match id and dataType are both strings, and each is parsed by
                    // NumberUtils.parseNumber before it is passed to the dialog.
                    DialogHelper.openMatchDetail(getContext(), NumberUtils.parseNumber(data.getMatchId()),
                            NumberUtils.parseNumber(dataType), "有料");
                }
            }
        });
    }

    public void setMatchData(List<MaterialData.MaterialMatchData> data, String dataType,
            String prophecyResult, boolean showResult) {
        if (adapter == null) {
            return;
        }
        // A null list is replaced by an empty one, so the adapter always holds a list.
        adapter.setNewData(data != null ? data : new ArrayList<MaterialData.MaterialMatchData>());
        this.showResult = showResult;
        this.prophecyResult = prophecyResult;
        this.dataType = dataType;

        // A null prophecyResult is not equal to "0", so it counts as enabled here.
        boolean enableResult = !"0".equals(prophecyResult);

        // The badge is visible only when three things hold: prophecyResult is not "0",
        // MaterialConfigUtil maps it to a positive resource id, and showResult is true. Example:
        // prophecyResult "0" hides the badge even when showResult is true.
        if (null != resultIcon) {
            if (enableResult) {
                resultIcon.setVisibility(VISIBLE);
                final int resultIconRes = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
                if (resultIconRes > 0) {
                    resultIcon.setBackgroundResource(resultIconRes);
                } else {
                    resultIcon.setVisibility(GONE);
                }
            } else {
                resultIcon.setVisibility(GONE);
            }

            if (!showResult) {
                resultIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Binds each MaterialMatchData to one item_material_match row; its data arrives only through
     * setNewData in setMatchData.
     */
    private class MatchAdapter extends BaseQuickAdapter<MaterialData.MaterialMatchData,
            BaseViewHolder> {

        public MatchAdapter() {
            super(LayoutRes.item_material_match);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialData.MaterialMatchData item, int position){
            // A null entry in the list leaves its row unbound.
            if (null == item) {
                return;
            }
            final String leagueName = item.getLeagueName();

            // StringUtils.limitLength shortens the league name to 4 and each team name to 5.
            helper.setText(IdRes2.league_name, StringUtils.limitLength(leagueName, 4));
            helper.setText(IdRes2.host_team_name, StringUtils.limitLength(item.getHostTeamName(), 5));
            helper.setText(IdRes2.guest_team_name, StringUtils.limitLength(item.getGuestTeamName(), 5));
            helper.setText(IdRes2.match_time, DateUtils2.format(
                    NumberUtils.toTimestamp(item.getMatchTime()), "MM-dd HH:mm"));

            // Status 2 or 3 shows the score and hides the vs label, and any other status does the
            // reverse. Example: scores "2" and "1" are each parsed and joined as 2-1.
            if (3 == item.getMatchStatus() || 2 == item.getMatchStatus()) {
                helper.setText(IdRes2.match_score, NumberUtils.parseNumber(item.getHostTeamScore())
                        + "-" + NumberUtils.parseNumber(item.getGuestTeamScore()));
                helper.setVisibleGone(IdRes2.match_score, true);
                helper.setVisibleGone(IdRes2.match_vs, false);
            } else {
                helper.setText(IdRes2.match_vs, "vs");
                helper.setVisibleGone(IdRes2.match_score, false);
                helper.setVisibleGone(IdRes2.match_vs, true);
            }
        }
    }
}
