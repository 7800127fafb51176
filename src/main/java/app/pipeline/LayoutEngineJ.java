package app.pipeline;

public class LayoutEngineJ {

    public void alignText() {
    }

    public void apply() {
    }

    public void applyPadding() {
    }

    public void arrange() {
    }

    public void beginLayout() {
    }

    public void bindEngine() {
    }

    public void clampEngine() {
    }

    public void clearLayout() {
    }

    public void clipNodes() {
    }

    public void commitLayout() {
    }

    public void compose() {
    }

    public void computeBounds() {
    }

    public void diffLayout() {
    }

    public void doEighteenth() {
    }

    public void doSecond() {
    }

    public void drawBounds() {
    }

    public void drawLayout() {
    }

    public void dumpEngine() {
    }

    public void emitLayout() {
    }

    public void finalizeEngine() {
    }

    public void finalizeLayout() {
    }

    public void finish() {
    }

    public void finishEighteenth() {
    }

    public void flatten() {
    }

    public void gatherNodes() {
    }

    public void growBounds() {
    }

    public void indexLayout() {
    }

    public void initEngine() {
    }

    public void joinLayout() {
    }

    public void justifyRows() {
    }

    public void keepConstraints() {
    }

    public void keepLayout() {
    }

    public void layoutChildren() {
    }

    public void layoutFifteenth() {
    }

    public void layoutFifth() {
    }

    public void layoutSeventeenth() {
    }

    public void layoutTenth() {
    }

    public void layoutThirteenth() {
    }

    public void layoutThirtieth() {
    }

    public void layoutThirtyNinth() {
    }

    public void layoutTwentyEighth() {
    }

    public void layoutTwentyFirst() {
    }

    public void measure() {
    }

    public void nestContainers() {
    }

    public void nestLayout() {
    }

    public void normalizeLayout() {
    }

    public void orderLayout() {
    }

    public void placeChildren() {
    }

    public void position() {
    }

    public void prepare() {
    }

    public void prepareEngine() {
    }

    public void relax() {
    }

    public void resetEngine() {
    }

    public void resolve() {
    }

    public void resolveConstraints() {
    }

    public void route() {
    }

    public void scaleLayout() {
    }

    public void scaleNodes() {
    }

    public void snap() {
    }

    public void solve() {
    }

    public void solveEngine() {
    }

    public void stepD() {
    }

    public void stepEighteen() {
    }

    public void stepEngine() {
    }

    public void stepNine() {
    }

    public void stepThirtySeven() {
    }

    public void stepThirtyTwo() {
    }

    public void stepTwenty() {
    }

    public void stepTwentyEight() {
    }

    public void stepTwentyFive() {
    }

    public void stepTwentyFour() {
    }

    public void stepTwentyNine() {
    }

    public void stepe() {
    }

    public void steph() {
    }

    public void stepj() {
    }

    public void translateNodes() {
    }

    public void tuneEngine() {
    }

    public void validateConstraints() {
    }

    public void warmEngine() {
    }

    public void wrapContent() {
    }
}
