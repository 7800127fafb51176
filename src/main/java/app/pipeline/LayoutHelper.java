package app.pipeline;

public class LayoutHelper {

    public void align() {
    }

    public void alignItems() {
    }

    public void alignLayout() {
    }

    public void anchor() {
    }

    public void anchorLayout() {
    }

    public void apply() {
    }

    public void applyLayout() {
    }

    public void applyPadding() {
    }

    public void arrange() {
    }

    public void attachChildren() {
    }

    public void attachLayout() {
    }

    public void bind() {
    }

    public void bindLayout() {
    }

    public void center() {
    }

    public void centerContent() {
    }

    public void clipBounds() {
    }

    public void commitLayout() {
    }

    public void compute() {
    }

    public void computeColumns() {
    }

    public void detachLayout() {
    }

    public void distribute() {
    }

    public void doEleventh() {
    }

    public void doFifth() {
    }

    public void doSeventeenth() {
    }

    public void doSixth() {
    }

    public void dock() {
    }

    public void drawLayout() {
    }

    public void expandLayout() {
    }

    public void fill() {
    }

    public void finish() {
    }

    public void fitLayout() {
    }

    public void inflate() {
    }

    public void inflateLayout() {
    }

    public void inflateRoot() {
    }

    public void initLayout() {
    }

    public void invalidate() {
    }

    public void invalidateLayout() {
    }

    public void keepAspect() {
    }

    public void layout() {
    }

    public void layoutChildren() {
    }

    public void layoutColumn() {
    }

    public void layoutColumns() {
    }

    public void layoutGrid() {
    }

    public void layoutRow() {
    }

    public void measure() {
    }

    public void measureChildren() {
    }

    public void measureLayout() {
    }

    public void measureRows() {
    }

    public void measureWidth() {
    }

    public void pad() {
    }

    public void prepare() {
    }

    public void prepareLayout() {
    }

    public void queueRelayout() {
    }

    public void remeasureLayout() {
    }

    public void requestLayout() {
    }

    public void resetLayout() {
    }

    public void resolveGravity() {
    }

    public void resolveWidths() {
    }

    public void setMargins() {
    }

    public void snapLayout() {
    }

    public void snapToGrid() {
    }

    public void stack() {
    }

    public void stepFifteen() {
    }

    public void stepSeven() {
    }

    public void stepSixteen() {
    }

    public void stepThree() {
    }

    public void stepTwenty() {
    }

    public void stepTwentyEight() {
    }

    public void stepTwentyOne() {
    }

    public void stepTwentySeven() {
    }

    public void stretchLayout() {
    }

    public void stretchRows() {
    }

    public void updateLayout() {
    }

    public void validateLayout() {
    }

    public void wrap() {
    }

    public void wrapContent() {
    }

    public void wrapLayout() {
    }
}
