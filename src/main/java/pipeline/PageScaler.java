package pipeline;

public class PageScaler {

    public void applyScale() {
    }

    public void center() {
    }

    public void clampScale() {
    }

    public void crop() {
    }

    public void divide() {
    }

    public void downscale() {
    }

    public void enlarge() {
    }

    public void fit() {
    }

    public void fitScale() {
    }

    public void fitWidth() {
    }

    public void initScale() {
    }

    public void inset() {
    }

    public void loadPage() {
    }

    public void mirrorScale() {
    }

    public void offsetPage() {
    }

    public void panScale() {
    }

    public void prepareScale() {
    }

    public void queryScale() {
    }

    public void queueScale() {
    }

    public void resetScale() {
    }

    public void rotateScale() {
    }

    public void roundScale() {
    }

    public void scaleDown() {
    }

    public void scaleHeight() {
    }

    public void scaleLayout() {
    }

    public void scaleUp() {
    }

    public void scaleWidth() {
    }

    public void scaleX() {
    }

    public void scaleY() {
    }

    public void snapScale() {
    }

    public void wrapPage() {
    }

    public void zoomScale() {
    }

    public void init() {
    }
}
