package pipeline;

public class ReportHelper {

    public void addRow() {
    }

    public void append() {
    }

    public void archiveReport() {
    }

    public void attachReport() {
    }

    public void buildReport() {
    }

    public void bundleReport() {
    }

    public void checkReport() {
    }

    public void clearReport() {
    }

    public void closeReport() {
    }

    public void compileReport() {
    }

    public void countReport() {
    }

    public void create() {
    }

    public void exportReport() {
    }

    public void flushReport() {
    }

    public void formatReport() {
    }

    public void highlight() {
    }

    public void joinReport() {
    }

    public void loadReport() {
    }

    public void mergeReport() {
    }

    public void notifyReport() {
    }

    public void openReport() {
    }

    public void printReport() {
    }

    public void queryReport() {
    }

    public void resetReport() {
    }

    public void saveReport() {
    }

    public void sendReport() {
    }

    public void submit() {
    }

    public void summarize() {
    }
}
