package download;

/**
 * How far a download has got, in percent (0 to 100).
 */
public class ProgressInfo {

    private final int progress;

    public ProgressInfo(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
