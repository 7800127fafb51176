package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Youdao (sent by adreport.YoudaoReporter): the event type and the
 * extra form parameters sent with it.
 */
public class YoudaoEvent {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
