package pipeline;

public class SequenceRunner {

    public void bindSequence() {
    }

    public void openSequence() {
    }

    public void pauseSequence() {
    }

    public void queueSequence() {
    }

    public void startSequence() {
    }

    public void tickSequence() {
    }

    public void validateSequence() {
    }
}
