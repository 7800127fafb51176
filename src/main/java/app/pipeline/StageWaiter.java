package app.pipeline;

public class StageWaiter {

    public void awaitDone() {
    }

    public void awaitIdle() {
    }

    public void awaitReady() {
    }

    public void awaitSignal() {
    }

    public void awaitStart() {
    }
}
