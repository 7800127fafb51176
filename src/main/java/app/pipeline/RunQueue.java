package app.pipeline;

public class RunQueue {

    public void bootRuns() {
    }

    public void mergeRuns() {
    }

    public void queueRuns() {
    }

    public void sealRuns() {
    }

    public void seedRuns() {
    }

    public void trimRuns() {
    }
}
