package app.pipeline;

public class ReportHelperQ {

    public void addRow() {
    }

    public void addSection() {
    }

    public void aggregate() {
    }

    public void archive() {
    }

    public void archiveReport() {
    }

    public void beginReport() {
    }

    public void buildReport() {
    }

    public void buildRows() {
    }

    public void clearReport() {
    }

    public void clearRows() {
    }

    public void closeReport() {
    }

    public void collect() {
    }

    public void countRows() {
    }

    public void doNinth() {
    }

    public void doSixteenth() {
    }

    public void drawReport() {
    }

    public void drawRows() {
    }

    public void exportReport() {
    }

    public void filter() {
    }

    public void flushReport() {
    }

    public void format() {
    }

    public void formatReport() {
    }

    public void generate() {
    }

    public void highlightRows() {
    }

    public void indexRows() {
    }

    public void keepTotals() {
    }

    public void loadReport() {
    }

    public void mailReport() {
    }

    public void numberRows() {
    }

    public void openReport() {
    }

    public void prepare() {
    }

    public void prepareReport() {
    }

    public void printReport() {
    }

    public void printSummary() {
    }

    public void publish() {
    }

    public void publishReport() {
    }

    public void render() {
    }

    public void renderReport() {
    }

    public void sendReport() {
    }

    public void shareReport() {
    }

    public void sort() {
    }

    public void sortRows() {
    }

    public void splitSections() {
    }

    public void start() {
    }

    public void stepOne() {
    }

    public void stepc() {
    }

    public void stepg() {
    }

    public void steph() {
    }

    public void stepj() {
    }

    public void stepl() {
    }

    public void stepm() {
    }

    public void stepq() {
    }

    public void steps() {
    }

    public void stept() {
    }

    public void summarize() {
    }

    public void summarizeReport() {
    }

    public void writeHeader() {
    }

    public void writeLines() {
    }
}
