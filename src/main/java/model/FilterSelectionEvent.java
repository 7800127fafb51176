package model;

/**
 * A filter page's counts, posted on "KEY_MATCH_FILTER": how many leagues are kept and how many are
 * left out, the page's filter type, and the posting page (its hashCode) as source id.
 */
public class FilterSelectionEvent {
    private final int selectedCount;
    private final int totalCount;
    private final int filterType;
    private final int refreshType;
    private final int sourceId;

    public FilterSelectionEvent(int selectedCount, int totalCount, int filterType, int refreshType, int sourceId) {
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.filterType = filterType;
        this.refreshType = refreshType;
        this.sourceId = sourceId;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public int getSourceId() {
        return sourceId;
    }
}
