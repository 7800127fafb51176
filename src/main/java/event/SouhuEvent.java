package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Sohu (built by app.upload.SouhuUploader, sent by
 * adreport.SohuReporter): the event type and the extra form parameters sent with it.
 */
public class SouhuEvent {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
