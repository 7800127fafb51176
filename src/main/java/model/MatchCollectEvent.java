package model;

/**
 * A match was followed (status 1) or unfollowed (status 0): posted on "KEY_MatchCollectEvent" so
 * that every list showing the match updates its follow icon.
 */
public class MatchCollectEvent {
    public int matchId;
    public int status;
    public int sportType;
    /** The key of the match in the live list's cache (BaseLiveManager.getCache): its match id. */
    public int index;

    public MatchCollectEvent(int matchId, int status, int sportType) {
        this.matchId = matchId;
        this.status = status;
        this.sportType = sportType;
        this.index = matchId;
    }

    /** For answers that carry the match id as text; a blank or malformed id becomes 0. */
    public MatchCollectEvent(String matchId, int status, int sportType) {
        this(parseId(matchId), status, sportType);
    }

    private static int parseId(String id) {
        try {
            return id == null ? 0 : Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public int getStatus() {
        return status;
    }

    /** The follow flag (1 followed, 0 not), as the match beans' focus field holds it. */
    public int getFocus() {
        return status;
    }
}
