package com.lorleno.sports.qmty.ui.c.ui.tennis;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty.ui.c.ui.ScoreRowAdapter;

import java.util.List;

/** Tennis score rows. */
public class ScoreTennisballAdapter extends ScoreRowAdapter {

    public ScoreTennisballAdapter(int displayMode, List<MultiItemEntity> data) {
        super(displayMode, data);
    }
}
