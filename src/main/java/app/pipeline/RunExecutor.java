package app.pipeline;

public class RunExecutor {

    public void executeRun() {
    }

    public void finishRun() {
    }
}
