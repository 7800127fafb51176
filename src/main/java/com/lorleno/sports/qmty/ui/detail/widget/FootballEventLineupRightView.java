package com.lorleno.sports.qmty.ui.detail.widget;

import android.content.Context;

/**
 * An event badge in a lineup row, placed to the right of the player's name.
 */
public class FootballEventLineupRightView extends FootballEventBaseView {

    public FootballEventLineupRightView(Context context) {
        super(context);
    }
}
