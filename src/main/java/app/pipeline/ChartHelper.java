package app.pipeline;

public class ChartHelper {

    public void createChart() {
    }

    public void drawLabels() {
    }

    public void exportChart() {
    }

    public void layoutLegend() {
    }

    public void plotSeries() {
    }

    public void renderGrid() {
    }

    public void setupAxes() {
    }
}
