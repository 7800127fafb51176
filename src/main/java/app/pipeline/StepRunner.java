package app.pipeline;

public class StepRunner {

    public void init() {
    }

    public void advanceStep() {
    }
}
