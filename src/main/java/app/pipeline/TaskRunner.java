package app.pipeline;

public class TaskRunner {

    public void stepFour() {
    }

    public void stepNine() {
    }
}
