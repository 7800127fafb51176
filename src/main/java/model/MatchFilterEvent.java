/*
 * Immutable event carrying an id, a refresh type, a filter id, a size and a selected flag, with
 * two constructors.
 */
package model;

public class MatchFilterEvent {
    private String eventId;
    private int refreshType;
    private int filterId;
    private int size;
    private boolean selected;

    public MatchFilterEvent(String eventId, int refreshType, int filterId, int size, boolean selected) {
        this.eventId = eventId;
        this.refreshType = refreshType;
        this.filterId = filterId;
        this.size = size;
        this.selected = selected;
    }

    /**
     * This form leaves filterId at its default of 0, so getFilterId cannot tell it apart from an
     * explicit filter 0.
     */
    public MatchFilterEvent(String eventId, int refreshType, int size, boolean selected) {
        this.eventId = eventId;
        this.refreshType = refreshType;
        this.size = size;
        this.selected = selected;
    }


    public int getFilterId() {
        return filterId;
    }

    public String getEventId() {
        return eventId;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public int getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }


    /**
     * The output uses the label MatchFilterSingleEvent and the keys id, isRefreshType and fitlerId
     * rather than the field names, so search logs for those.
     */
    @Override
    public String toString() {
        return "MatchFilterSingleEvent{" +
                "id='" + eventId + '\'' +
                ", isRefreshType=" + refreshType +
                ", fitlerId=" + filterId +
                ", size=" + size +
                ", isSelected=" + selected +
                '}';
    }
}
