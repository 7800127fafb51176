package com.lorleno.sports.qmty.ui.c.ui.baseball;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty.ui.c.ui.ScoreRowAdapter;

import java.util.List;

/** Baseball score rows. */
public class ScoreBaseballAdapter extends ScoreRowAdapter {

    public ScoreBaseballAdapter(int displayMode, List<MultiItemEntity> data) {
        super(displayMode, data);
    }
}
