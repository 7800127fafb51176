package app.pipeline;

public class QueueModule {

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
