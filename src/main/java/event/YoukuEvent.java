package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Youku (sent by adreport.YoukuReporter): the event type and the
 * extra form parameters sent with it.
 */
public class YoukuEvent {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
