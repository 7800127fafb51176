/*
 * Wraps a Node named "argument". The name and direction are read from the node's attributes, while
 * the value lives in an ArgumentData attached as the node's user data. That data is created on
 * first access and is shared by every later getValue and setValue call on the same node.
 */
package app.argument;

import data.ArgumentData;

import io.Node;

public class Argument {

    private Node parent;
    private Node node;
    private Object cachedValue = null;

    public Argument() {
        node = new Node("argument");
        parent = null;
    }

    public Argument(Node _parent, Node _node) {
        parent = _parent;
        node = _node;
    }

    /**
     * Chains to the default constructor so a fresh node exists before the name and value are set.
     */
    public Argument(String name, String value) {
        this();
        setName(name);
        setValue(value);
    }

    /**
     * Attaches the data lazily, so a node read once and written later sees one object; the cast
     * requires any existing user data to be an ArgumentData.
     */
    private ArgumentData getOrCreateData() {
        Node node = getNode();
        ArgumentData data = (ArgumentData) node.getUserData();
        if (data == null) {
            data = new ArgumentData();
            node.setUserData(data);
            data.setNode(node);
        }
        return data;
    }

    public static boolean isArgument(Node node) {
        return "argument".equals(node.getName());
    }

    public Node getNode() {
        return node;
    }

    public String getDirection() {
        return getNode().getAttributeValue("direction");
    }

    public String getName() {
        return getNode().getAttributeValue("name");
    }

    public String getValue() {
        return getOrCreateData().getValue();
    }

    /**
     * True only when the direction attribute is present and empty; a missing attribute gives null
     * and so false, which makes hasDirection true for it.
     */
    public boolean isDirectionEmpty() {
        String direction = getDirection();
        if (direction == null) {
            return false;
        }
        return direction.equalsIgnoreCase("");
    }

    public boolean hasDirection() {
        return !isDirectionEmpty();
    }

    public void setName(String name) {
        getNode().setAttribute("name", name);
    }

    public void setValue(String value) {
        getOrCreateData().setValue(value);
    }
}
