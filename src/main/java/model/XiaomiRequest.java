package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Xiaomi (sent by adreport.XiaomiReporter): the event type and the
 * extra form parameters sent with it.
 */
public class XiaomiRequest {
    public String event;
    public String channelType;
    public String carrierId;
    public String capitalId;
    public String secretKey;
    public boolean isDebug;
    public Map<String, String> params = new HashMap<>();
}
