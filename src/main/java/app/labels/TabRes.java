package app.labels;

/**
 * Tab labels that the app keeps under their names (as app.network.AppConfig does its labels).
 */
public class TabRes {

    public static final String GS_TAB_TITLE = "GS_TAB_TITLE";
}
