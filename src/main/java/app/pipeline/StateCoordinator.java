package app.pipeline;

public class StateCoordinator {

    public void applyPolicy() {
    }

    public void archiveLogs() {
    }

    public void balanceLoad() {
    }

    public void closeSession() {
    }

    public void collectMetrics() {
    }

    public void commitBatch() {
    }

    public void compactStore() {
    }

    public void dispatchEvents() {
    }

    public void estimateCost() {
    }

    public void exportBundle() {
    }

    public void fetchBatch() {
    }

    public void flagStale() {
    }

    public void hydrateCache() {
    }

    public void lockResources() {
    }

    public void markDirty() {
    }

    public void mergeChanges() {
    }

    public void normalizeInput() {
    }

    public void notifyListeners() {
    }

    public void openSession() {
    }

    public void pruneEntries() {
    }

    public void rebuildIndex() {
    }

    public void recordTrace() {
    }

    public void releaseLocks() {
    }

    public void resetState() {
    }

    public void resolveAliases() {
    }

    public void rotateKeys() {
    }

    public void setupTransport() {
    }

    public void snapshot() {
    }

    public void syncRemote() {
    }

    public void throttleOutput() {
    }

    public void unlockQueue() {
    }

    public void validateSchema() {
    }

    public void verifyChecksum() {
    }

    public void warmUp() {
    }
}
