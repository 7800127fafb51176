package app.pipeline;

public class SetupRunner {

    public void bindViews() {
    }

    public void finishSetup() {
    }

    public void flushCache() {
    }

    public void initialize() {
    }

    public void loadConfig() {
    }

    public void syncState() {
    }
}
