package pipeline;

public class LayoutEngine {

    public void arrange() {
    }

    public void computeBounds() {
    }

    public void expand() {
    }

    public void layoutChildren() {
    }

    public void measure() {
    }

    public void place() {
    }

    public void prepareLayout() {
    }
}
