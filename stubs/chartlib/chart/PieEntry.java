/*
 * Stand-in for the entry class of the chart library that the app keeps under
 * com.lorleno.sports7.chartlib (not served, not in the first commit): one slice of a PieChart,
 * its value and its label.
 */
package chart;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }
}
