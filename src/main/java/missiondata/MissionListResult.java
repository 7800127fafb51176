package missiondata;

import java.util.List;

/**
 * The missions of one tab: the server sends the primary and secondary entries (MissionItemBean),
 * MissionVM puts back the missions grouped from them (ResourceUtils). earnedAmount is the cash
 * earned so far, in hundredths.
 */
public class MissionListResult {

    private List<MissionItemBean> primary;
    private List<MissionItemBean> secondary;
    private String earnedAmount;
    private transient List<ResourceUtils> primaryGroups;
    private transient List<ResourceUtils> secondaryGroups;

    /** The grouped missions once set, else the entries as received. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getPrimary() {
        return (List<T>) (primaryGroups != null ? primaryGroups : primary);
    }

    public void setPrimary(List<ResourceUtils> missions) {
        this.primaryGroups = missions;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSecondary() {
        return (List<T>) (secondaryGroups != null ? secondaryGroups : secondary);
    }

    public void setSecondary(List<ResourceUtils> missions) {
        this.secondaryGroups = missions;
    }

    public String getEarnedAmount() {
        return earnedAmount;
    }

    public boolean isEmpty() {
        List<Object> first = getPrimary();
        List<Object> second = getSecondary();
        return (first == null || first.isEmpty()) && (second == null || second.isEmpty());
    }
}
