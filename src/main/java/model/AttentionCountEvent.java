package model;

/** How many matches a sport's followed list holds (of one league, -1 for all), posted on "KEY_ATTENTION_COUNT_EVENT". */
public class AttentionCountEvent {
    private final int count;
    private final int sportType;
    private final int leagueId;

    public AttentionCountEvent(int count, int sportType, int leagueId) {
        this.count = count;
        this.sportType = sportType;
        this.leagueId = leagueId;
    }

    public int getCount() {
        return count;
    }

    public int getSportType() {
        return sportType;
    }

    public int getLeagueId() {
        return leagueId;
    }
}
