package report;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The report (complaint) service of a match screen, behind route /INFORMATION/ireport_provider:
 * attached to the screen it reports from, it reports the match by id and report type (7: match),
 * and is let go when the screen is destroyed.
 */
public interface ReportProvider extends IProvider {

    void attach(Activity activity);

    void report(String id, int type);

    void onDestroy();
}
