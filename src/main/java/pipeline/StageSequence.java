package pipeline;

public class StageSequence {

    public void advance() {
    }

    public void append() {
    }

    public void prepare() {
    }

    public void start() {
    }

    public void stop() {
    }
}
