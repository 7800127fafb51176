/*
 * Public holder of one selected index and a list of indices; the constructor stores the list as
 * passed.
 */
package model;

import java.util.ArrayList;

public class IndexSelection {
    public int selectedIndex;

    public ArrayList<Integer> selectedIndices;

    public IndexSelection(int selectedIndex, ArrayList<Integer> selectedIndices) {
        this.selectedIndex = selectedIndex;
        this.selectedIndices = selectedIndices;
    }
}
