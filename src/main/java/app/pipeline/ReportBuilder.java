package app.pipeline;

public class ReportBuilder {

    public void buildReport() {
    }

    public void exportReport() {
    }

    public void formatRows() {
    }

    public void sendReport() {
    }

    public void summarize() {
    }
}
