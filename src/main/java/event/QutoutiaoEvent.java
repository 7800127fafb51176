package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Qutoutiao (built by app.upload.QutoutiaoUploader, sent by
 * adreport.QutoutiaoReporter): the event type and the extra form parameters sent with it.
 */
public class QutoutiaoEvent {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
