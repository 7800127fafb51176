package app.pipeline;

public class BatchProcessor {

    public void beginBatch() {
    }

    public void closeBatch() {
    }

    public void endBatch() {
    }

    public void filterBatch() {
    }

    public void loadBatch() {
    }

    public void mergeBatch() {
    }

    public void openBatch() {
    }

    public void processBatch() {
    }

    public void sortBatch() {
    }

    public void transformBatch() {
    }
}
