package pipeline;

public class BatchRunner {

    public void acquire() {
    }

    public void complete() {
    }

    public void dispose() {
    }

    public void drain() {
    }

    public void process() {
    }

    public void start() {
    }

    public void submit() {
    }
}
