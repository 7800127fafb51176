package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Weibo (sent by adreport.WeiboReporter): the event type and the
 * extra form parameters sent with it.
 */
public class WeiboRequest {
    public String actType;
    public String company;
    public Map<String, String> params = new HashMap<>();
}
