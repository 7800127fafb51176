package app.pipeline;

public class QueueModule {

    public void init() {
    }

    public void closeQueue() {
    }

    public void drainQueue() {
    }

    public void openQueue() {
    }

    public void peekItem() {
    }

    public void popItem() {
    }

    public void pushItem() {
    }
}
