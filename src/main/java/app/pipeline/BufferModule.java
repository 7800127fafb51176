package app.pipeline;

public class BufferModule {

    public void clearBuffer() {
    }

    public void fillBuffer() {
    }

    public void flushBuffer() {
    }

    public void readBuffer() {
    }

    public void resizeBuffer() {
    }

    public void writeBuffer() {
    }
}
