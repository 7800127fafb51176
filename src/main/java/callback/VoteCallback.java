package callback;

/**
 * The end of editing a vote: the vote as edited, or cancel.
 */
public interface VoteCallback<T> {
    void onVote(T vote);

    void cancel();
}
