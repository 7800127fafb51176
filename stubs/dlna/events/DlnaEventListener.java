package events;

/** Stand-in (casting library, not served): an event a subscribed device service sends. */
public interface DlnaEventListener {
    void onEventNotify(String uuid, long time, String value, String pinfo);
}
