package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad-attribution report for Honor (built by app.upload.HonorUploader, sent by
 * adreport.HonorReporter): the event type and the extra form parameters sent with it.
 */
public class HonorRequest {
    public String actType;
    public String certificate;
    public Map<String, String> params = new HashMap<>();
}
