package app.pipeline;

public class StageRunner {

    public void advance() {
    }

    public void applyStage() {
    }

    public void archiveStage() {
    }

    public void begin() {
    }

    public void closeStage() {
    }

    public void collect() {
    }

    public void commitStage() {
    }

    public void finishStage() {
    }

    public void flushBuffer() {
    }

    public void initialize() {
    }

    public void loadStage() {
    }

    public void prepareStage() {
    }

    public void primeStage() {
    }

    public void proceed() {
    }

    public void release() {
    }

    public void verifyStage() {
    }

    public void waitStage() {
    }
}
