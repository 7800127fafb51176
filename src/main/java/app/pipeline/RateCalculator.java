package app.pipeline;

public class RateCalculator {

    public void applyRates() {
    }

    public void computeRates() {
    }

    public void exportRates() {
    }

    public void finalizeRates() {
    }

    public void initRates() {
    }

    public void logRates() {
    }

    public void normalizeRates() {
    }

    public void persistRates() {
    }

    public void resetRates() {
    }

    public void validateRates() {
    }
}
