package pipeline;

public class GraphDrawer {

    public void clearCanvas() {
    }

    public void clearGraph() {
    }

    public void drawAxis() {
    }

    public void drawGraph() {
    }

    public void drawSeries() {
    }

    public void exportGraph() {
    }

    public void initCanvas() {
    }

    public void layoutGraph() {
    }
}
