package app.pipeline;

public class GraphDrawer {

    public void closeDrawer() {
    }

    public void drawAxes() {
    }

    public void drawEdges() {
    }

    public void drawFrame() {
    }

    public void drawGraph() {
    }

    public void drawGrid() {
    }

    public void drawLabels() {
    }

    public void drawLegend() {
    }

    public void drawSeries() {
    }

    public void drawTitle() {
    }

    public void openDrawer() {
    }
}
