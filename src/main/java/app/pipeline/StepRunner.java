package app.pipeline;

public class StepRunner {

    public void advanceStep() {
    }
}
