package pipeline;

public class BufferStepper {

    public void fillBuffer() {
    }

    public void flushBuffer() {
    }

    public void readBuffer() {
    }

    public void sealBuffer() {
    }

    public void trimBuffer() {
    }
}
