package com.lorleno.sports.qmty.ui.c.ui.basketball;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty.ui.c.ui.ScoreRowAdapter;

import java.util.List;

/** Basketball score rows. */
public class ScoreBasketballAdapter extends ScoreRowAdapter {

    public ScoreBasketballAdapter(int displayMode, List<MultiItemEntity> data) {
        super(displayMode, data);
    }
}
