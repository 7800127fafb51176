package app.pipeline;

public class FrameBuilder {

    public void addLayer() {
    }

    public void blendLayers() {
    }

    public void clipFrame() {
    }

    public void commitFrame() {
    }

    public void drawFrame() {
    }

    public void endFrame() {
    }

    public void startFrame() {
    }
}
