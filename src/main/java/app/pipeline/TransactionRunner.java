package app.pipeline;

public class TransactionRunner {

    public void init() {
    }

    public void begin() {
    }

    public void commit() {
    }

    public void finish() {
    }

    public void reset() {
    }
}
