package app.pipeline;

public class HistoryModule {

    public void add() {
    }

    public void append() {
    }

    public void appendEntry() {
    }

    public void appendHistory() {
    }

    public void archiveHistory() {
    }

    public void backupHistory() {
    }

    public void buildTimeline() {
    }

    public void clear() {
    }

    public void clearHistory() {
    }

    public void close() {
    }

    public void closeHistory() {
    }

    public void compactHistory() {
    }

    public void countHistory() {
    }

    public void diffHistory() {
    }

    public void doFirst() {
    }

    public void doFourteenth() {
    }

    public void doSeventeenth() {
    }

    public void doSixth() {
    }

    public void doTwelfth() {
    }

    public void doTwentyFirst() {
    }

    public void drop() {
    }

    public void expire() {
    }

    public void expireEntries() {
    }

    public void export() {
    }

    public void exportHistory() {
    }

    public void filterEntries() {
    }

    public void finishFifteenth() {
    }

    public void finishFifth() {
    }

    public void finishSixth() {
    }

    public void finishThirteenth() {
    }

    public void group() {
    }

    public void groupEntries() {
    }

    public void groupSessions() {
    }

    public void indexHistory() {
    }

    public void keepRecent() {
    }

    public void load() {
    }

    public void loadHistory() {
    }

    public void lookup() {
    }

    public void mergeHistory() {
    }

    public void next() {
    }

    public void normalize() {
    }

    public void normalizeEntries() {
    }

    public void open() {
    }

    public void openHistory() {
    }

    public void prepare() {
    }

    public void pruneEntries() {
    }

    public void pruneHistory() {
    }

    public void purgeHistory() {
    }

    public void query() {
    }

    public void rebuild() {
    }

    public void record() {
    }

    public void recordEighteenth() {
    }

    public void recordFourteenth() {
    }

    public void recordThirteenth() {
    }

    public void recordThirtyFourth() {
    }

    public void recordThirtyNinth() {
    }

    public void recordTwentieth() {
    }

    public void recordTwentyNinth() {
    }

    public void redo() {
    }

    public void replayHistory() {
    }

    public void restoreHistory() {
    }

    public void rewindHistory() {
    }

    public void rollHistory() {
    }

    public void save() {
    }

    public void saveHistory() {
    }

    public void searchHistory() {
    }

    public void seekHistory() {
    }

    public void snapshotHistory() {
    }

    public void sortEntries() {
    }

    public void sortHistory() {
    }

    public void stepEight() {
    }

    public void stepThirtySeven() {
    }

    public void stepTwentyTwo() {
    }

    public void trim() {
    }

    public void trimHistory() {
    }

    public void undo() {
    }

    public void updateEntries() {
    }

    public void write() {
    }
}
