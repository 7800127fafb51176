package com.lorleno.sports.qmty.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.data.FootballBattleArrayShareData;

/**
 * The lineup share card: both teams with their formations, in a dialog that closes on a tap
 * outside it.
 */
public class FootballBattleArrayImgShowDialog2 extends Dialog {
    private final FootballBattleArrayShareData data;

    public FootballBattleArrayImgShowDialog2(Activity activity, FootballBattleArrayShareData data) {
        super(activity);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView card = new TextView(getContext());
        card.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        card.setText(text(data.hostTeamName) + "  " + text(data.hostFormation) + "\nVS\n"
                + text(data.guestTeamName) + "  " + text(data.guestFormation));
        setContentView(card);
        setCanceledOnTouchOutside(true);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
