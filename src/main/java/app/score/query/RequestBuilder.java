package app.score.query;

/** The score request that ScoreFieldFactory builds for one sport code. */
public class RequestBuilder extends ScoreRequest {

    public void setSport(int sport) {
        this.sport = sport;
    }
}
