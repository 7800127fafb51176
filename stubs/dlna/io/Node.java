package io;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the XML node of the UPnP/DLNA casting library (not served): a named element with
 * attributes and one object of user data, as app.argument.Argument uses it.
 */
public class Node {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private Object userData;

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAttributeValue(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
