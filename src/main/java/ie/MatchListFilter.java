package ie;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The last pass over a score list's rows before they are shown: drops empty rows and match rows
 * without a match, which the adapters can't bind. The league and status filters are applied by
 * the server (the request's filter parameters).
 */
public class MatchListFilter {

    public List<MultiItemEntity> filter(BaseScoreListFragment fragment, List<MultiItemEntity> rows) {
        List<MultiItemEntity> result = new ArrayList<>();
        if (rows == null) {
            return result;
        }
        for (MultiItemEntity row : rows) {
            if (row == null) continue;
            if (row instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) row).match == null) continue;
            result.add(row);
        }
        return result;
    }
}
