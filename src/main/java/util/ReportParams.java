package util;

import com.google.gson.Gson;

/**
 * The JSON body of an ad-attribution report (adreport.VivoReporter): the report object's fields
 * as Gson writes them.
 */
public class ReportParams {

    public static String build(Object report) {
        return new Gson().toJson(report);
    }
}
