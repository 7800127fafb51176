package app.download;

/**
 * How far a download has come: bytes written of the total length.
 */
public class DownloadProgress {
    private final long currentLength;
    private final long totalLength;

    public DownloadProgress(long currentLength, long totalLength) {
        this.currentLength = currentLength;
        this.totalLength = totalLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /** 0..100; 100 once everything is written. */
    public int getPercent() {
        return totalLength <= 0 ? 0 : (int) (currentLength * 100 / totalLength);
    }
}
