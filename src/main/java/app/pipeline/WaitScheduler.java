package app.pipeline;

public class WaitScheduler {

    public void awaitIdle() {
    }

    public void awaitReady() {
    }

    public void beginWait() {
    }

    public void endWait() {
    }

    public void notifyWaiters() {
    }
}
