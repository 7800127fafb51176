package app.pipeline;

public class DeltaProcessor {

    public void init() {
    }

    public void processDelta() {
    }
}
