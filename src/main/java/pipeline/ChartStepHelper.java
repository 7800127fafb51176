package pipeline;

public class ChartStepHelper {

    public void closeChart() {
    }

    public void colorChart() {
    }

    public void drawChart() {
    }

    public void finish() {
    }

    public void label() {
    }

    public void labelChart() {
    }

    public void plot() {
    }

    public void plotChart() {
    }

    public void prepare() {
    }

    public void render() {
    }

    public void scaleAxis() {
    }

    public void startChart() {
    }

    public void stepBack() {
    }

    public void stepChart() {
    }

    public void stepForward() {
    }

    public void tickOnce() {
    }
}
