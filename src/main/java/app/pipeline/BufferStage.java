package app.pipeline;

public class BufferStage {

    public void copyBuffer() {
    }

    public void fillBuffer() {
    }

    public void flushBuffer() {
    }

    public void trimBuffer() {
    }
}
