package app.pipeline;

public class ScaleCalculator {

    public void computeScales() {
    }

    public void growScales() {
    }

    public void prepareScales() {
    }

    public void rescaleItems() {
    }

    public void scaleRows() {
    }

    public void sumScales() {
    }

    public void tuneScales() {
    }
}
