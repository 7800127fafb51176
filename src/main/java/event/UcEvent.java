package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for UC Huichuan (built by app.upload.UcUploader, sent by
 * adreport.HuichuanReporter): the event type and the extra form parameters sent with it.
 */
public class UcEvent {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
