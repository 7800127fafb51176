package app.pipeline;

public class SessionStore {

    public void closeSession() {
    }

    public void loadSession() {
    }

    public void openSession() {
    }

    public void saveSession() {
    }

    public void touchSession() {
    }
}
