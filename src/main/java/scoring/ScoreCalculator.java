package scoring;

/**
 * Compares a stored host/guest pair with a pushed one. Result: [host, guest, change], where host
 * and guest are the larger of the stored and pushed counts and change is 1 when the host's count
 * rose, 2 when only the guest's rose, 0 when neither did.
 */
public class ScoreCalculator {

    public static int[] calculateScores(int oldHost, int newHost, int oldGuest, int newGuest) {
        int change = newHost > oldHost ? 1 : (newGuest > oldGuest ? 2 : 0);
        return new int[]{Math.max(oldHost, newHost), Math.max(oldGuest, newGuest), change};
    }

    public static int[] compute(int oldHost, int newHost, int oldGuest, int newGuest) {
        return calculateScores(oldHost, newHost, oldGuest, newGuest);
    }
}
