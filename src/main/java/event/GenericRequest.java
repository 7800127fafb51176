package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for iQiyi (built by app.upload.GenericUploader, sent by
 * adreport.AiyiqiReporter): the event type and the extra form parameters sent with it.
 */
public class GenericRequest {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
