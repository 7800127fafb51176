package pipeline;

public class BufferRunner {

    public void copy() {
    }

    public void drain() {
    }

    public void fill() {
    }

    public void flushBuffer() {
    }
}
