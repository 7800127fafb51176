package com.lorleno.sports.qmty.ui.match.dialog;

import com.lorleno.sports.baselib.api.data.RoundInfo;
import com.lorleno.sports.baselib.api.data.RoundItem;

import java.util.List;

/**
 * Picks a group, a round of it or a knockout stage (bo) of that round (schedule tab of the match
 * library). Each entry is one of these; the picked entry's depth is the select level (1 group,
 * 2 round, 3 bo).
 */
public class RoundSelectDialog extends ListSelectDialog<int[]> {

    public interface OnRoundSelectListener {
        void onRoundSelected(int groupIndex, int roundIndex, int boIndex);
    }

    private List<RoundInfo> roundInfos;
    private int selectLevel = 3;

    /** One entry per group without rounds, per round without bo, and per bo. */
    public RoundSelectDialog setRoundInfos(List<RoundInfo> infos) {
        roundInfos = infos;
        items.clear();
        for (int g = 0; g < infos.size(); g++) {
            List<RoundItem> rounds = infos.get(g).getRoundList();
            if (rounds == null || rounds.isEmpty()) {
                items.add(new int[]{g, 0, 0, 1});
                continue;
            }
            for (int r = 0; r < rounds.size(); r++) {
                List<String> bos = rounds.get(r).boList;
                if (bos == null || bos.isEmpty()) {
                    items.add(new int[]{g, r, 0, 2});
                } else {
                    for (int b = 0; b < bos.size(); b++) {
                        items.add(new int[]{g, r, b, 3});
                    }
                }
            }
        }
        return this;
    }

    /** Marks the entry of the current selection. */
    public RoundSelectDialog setSelection(int groupIndex, int roundIndex, int boIndex) {
        selected = null;
        for (int[] item : items) {
            if (item[0] == groupIndex && (item[3] < 2 || item[1] == roundIndex) && (item[3] < 3 || item[2] == boIndex)) {
                selected = item;
                break;
            }
        }
        return this;
    }

    public RoundSelectDialog setOnRoundSelectListener(OnRoundSelectListener listener) {
        setListener(item -> {
            selectLevel = item[3];
            listener.onRoundSelected(item[0], item[1], item[2]);
        });
        return this;
    }

    public int getSelectLevel() {
        return selectLevel;
    }

    @Override
    protected String labelOf(int[] item) {
        RoundInfo group = roundInfos.get(item[0]);
        String label = group.getGroupName() == null ? "" : group.getGroupName();
        if (item[3] >= 2) {
            label += "-" + group.getRoundList().get(item[1]).round;
        }
        if (item[3] == 3) {
            label += "-" + group.getRoundList().get(item[1]).boList.get(item[2]);
        }
        return label;
    }
}
