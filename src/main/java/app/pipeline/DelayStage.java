package app.pipeline;

public class DelayStage {

    public void init() {
    }

    public void cancel() {
    }

    public void delay() {
    }

    public void resume() {
    }

    public void schedule() {
    }
}
