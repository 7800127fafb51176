package app.pipeline;

public class TaskRunner {

    public void init() {
    }

    public void stepFour() {
    }

    public void stepNine() {
    }
}
