package com.lorleno.sports.qmty3.model;

import com.lorleno.sports.baselib.data.MatchItem;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchRes {
    private List<MatchItem> finish;
    private List<MatchItem> going;
    private List<MatchItem> uncoming;

    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }
}
