package pipeline;

public class ChartHelper {

    public void drawChart() {
    }

    public void labelChart() {
    }

    public void scaleChart() {
    }

    public void stepChart() {
    }
}
