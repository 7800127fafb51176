package pipeline;

public class RateController {

    public void adjustRate() {
    }

    public void applyRate() {
    }

    public void limitRate() {
    }

    public void reportRate() {
    }

    public void resetRate() {
    }

    public void sampleRate() {
    }

    public void startRate() {
    }
}
