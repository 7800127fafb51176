package app.pipeline;

public class TransactionRunner {

    public void begin() {
    }

    public void commit() {
    }

    public void finish() {
    }

    public void reset() {
    }
}
