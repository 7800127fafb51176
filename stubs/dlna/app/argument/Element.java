package app.argument;

/**
 * Stand-in for an element of the UPnP/DLNA casting library's lists (not served); app.argument
 * .ElementList holds these and reads nothing from them.
 */
public class Element {
}
