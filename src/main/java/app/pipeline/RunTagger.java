package app.pipeline;

public class RunTagger {

    public void init() {
    }

    public void hashRuns() {
    }

    public void tagRuns() {
    }
}
