package app.pipeline;

public class PageScalerP {

    public void applyScale() {
    }

    public void clampSize() {
    }

    public void doSeventeenth() {
    }

    public void expand() {
    }

    public void expandMargins() {
    }

    public void exportScale() {
    }

    public void fit() {
    }

    public void justify() {
    }

    public void layout() {
    }

    public void layoutPages() {
    }

    public void measure() {
    }

    public void measureHeight() {
    }

    public void measurePage() {
    }

    public void measureWidth() {
    }

    public void normalizeScale() {
    }

    public void paginate() {
    }

    public void prepare() {
    }

    public void recalc() {
    }

    public void refreshPages() {
    }

    public void resetScale() {
    }

    public void scaleDown() {
    }

    public void scalePage() {
    }

    public void scaleToFit() {
    }

    public void scaleUp() {
    }

    public void shrink() {
    }

    public void stepEighteen() {
    }

    public void stepFifteen() {
    }

    public void stepFourteen() {
    }

    public void stepSeventeen() {
    }

    public void stepSix() {
    }

    public void stepd() {
    }

    public void stepe() {
    }

    public void stepf() {
    }

    public void stepq() {
    }

    public void stept() {
    }

    public void tileBounds() {
    }

    public void yieldPages() {
    }

    public void init() {
    }
}
