package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Kuaishou (built by app.upload.KuaishouApiUploader, sent by
 * adreport.KuaishouReporter): the event type and the extra form parameters sent with it.
 */
public class KuaishouApiRequest {
    public String actType;
    public Map<String, String> params = new HashMap<>();
}
