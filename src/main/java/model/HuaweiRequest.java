package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Huawei (built by app.upload.HuaweiUploader, sent by
 * adreport.HuaweiReporter): the event type and the extra form parameters sent with it.
 */
public class HuaweiRequest {
    public String type;
    public String appId;
    public String clientId;
    public String clientSecret;
    public Map<String, String> params = new HashMap<>();
}
