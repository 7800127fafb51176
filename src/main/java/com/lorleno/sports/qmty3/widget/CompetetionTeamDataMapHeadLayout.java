package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/** The map block of a CS team's data page: a line per map with its games and win rate. */
public class CompetetionTeamDataMapHeadLayout extends LinearLayout {

    public CompetetionTeamDataMapHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataMapHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataList(List<CompetetionDataBean.MapItem> mapList) {
        removeAllViews();
        if (mapList == null || mapList.isEmpty()) return;
        addView(line("地图", "场次", "胜率", Color.parseColor("#9BA7BD")));
        for (CompetetionDataBean.MapItem map : mapList) {
            addView(line(map.mapName, String.valueOf(map.matchCount), (map.winRate == null ? "0" : map.winRate) + "%",
                    Color.parseColor("#20242D")));
        }
    }

    private LinearLayout line(String name, String count, String rate, int color) {
        LinearLayout line = new LinearLayout(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        line.setPadding(pad, pad, pad, pad);
        String[] texts = {name, count, rate};
        for (int i = 0; i < texts.length; i++) {
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(color);
            view.setGravity(i == 0 ? Gravity.START : Gravity.CENTER);
            view.setText(texts[i] == null ? "" : texts[i]);
            line.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2f : 1f));
        }
        return line;
    }
}
