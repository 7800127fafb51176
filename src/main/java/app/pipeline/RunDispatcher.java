package app.pipeline;

public class RunDispatcher {

    public void init() {
    }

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
