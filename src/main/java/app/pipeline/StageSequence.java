package app.pipeline;

public class StageSequence {

    public void advance() {
    }

    public void end() {
    }

    public void pause() {
    }

    public void setup() {
    }

    public void start() {
    }

    public void tick() {
    }
}
