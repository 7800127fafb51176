package pipeline;

public class IndexSeeker {

    public void advanceIndex() {
    }

    public void endIndex() {
    }

    public void fetchIndex() {
    }

    public void rewindIndex() {
    }

    public void seekEnd() {
    }

    public void seekStart() {
    }

    public void skipIndex() {
    }
}
