package data;

import io.Node;

/**
 * Stand-in for the UPnP/DLNA casting library's per-argument data (not served): the value that an
 * action argument (app.argument.Argument) carries, kept on its XML node.
 */
public class ArgumentData {
    private Node node;
    private String value = "";

    public void setNode(Node node) {
        this.node = node;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
