package event;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Baidu (built by app.upload.BaiduUploader, sent by
 * adreport.BaiduReporter): the event type and the extra form parameters sent with it.
 */
public class BaiduRequest {
    public String actionType;
    public String akey;
    public Map<String, String> params = new HashMap<>();
}
