package com.lorleno.sports.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/** A statistics tab of a league season's data page (e.g. "进球") and the names of its table columns. */
public class MatchLibDataTab {
    public String statName;
    public List<String> columnName = new ArrayList<>();

    public String getStatName() {
        return statName;
    }

    public List<String> getColumnName() {
        return columnName;
    }
}
