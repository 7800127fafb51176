package app.pipeline;

public class RunDispatcher {

    public void clearRuns() {
    }

    public void countRuns() {
    }

    public void dispatchRuns() {
    }

    public void flushRuns() {
    }

    public void gatherRuns() {
    }

    public void sweepRuns() {
    }
}
