/*
 * Mutable int box whose public value field callers change in place.
 */
package model;

public class IntValue {

    public IntValue(int value) {
        this.value = value;
    }

  public int value;
}
