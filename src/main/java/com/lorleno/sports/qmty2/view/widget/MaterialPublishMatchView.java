package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.qmty2.model.entity.MatchInfoBean;
import com.lorleno.sports.qmty2.model.entity.MaterialOddViewModel;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishMatchViewModel;
import com.lorleno.sports.qmty2.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of a material being written: league and time, the two teams with their ranks, and
 * the odds of its play as picks (up to two); the picks go into the match's view model.
 */
public class MaterialPublishMatchView extends LinearLayout {

    private static final int MAX_SELECT = 2;
    private final TextView titleView;
    private final TextView teamsView;
    private final MaterialOddView oddView;
    private final View divider;
    private MaterialPublishMatchViewModel data;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, 0);
        titleView = new TextView(context);
        titleView.setTextColor(Color.GRAY);
        teamsView = new TextView(context);
        teamsView.setTextColor(Color.BLACK);
        oddView = new MaterialOddView(context);
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(titleView);
        addView(teamsView);
        addView(oddView);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        oddView.setOnSelectListener(selected -> {
            if (data != null) {
                data.setSelectOdd(new ArrayList<>(selected));
            }
        });
    }

    public void bindMatch(MaterialPublishMatchViewModel viewModel, boolean showDivider, String hostRank, String guestRank) {
        data = viewModel;
        MatchInfoBean match = viewModel.getMatch();
        if (match != null) {
            titleView.setText(join(match.getLeagueName(), match.getMatchTime()));
            teamsView.setText(join(rank(hostRank) + match.getHostTeamName(), "VS", match.getGuestTeamName() + rank(guestRank)));
        }
        updateOdds(viewModel, showDivider);
    }

    /** Shows the view model's odds again (after the server changed them); earlier picks are dropped. */
    public void updateOdds(MaterialPublishMatchViewModel viewModel, boolean showDivider) {
        data = viewModel;
        data.setSelectOdd(new ArrayList<>());
        oddView.setData(buildOdds(viewModel.getPlayOdd()), MAX_SELECT);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    private static List<MaterialOddViewModel> buildOdds(OddInfoBean odd) {
        List<MaterialOddViewModel> list = new ArrayList<>();
        list.add(new MaterialOddViewModel("胜", odd == null ? null : odd.getValueForType1()));
        list.add(new MaterialOddViewModel("平", odd == null ? null : odd.getValueForTypeX()));
        list.add(new MaterialOddViewModel("负", odd == null ? null : odd.getValueForType2()));
        return list;
    }

    private static String rank(String rank) {
        return TextUtils.isEmpty(rank) ? "" : "[" + rank + "]";
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : " ").append(part);
            }
        }
        return text.toString();
    }
}
