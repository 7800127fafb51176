package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Himalaya (sent by adreport.HimalayaReporter): the event type and
 * the extra form parameters sent with it.
 */
public class HimalayaRequest {
    public String actType;
    public Map<String, String> params = new HashMap<>();
}
