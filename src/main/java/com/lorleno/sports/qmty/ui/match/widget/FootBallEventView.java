package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.im.entity.ScoreBean;
import com.lorleno.sports.qmty.data.DispatchMatchBean;

/**
 * The event line of the football detail header: the corner kicks of the match, kept up to date
 * from the match pushes ("KEY_DISPATCH_MATCH_PUSH_EVENT") while the screen lives.
 */
public class FootBallEventView extends AppCompatTextView {
    private int matchId;

    public FootBallEventView(Context context) {
        this(context, null);
    }

    public FootBallEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void bind(LifecycleOwner owner, int matchId) {
        this.matchId = matchId;
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(owner, this::onPush);
    }

    private void onPush(DispatchMatchBean bean) {
        if (bean == null || bean.getMatchId() != matchId) {
            return;
        }
        ScoreBean corners = bean.getCornerKicks();
        if (corners != null) {
            setText("角球 " + corners.getTeam1() + "-" + corners.getTeam2());
        }
    }
}
