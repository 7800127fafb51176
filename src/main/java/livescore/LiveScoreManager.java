package livescore;

import ee.LiveScoreObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The match home's current score context: the sport and tab on screen, the filter chosen for it,
 * the match whose detail is open, and the score pages registered while it runs.
 */
public class LiveScoreManager {
    private static final LiveScoreManager INSTANCE = new LiveScoreManager();
    private static String currentTab = "";

    /** The match whose detail page is open, 0 for none. */
    public int matchId;
    private int sportType = 1;
    private boolean started;
    private final Filter currentFilter = new Filter();
    private final List<LiveScoreObserver> observers = new ArrayList<>();

    public static LiveScoreManager getInstance() {
        return INSTANCE;
    }

    public static void setCurrentTab(String tab) {
        currentTab = tab == null ? "" : tab;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
        currentFilter.sportId = sportType;
    }

    /** The sport of the score list on screen: 1 football, 2 basketball, 3 baseball, 5 tennis. */
    public int getCurrentSportType() {
        return sportType;
    }

    public Filter getCurrentFilter() {
        return currentFilter;
    }

    public synchronized void addObserver(LiveScoreObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void start() {
        started = true;
    }

    /** Stops and forgets the registered pages. */
    public synchronized void stop() {
        started = false;
        observers.clear();
    }

    /** The filter of the list on screen: league (null for all), sport and match type. */
    public static class Filter {
        public String leagueId;
        public int sportId = 1;
        public int matchType;
    }
}
