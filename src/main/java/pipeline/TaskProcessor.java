package pipeline;

public class TaskProcessor {

    public void checkTask() {
    }

    public void endTask() {
    }

    public void markTask() {
    }

    public void prepareTask() {
    }

    public void runTask() {
    }
}
