package app.pipeline;

public class GraphDrawerH {

    public void arrangeNodes() {
    }

    public void attach() {
    }

    public void bind() {
    }

    public void clear() {
    }

    public void clearGraph() {
    }

    public void compose() {
    }

    public void detach() {
    }

    public void doEighteenth() {
    }

    public void doEleventh() {
    }

    public void doFifteenth() {
    }

    public void doThirteenth() {
    }

    public void doTwentyFirst() {
    }

    public void doTwentyFourth() {
    }

    public void doTwentySecond() {
    }

    public void drawAxes() {
    }

    public void drawEdges() {
    }

    public void drawFourteenth() {
    }

    public void drawGraph() {
    }

    public void drawGrid() {
    }

    public void drawLabels() {
    }

    public void drawLegend() {
    }

    public void drawLines() {
    }

    public void drawNodes() {
    }

    public void drawSeventeenth() {
    }

    public void drawSeventh() {
    }

    public void drawTenth() {
    }

    public void drawTwentyFirst() {
    }

    public void drawTwentyThird() {
    }

    public void exportGraph() {
    }

    public void fade() {
    }

    public void finishFirst() {
    }

    public void highlight() {
    }

    public void highlightNode() {
    }

    public void initGraph() {
    }

    public void invalidate() {
    }

    public void label() {
    }

    public void layoutGraph() {
    }

    public void load() {
    }

    public void measureGrid() {
    }

    public void outline() {
    }

    public void pan() {
    }

    public void plot() {
    }

    public void prepare() {
    }

    public void prepareCanvas() {
    }

    public void release() {
    }

    public void reload() {
    }

    public void render() {
    }

    public void renderGraph() {
    }

    public void scroll() {
    }

    public void start() {
    }

    public void stepA() {
    }

    public void stepFive() {
    }

    public void stepc() {
    }

    public void stepd() {
    }

    public void stepk() {
    }

    public void stepq() {
    }

    public void steps() {
    }

    public void stepu() {
    }

    public void stop() {
    }

    public void tintLines() {
    }

    public void update() {
    }

    public void zoom() {
    }

    public void init() {
    }
}
