package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for 360 (built by app.upload.Uploader360, sent by
 * adreport.Cn360Reporter): the event type and the extra form parameters sent with it.
 */
public class Cn360Request {
    public String eventType;
    public Map<String, String> params = new HashMap<>();
}
