package app.pipeline;

public class ChartStepHelperX {

    public void addStep() {
    }

    public void annotate() {
    }

    public void applySteps() {
    }

    public void bindData() {
    }

    public void bindStep() {
    }

    public void buildAxis() {
    }

    public void buildStep() {
    }

    public void clear() {
    }

    public void clearSeries() {
    }

    public void commit() {
    }

    public void commitStep() {
    }

    public void computeSteps() {
    }

    public void doEighteenth() {
    }

    public void doTwelfth() {
    }

    public void drawStep() {
    }

    public void drawSteps() {
    }

    public void evaluateSteps() {
    }

    public void exportChart() {
    }

    public void finishEleventh() {
    }

    public void finishSixth() {
    }

    public void finishSteps() {
    }

    public void fitBounds() {
    }

    public void gatherStep() {
    }

    public void initChart() {
    }

    public void initSteps() {
    }

    public void joinSteps() {
    }

    public void keepLabels() {
    }

    public void keepStep() {
    }

    public void labelChart() {
    }

    public void layoutSteps() {
    }

    public void loadChart() {
    }

    public void nextStep() {
    }

    public void normalize() {
    }

    public void paintCanvas() {
    }

    public void panChart() {
    }

    public void plot() {
    }

    public void prepare() {
    }

    public void prevStep() {
    }

    public void printChart() {
    }

    public void renderChart() {
    }

    public void renderSteps() {
    }

    public void resetSteps() {
    }

    public void saveSteps() {
    }

    public void scale() {
    }

    public void scaleChart() {
    }

    public void setup() {
    }

    public void skipStep() {
    }

    public void sortSteps() {
    }

    public void startSteps() {
    }

    public void stepBack() {
    }

    public void stepCheck() {
    }

    public void stepFinish() {
    }

    public void stepForward() {
    }

    public void stepNext() {
    }

    public void stepPrev() {
    }

    public void stepReset() {
    }

    public void stepThirteen() {
    }

    public void stepTwentyFive() {
    }

    public void update() {
    }

    public void updateAxes() {
    }

    public void zoom() {
    }

    public void zoomChart() {
    }
}
