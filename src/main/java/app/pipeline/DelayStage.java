package app.pipeline;

public class DelayStage {

    public void cancel() {
    }

    public void delay() {
    }

    public void resume() {
    }

    public void schedule() {
    }
}
