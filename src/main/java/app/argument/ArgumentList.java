/*
 * Raw Vector of Argument objects, with lookup by name and two passes that copy values in from
 * another list by matching names.
 */
package app.argument;

import java.util.Vector;

public class ArgumentList extends Vector {
    public Argument getArgument(int index) {
        return (Argument) get(index);
    }

    /**
     * Linear scan that returns the first match; entries with a null name are skipped, and null is
     * returned when nothing matches.
     */
    public Argument findByName(String name) {
        int size = size();
        for (int i = 0; i < size; i++) {
            Argument argument = getArgument(i);
            String found = argument.getName();
            if (found != null && found.equals(name)) {
                return argument;
            }
        }
        return null;
    }

    /**
     * Fills only arguments whose direction attribute is present but empty; a name missing from src
     * throws, leaving earlier arguments already updated.
     */
    public void fillUndirected(ArgumentList src) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            Argument argument = getArgument(i);
            if (argument.isDirectionEmpty()) {
                String name = argument.getName();
                Argument from = src.findByName(name);
                if (from == null) {
                    throw new java.lang.IllegalArgumentException("Argument \"" + name + "\" missing.");
                }
                argument.setValue(from.getValue());
            }
        }
    }

    /**
     * Covers every argument for which hasDirection is true, including those with no direction
     * attribute, with the same throw on a missing name.
     */
    public void fillDirected(ArgumentList src) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            Argument argument = getArgument(i);
            if (argument.hasDirection()) {
                String name = argument.getName();
                Argument from = src.findByName(name);
                if (from == null) {
                    throw new java.lang.IllegalArgumentException("Argument \"" + name + "\" missing.");
                }
                argument.setValue(from.getValue());
            }
        }
    }
}
