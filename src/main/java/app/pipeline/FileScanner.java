package app.pipeline;

public class FileScanner {

    public void applyFilter() {
    }

    public void checkSizes() {
    }

    public void close() {
    }

    public void closeDirectory() {
    }

    public void closeFile() {
    }

    public void closeFiles() {
    }

    public void closeScan() {
    }

    public void closeScanner() {
    }

    public void collectEntries() {
    }

    public void countEntries() {
    }

    public void countFiles() {
    }

    public void dedupeEntries() {
    }

    public void doFourth() {
    }

    public void endScan() {
    }

    public void ensureDirectory() {
    }

    public void filter() {
    }

    public void filterEntries() {
    }

    public void filterFiles() {
    }

    public void findFiles() {
    }

    public void flushBuffer() {
    }

    public void flushScan() {
    }

    public void gatherFiles() {
    }

    public void getFiles() {
    }

    public void hashContents() {
    }

    public void hashEntries() {
    }

    public void hashFile() {
    }

    public void indexEntries() {
    }

    public void indexFile() {
    }

    public void indexFiles() {
    }

    public void joinPaths() {
    }

    public void journalScan() {
    }

    public void keepScan() {
    }

    public void listRoots() {
    }

    public void mergeFiles() {
    }

    public void open() {
    }

    public void openDirectory() {
    }

    public void openFile() {
    }

    public void openFiles() {
    }

    public void openRoot() {
    }

    public void openScan() {
    }

    public void openScanner() {
    }

    public void pauseScan() {
    }

    public void prepareScan() {
    }

    public void readEntries() {
    }

    public void readFile() {
    }

    public void readFiles() {
    }

    public void readScan() {
    }

    public void rescan() {
    }

    public void rewindScan() {
    }

    public void scan() {
    }

    public void scanDir() {
    }

    public void scanEntries() {
    }

    public void scanFiles() {
    }

    public void seekScan() {
    }

    public void skipFile() {
    }

    public void skipFiles() {
    }

    public void skipHidden() {
    }

    public void sortEntries() {
    }

    public void sortFiles() {
    }

    public void stepFour() {
    }

    public void stepOne() {
    }

    public void stepa() {
    }

    public void stepb() {
    }

    public void stepc() {
    }

    public void stepf() {
    }

    public void stepg() {
    }

    public void steph() {
    }

    public void stepj() {
    }

    public void watchFiles() {
    }
}
