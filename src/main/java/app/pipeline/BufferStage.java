package app.pipeline;

public class BufferStage {

    public void init() {
    }

    public void copyBuffer() {
    }

    public void fillBuffer() {
    }

    public void flushBuffer() {
    }

    public void trimBuffer() {
    }
}
