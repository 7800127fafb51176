package app.pipeline;

public class DeltaProcessor {

    public void processDelta() {
    }
}
