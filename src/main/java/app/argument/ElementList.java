/*
 * Raw Vector of Element objects, with a getter that casts by index.
 */
package app.argument;

import java.util.Vector;

public class ElementList extends Vector {
    public Element getElement(int index) {
        return (Element) get(index);
    }
}
