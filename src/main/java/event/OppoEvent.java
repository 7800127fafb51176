package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for OPPO (built by app.upload.OppoUploader, sent by
 * adreport.OppoSender): the event type and the extra form parameters sent with it.
 */
public class OppoEvent {
    public String type;
    public Map<String, String> params = new HashMap<>();
}
