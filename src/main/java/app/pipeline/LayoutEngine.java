package app.pipeline;

public class LayoutEngine {

    public void applyLayout() {
    }

    public void arrangeItems() {
    }

    public void clipBounds() {
    }

    public void closeLayout() {
    }

    public void computeBounds() {
    }

    public void computeLayout() {
    }

    public void cropLayout() {
    }

    public void finishLayout() {
    }

    public void flushLayout() {
    }

    public void layoutChildren() {
    }

    public void measureContent() {
    }

    public void measureLayout() {
    }

    public void prepareEngine() {
    }

    public void redrawLayout() {
    }

    public void reflowLayout() {
    }

    public void refreshLayout() {
    }

    public void resolveSpacing() {
    }

    public void sortLayout() {
    }

    public void tintLayout() {
    }

    public void wrapItems() {
    }
}
