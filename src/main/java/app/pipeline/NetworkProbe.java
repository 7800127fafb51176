package app.pipeline;

public class NetworkProbe {

    public void adjustRetry() {
    }

    public void checkProbe() {
    }

    public void closeProbe() {
    }

    public void doSeventeenth() {
    }

    public void doTwelfth() {
    }

    public void fetchProbe() {
    }

    public void gatherProbe() {
    }

    public void jitter() {
    }

    public void logProbe() {
    }

    public void measure() {
    }

    public void measureLatency() {
    }

    public void monitor() {
    }

    public void openSocket() {
    }

    public void ping() {
    }

    public void pingHost() {
    }

    public void pingProbe() {
    }

    public void pingRoute() {
    }

    public void prepare() {
    }

    public void probe() {
    }

    public void probeDns() {
    }

    public void probeEighteenth() {
    }

    public void probeEighth() {
    }

    public void probeEleventh() {
    }

    public void probeFourth() {
    }

    public void probeHost() {
    }

    public void probeLatency() {
    }

    public void probeNineteenth() {
    }

    public void probePort() {
    }

    public void probeRoute() {
    }

    public void probeSecond() {
    }

    public void probeSixteenth() {
    }

    public void probeSixth() {
    }

    public void probeStatus() {
    }

    public void probeSummary() {
    }

    public void probeThird() {
    }

    public void probeTls() {
    }

    public void readBandwidth() {
    }

    public void readProbe() {
    }

    public void report() {
    }

    public void reportStatus() {
    }

    public void resolve() {
    }

    public void retry() {
    }

    public void runProbe() {
    }

    public void sendProbe() {
    }

    public void stepEighteen() {
    }

    public void stepFour() {
    }

    public void stepSix() {
    }

    public void stepTwenty() {
    }

    public void stepTwo() {
    }

    public void stopProbe() {
    }

    public void trace() {
    }
}
