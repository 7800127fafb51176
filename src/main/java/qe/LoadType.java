package qe;

/**
 * Why a list loads: first load (with the loading view), the refresh timer, silently, pull to
 * refresh, a tab switch, or a filter change.
 */
public enum LoadType {
    LOADING,
    TIMER_LOADING,
    NO_LOADING,
    PULL_LOADING,
    TAB_LOADING,
    FILTER_LOADING
}
