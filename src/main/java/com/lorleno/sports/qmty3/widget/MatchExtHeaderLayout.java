package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorleno.sports.common.data.bean.MatchInfo;

/** The line under a live match's header: its league and format, e.g. "LPL · BO3 · 进行中". */
public class MatchExtHeaderLayout extends AppCompatTextView {

    public MatchExtHeaderLayout(Context context) {
        this(context, null);
    }

    public MatchExtHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#303340"));
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        setText((matchInfo.getLeagueName() == null ? "" : matchInfo.getLeagueName() + " · ")
                + "BO" + matchInfo.getBo() + " · 进行中");
    }
}
