package app.pipeline;

public class RunTagger {

    public void hashRuns() {
    }

    public void tagRuns() {
    }
}
