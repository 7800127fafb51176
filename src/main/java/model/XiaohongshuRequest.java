package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Xiaohongshu (sent by adreport.XiaohongshuReporter): the event type
 * and the extra form parameters sent with it.
 */
public class XiaohongshuRequest {
    public String eventType;
    public String advertiserId;
    public Map<String, String> params = new HashMap<>();
}
