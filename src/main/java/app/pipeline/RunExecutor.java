package app.pipeline;

public class RunExecutor {

    public void init() {
    }

    public void executeRun() {
    }

    public void finishRun() {
    }
}
